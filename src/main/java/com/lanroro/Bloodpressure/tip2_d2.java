/*
 * Fixes tip_detail to the tip2_d2_title and tip2_d2_text string resources.
 */
package com.lanroro.Bloodpressure;

public class tip2_d2 extends tip_detail {

	public tip2_d2() {
		super(R.string.tip2_d2_title, R.string.tip2_d2_text);
	}
}
