/*
 * Fixes tip_detail to the tip3_title and tip3_text string resources.
 */
package com.lanroro.Bloodpressure;

public class tips_detaile3 extends tip_detail {

	public tips_detaile3() {
		super(R.string.tip3_title, R.string.tip3_text);
	}
}
