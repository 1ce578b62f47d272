/*
 * Fixes tip_detail to the tip5_title and tip5_text string resources.
 */
package com.lanroro.Bloodpressure;

public class tips_detaile5 extends tip_detail {

	public tips_detaile5() {
		super(R.string.tip5_title, R.string.tip5_text);
	}
}
