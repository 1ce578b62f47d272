/*
 * Fixes tip_detail to the tip2_title and tip2_text string resources.
 */
package com.lanroro.Bloodpressure;

public class tips_detaile2 extends tip_detail {

	public tips_detaile2() {
		super(R.string.tip2_title, R.string.tip2_text);
	}
}
