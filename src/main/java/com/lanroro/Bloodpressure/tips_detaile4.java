/*
 * Fixes tip_detail to the tip4_title and tip4_text string resources.
 */
package com.lanroro.Bloodpressure;

public class tips_detaile4 extends tip_detail {

	public tips_detaile4() {
		super(R.string.tip4_title, R.string.tip4_text);
	}
}
