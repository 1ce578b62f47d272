/*
 * Hosts four tabs, each running its own chart activity, for day, week, month and year views, under
 * a titled header with a back button that opens the history screen. Each time the tab changes, the
 * selected index is written to the "tab" preferences file. onSaveInstanceState copies that stored
 * index into the bundle, and onCreate restores it only when the activity is recreated from a saved
 * bundle.
 */
package com.lanroro.Bloodpressure;

import android.app.TabActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TextView;

public class graphtab extends TabActivity {

	Button back;

	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.graphtab);
		TabHost tabhost = getTabHost();
		back = (Button) findViewById(R.id.backbtn);
		TextView lbltitle = (TextView) findViewById(R.id.title);
		final Typeface Font_Name = Typeface.createFromAsset(getAssets(),
				"fonts/fetteengd.ttf");
		lbltitle.setTypeface(Font_Name);

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(getApplicationContext(), history.class);
				startActivity(i);

			}
		});
		// Tag1
		TabHost.TabSpec firstTab = tabhost.newTabSpec("Day");
		firstTab.setIndicator("DAY");
		firstTab.setContent(new Intent(this, graph_dally.class));

		// Tag2
		TabHost.TabSpec secondTab = tabhost.newTabSpec("Week");
		secondTab.setIndicator("WEEK");
		secondTab.setContent(new Intent(this, graph_week.class));

		// Tag3
		TabHost.TabSpec thirdTab = tabhost.newTabSpec("Month");
		thirdTab.setIndicator("MONTH");
		thirdTab.setContent(new Intent(this, graph_month.class));

		// Tag4
		TabHost.TabSpec fourthTab = tabhost.newTabSpec("Year");
		fourthTab.setIndicator("YEAR");
		fourthTab.setContent(new Intent(this, graph_year.class));

		// Tabs are added in this order, so indices run from 0 for day to 3 for year, and the
		// stored index refers to this order.
		tabhost.addTab(firstTab);
		tabhost.addTab(secondTab);
		tabhost.addTab(thirdTab);
		tabhost.addTab(fourthTab);

		// On a fresh start the host keeps its first tab. When recreated, the bundle value is used,
		// and the preference is only the fallback; the preference itself falls back to 100 if it
		// was never written.
		if (savedInstanceState != null) {
			SharedPreferences prefs = getSharedPreferences("tab", MODE_PRIVATE);
			tabhost.setCurrentTab(savedInstanceState.getInt("CurrentTab",
					prefs.getInt("tab", 100)));
		}
		/* Save tab on changed */
		tabhost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			@Override
			public void onTabChanged(String tabId) {
				SharedPreferences.Editor editor = getSharedPreferences("tab", MODE_PRIVATE)
						.edit();
				editor.putInt("tab", tabhost.getCurrentTab());
				editor.commit();
			}
		});

		// Runs only after all four tabs exist. It halves each indicator's height and gives it the
		// custom background and black title text.
		for (int i = 0; i < tabhost.getTabWidget().getChildCount(); i++) {
			tabhost.getTabWidget().getChildAt(i).getLayoutParams().height = tabhost
					.getTabWidget().getChildAt(i).getLayoutParams().height / 2;
			tabhost.getTabWidget().getChildAt(i)
					.setBackgroundResource(R.drawable.tab_custmize);
			TextView text = (TextView) tabhost.getTabWidget().getChildAt(i)
					.findViewById(android.R.id.title);
			text.setTextColor(this.getResources()
					.getColor(R.color.black));
		}

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The bundle gets the last index saved by the change listener, not a fresh read of the tab
		// host.
		SharedPreferences prefs = getSharedPreferences("tab", MODE_PRIVATE);
		outState.putInt("CurrentTab", prefs.getInt("tab", 100));
	}
}
