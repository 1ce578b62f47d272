package com.lanroro.Bloodpressure;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * One tip's screen: its title and text; back returns to the list it was opened from.
 */
public class tip_detail extends Act_TabBar {

	private final int title, text;

	tip_detail(int title, int text) {
		this.title = title;
		this.text = text;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tip_detail);
		initialize_Bottombar(4);
		((TextView) findViewById(R.id.title)).setText(title);
		((TextView) findViewById(R.id.textView1)).setText(text);

		findViewById(R.id.backbtn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
