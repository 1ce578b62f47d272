/*
 * Fixes tip_detail to the tip2_d4_title and tip2_d4_text string resources.
 */
package com.lanroro.Bloodpressure;

public class tip2_d4 extends tip_detail {

	public tip2_d4() {
		super(R.string.tip2_d4_title, R.string.tip2_d4_text);
	}
}
