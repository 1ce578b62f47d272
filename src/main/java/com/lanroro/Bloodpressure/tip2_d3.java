/*
 * Fixes tip_detail to the tip2_d3_title and tip2_d3_text string resources.
 */
package com.lanroro.Bloodpressure;

public class tip2_d3 extends tip_detail {

	public tip2_d3() {
		super(R.string.tip2_d3_title, R.string.tip2_d3_text);
	}
}
