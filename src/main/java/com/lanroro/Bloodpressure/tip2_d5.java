/*
 * Fixes tip_detail to the tip2_d5_title and tip2_d5_text string resources.
 */
package com.lanroro.Bloodpressure;

public class tip2_d5 extends tip_detail {

	public tip2_d5() {
		super(R.string.tip2_d5_title, R.string.tip2_d5_text);
	}
}
