package com.lanroro.Bloodpressure;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The check between heartrate_input and heartrate_display: a press on the fingerprint button reads
 * the heart rate that heartrate_input stored and opens heartrate_display with the pressures
 * worked out from it.
 */
public class fingureprint extends Act_TabBar {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fingureprint);
		initialize_Bottombar(2);

		findViewById(R.id.fingerprint).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int hr = getSharedPreferences("heartbeat", MODE_PRIVATE).getInt("name", 0);
				Intent i = new Intent(getApplicationContext(), heartrate_display.class);
				i.putExtra("sys", String.valueOf(80 + hr / 2));
				i.putExtra("dia", String.valueOf(50 + hr / 3));
				startActivity(i);
				finish();
			}
		});
	}
}
