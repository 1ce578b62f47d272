/*
 * Fixes tip_detail to the tip2_d6_title and tip2_d6_text string resources.
 */
package com.lanroro.Bloodpressure;

public class tip2_d6 extends tip_detail {

	public tip2_d6() {
		super(R.string.tip2_d6_title, R.string.tip2_d6_text);
	}
}
