/*
 * Fixes tip_detail to the tip2_d7_title and tip2_d7_text string resources.
 */
package com.lanroro.Bloodpressure;

public class tip2_d7 extends tip_detail {

	public tip2_d7() {
		super(R.string.tip2_d7_title, R.string.tip2_d7_text);
	}
}
