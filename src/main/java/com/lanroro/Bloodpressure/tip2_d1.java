/*
 * Fixes tip_detail to the tip2_d1_title and tip2_d1_text string resources.
 */
package com.lanroro.Bloodpressure;

public class tip2_d1 extends tip_detail {

	public tip2_d1() {
		super(R.string.tip2_d1_title, R.string.tip2_d1_text);
	}
}
