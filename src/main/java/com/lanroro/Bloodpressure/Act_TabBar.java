package com.lanroro.Bloodpressure;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Base of every screen with the bottom bar: tab 1 opens membersadd, 2 heartrate_input, 3 history
 * and 4 bp_details. The screen's own tab is shown selected.
 */
public class Act_TabBar extends Activity implements View.OnClickListener {

	static final int[] TABS = { R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4 };
	static final Class<?>[] SCREENS = { membersadd.class, heartrate_input.class,
			history.class, bp_details.class };

	public void initialize_Bottombar(int index) {
		for (int i = 0; i < TABS.length; i++) {
			View tab = findViewById(TABS[i]);
			tab.setOnClickListener(this);
			tab.setSelected(i + 1 == index);
		}
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < TABS.length; i++) {
			if (v.getId() == TABS[i]) {
				startActivity(new Intent(getApplicationContext(), SCREENS[i]));
			}
		}
	}
}
