/*
 * Shows a systolic and diastolic reading passed in by the launching intent and records it as a new
 * history row stamped with the current date and time. onCreate reads the extras and fills the time
 * and date fields, then calls saveData, which opens its own database helper, inserts the row and
 * closes the database. Both the back button and the system back key go to the fingureprint screen
 * and finish this one.
 */
package com.lanroro.Bloodpressure;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public class heartrate_display extends Act_TabBar  {

	TextView txtsys, txtdia, guide;
	Context mcontext;
	String sys, dia, time;
	ProgressDialog loading;
	Button back;
	int mHour, mMinute, mYear1, mMonth1, mDay1;
	DbHelper mHelper;
	SQLiteDatabase dataBase;
	String itime, idate, imonth, iyear, isys, idia;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.heartrate_display);
		mcontext = this;
		initialize_Controls();

		back = (Button) findViewById(R.id.backbtn);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),
						fingureprint.class);
				startActivity(i);
				finish();
			}
		});

		// The "sys" and "dia" extras are displayed and stored exactly as given; no number or range
		// check happens here.
		Intent intent = getIntent();
		sys = intent.getStringExtra("sys");
		dia = intent.getStringExtra("dia");

		txtsys = (TextView) findViewById(R.id.sysvalue);
		txtdia = (TextView) findViewById(R.id.diavalue);

		txtsys.setText(sys);
		txtdia.setText(dia);

		final Calendar c = Calendar.getInstance();
		mHour = c.get(Calendar.HOUR_OF_DAY);
		mMinute = c.get(Calendar.MINUTE);

		// Zero-padded "HH:MM" like history_add, so 9:05 is stored as "09:05".
		time = String.format(Locale.US, "%02d:%02d", mHour, mMinute);

		final Calendar mcalendar = Calendar.getInstance();
		mYear1 = mcalendar.get(Calendar.YEAR);
		// Calendar months start at 0, so one is added to store a month from 1 to 12.
		mMonth1 = mcalendar.get(Calendar.MONTH) + 1;
		mDay1 = mcalendar.get(Calendar.DAY_OF_MONTH);
		// Only a first creation inserts the row; one recreated after a rotation has stored it.
		if (savedInstanceState == null) {
			saveData();
		}

	}

	private void initialize_Controls() {

		super.initialize_Bottombar(2);

	}

	/**
	 * Builds the row from the fields set in onCreate, so it must run after them. The database is
	 * closed right after the insert.
	 */
	private void saveData() {

		mHelper = new DbHelper(getApplicationContext());

		dataBase = mHelper.getWritableDatabase();

		ContentValues cv = new ContentValues();
		// Day, month and year go into separate columns without padding.
		cv.put("date", String.valueOf(mDay1));
		cv.put("month", String.valueOf(mMonth1));
		cv.put("year", String.valueOf(mYear1));
		cv.put("time", time);
		cv.put("systolic", sys);
		cv.put("diastolic", dia);
		System.out.println("dddddddddddddd");

		dataBase.insert("history", null, cv);

		dataBase.close();

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		// After the default back handling, the fingureprint screen is started explicitly rather
		// than left to the back stack.
		Intent i = new Intent(getApplicationContext(), fingureprint.class);
		startActivity(i);
		finish();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

}
