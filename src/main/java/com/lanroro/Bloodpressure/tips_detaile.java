/*
 * Fixes tip_detail to the tip1_title and tip1_text string resources.
 */
package com.lanroro.Bloodpressure;

public class tips_detaile extends tip_detail {

	public tips_detaile() {
		super(R.string.tip1_title, R.string.tip1_text);
	}
}
