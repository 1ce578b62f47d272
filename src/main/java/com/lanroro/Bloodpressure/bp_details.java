/*
 * Tab 4 screen: it marks its own tab in the bottom bar, then wires two buttons that each start a
 * separate tips list screen, tips and tips2.
 */
package com.lanroro.Bloodpressure;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Tab 4: opens the two lists of tips.
 */
public class bp_details extends Act_TabBar {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bp_details);
		// The tab index is 1-based, so 4 selects the fourth tab.
		initialize_Bottombar(4);

		findViewById(R.id.tipsbutton).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), tips.class));
			}
		});
		findViewById(R.id.moretipsbutton).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), tips2.class));
			}
		});
	}
}
