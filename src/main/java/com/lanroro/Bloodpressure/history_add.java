/*
 * Lets the user add a new blood pressure record to the "history" table, or edit or delete an
 * existing one. The launching intent's "update" flag picks the mode. In edit mode, the record's id
 * and field strings come from extras and prefill the form, and a delete button appears. Date and
 * time fields start at the current moment and are changed through picker dialogs that write
 * formatted text back. Saving goes through getsave, which splits and validates the text before
 * saveData inserts or updates. Both saving and deleting close the database, return to the history
 * list and finish.
 */
package com.lanroro.Bloodpressure;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class history_add extends Act_TabBar implements View.OnClickListener {

	Context mcontext;
	private Button btn_save;
	private EditText date, time, systolic, diastolic;
	private DbHelper mHelper;
	private SQLiteDatabase dataBase;
	Button back, delete;
	ProgressDialog loading;
	static final int DATE_PICKER_ID = 1111;
	static final int TIME_DIALOG_ID = 2222;
	Button btnCalendar;
	Button btnTimePicker;

	private int mMinute;
	int mMonth1, mYear1, mDay1;
	private int mHour;
	/**
	 * Row id of the edited record. It is used only when isUpdate is true, as the argument of the
	 * id=? clauses.
	 */
	private String id;
	private String idate, imonth, iyear, itime, isys, idia;
	private AlertDialog.Builder build;
	private int mYear;
	private int mMonth;
	private int mDay;

	/**
	 * Set once in onCreate from the intent. It decides the prefill, the delete button's
	 * visibility, and whether saveData updates or inserts.
	 */
	private boolean isUpdate = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.history_add);
		mcontext = this;
		initialize_Controls();

		back = (Button) findViewById(R.id.backbtn);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), history.class);
				startActivity(i);
				finish();

			}
		});

		btn_save = (Button) findViewById(R.id.edithistory);

		date = (EditText) findViewById(R.id.date);

		time = (EditText) findViewById(R.id.time);
		systolic = (EditText) findViewById(R.id.systolic);
		diastolic = (EditText) findViewById(R.id.diastolic);

		delete = (Button) findViewById(R.id.deletehistory);

		btnCalendar = (Button) findViewById(R.id.btndatepicker);
		btnTimePicker = (Button) findViewById(R.id.btnTimePicker);

		final Calendar c = Calendar.getInstance();
		mHour = c.get(Calendar.HOUR_OF_DAY);
		mMinute = c.get(Calendar.MINUTE);

		// checkDigit pads to two digits, so the text matches the HH:MM and dd-MM-yyyy layouts that
		// getsave slices.
		time.setText(new StringBuilder().append(checkDigit(mHour)).append(":")
				.append(checkDigit(mMinute)));

		final Calendar mcalendar = Calendar.getInstance();
		mYear1 = mcalendar.get(Calendar.YEAR);
		mMonth1 = mcalendar.get(Calendar.MONTH) + 1;
		mDay1 = mcalendar.get(Calendar.DAY_OF_MONTH);

		date.setText(new StringBuilder().append(checkDigit(mDay1))
				.append("-").append(checkDigit(mMonth1)).append("-")
				.append(mYear1));

		// The intent must carry extras here. A missing "update" key reads as false and gives add
		// mode.
		isUpdate = getIntent().getExtras().getBoolean("update");

		if (isUpdate) {
			id = getIntent().getExtras().getString("ID");

			idate = getIntent().getExtras().getString("DATE");
			imonth = getIntent().getExtras().getString("MONTH");
			iyear = getIntent().getExtras().getString("YEAR");

			itime = getIntent().getExtras().getString("TIME");
			isys = getIntent().getExtras().getString("SYS");
			idia = getIntent().getExtras().getString("DIA");
			// Stored day and month may be unpadded, such as "5", so they are parsed and padded
			// again; iyear is appended as stored.
			date.setText(new StringBuilder()
					.append(checkDigit(Integer.parseInt(idate))).append("-")
					.append(checkDigit(Integer.parseInt(imonth)))
					.append("-").append(iyear));

			time.setText(itime);

			systolic.setText(isys);

			diastolic.setText(idia);
		}

		if (isUpdate) {
			delete.setVisibility(View.VISIBLE);
		} else {
			delete.setVisibility(View.INVISIBLE);
		}

		btn_save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				getsave();

			}
		});

		delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Deletion runs only after the Yes answer; No just cancels the dialog.
				build = new AlertDialog.Builder(history_add.this);
				build.setMessage("Do you want to delete ?");
				build.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface arg0,
									int arg1) {
								deleteData();
								Toast.makeText(getApplicationContext(),
										"Record is deleted.", Toast.LENGTH_LONG).show();
							}
						});
				build.setNegativeButton("No",
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int id) {
								dialog.cancel();
							}
						});

				AlertDialog alert = build.create();
				alert.show();

			}
		});

		btnCalendar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Show the DatePickerDialog
				showDialog(DATE_PICKER_ID);
			}
		});
		btnTimePicker.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Show the TimePickerDialog
				showDialog(TIME_DIALOG_ID);
			}
		});

		mHelper = new DbHelper(this);
	}

	private void initialize_Controls() {

		super.initialize_Bottombar(3);

	}

	private void getsave() {

		// Date text is in dd-MM-yyyy form
		String datestring = date.getText().toString();

		// This relies on the exact dd-MM-yyyy layout: characters 0-1 are the day, 3-4 the month
		// and 6-9 the year. Shorter text leaves all three empty, so it is rejected below.
		boolean whole = datestring.length() >= 10;
		idate = whole ? datestring.substring(0, 2) : "";
		imonth = whole ? datestring.substring(3, 5) : "";
		iyear = whole ? datestring.substring(6, 10) : "";

		itime = time.getText().toString().trim();
		isys = systolic.getText().toString().trim();
		idia = diastolic.getText().toString().trim();

		// Only the day slice stands for the date in this check, since the month and year slices
		// are filled or left empty together with it.
		if (idate.length() > 0 && itime.length() > 0 && isys.length() > 0
				&& idia.length() > 0) {

			// A minus sign anywhere in either value blocks saving. Each negative field gets its
			// own error marker, so both can show at once.
			if ((isys.contains("-")) || (idia.contains("-"))) {
				if (isys.contains("-")) {
					systolic.setError("Value must be Positive");
				}
				if (idia.contains("-")) {
					diastolic.setError("Value must be Positive");
				}

			} else {

				saveData();
			}

		} else

		{
			// Date, systolic and diastolic get error markers. An empty time is rejected with no
			// message.
			if (idate.equalsIgnoreCase("")) {
				date.setError("Invalid Date");
			}
			if (isys.equalsIgnoreCase("")) {
				systolic.setError("Invalid Systolic Value");
			}
			if (idia.equalsIgnoreCase("")) {
				diastolic.setError("Invalid Diastolic Value");
			}
		}
	}

	/**
	 * Writes the six text fields as strings. In edit mode the row with the matching id is updated;
	 * otherwise a new row is inserted.
	 */
	private void saveData() {

		dataBase = mHelper.getWritableDatabase();

		ContentValues cv = new ContentValues();
		cv.put("date", idate);
		cv.put("month", imonth);
		cv.put("year", iyear);
		cv.put("time", itime);
		cv.put("systolic", isys);
		cv.put("diastolic", idia);
		System.out.println("");
		if (isUpdate)
			dataBase.update("history", cv, "id=?", new String[] { id });
		else
			dataBase.insert("history", null, cv);

		dataBase.close();

		startActivity(new Intent(history_add.this, history.class));
		finish();
	}

	/**
	 * Removes the row with the edited id. It is reached only in edit mode, because the delete
	 * button is invisible otherwise.
	 */
	private void deleteData() {

		dataBase = mHelper.getWritableDatabase();

		dataBase.delete("history", "id=?", new String[] { id });
		dataBase.close();

		startActivity(new Intent(history_add.this, history.class));
		finish();
	}

	private static String formatDate(int year, int month, int day) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(0);
		cal.set(year, month, day);
		Date date = cal.getTime();

		SimpleDateFormat df1 = new SimpleDateFormat("dd-MM-yyyy");
		return df1.format(date);
	}

	private TimePickerDialog.OnTimeSetListener timePickerListener = new TimePickerDialog.OnTimeSetListener() {
		public void onTimeSet(TimePicker view, int hourOfDay, int minutes) {
			time.setText(new StringBuilder().append(checkDigit(hourOfDay))
					.append(":").append(checkDigit(minutes)));
		}
	};

	/**
	 * Adds a leading zero for 0 to 9, so 7 becomes "07" while 12 stays "12".
	 */
	public String checkDigit(int number) {
		return number <= 9 ? "0" + number : String.valueOf(number);
	}

	/**
	 * The picker reports months from 0, so one is added before writing, giving the dd-MM-yyyy text
	 * that getsave slices.
	 */
	private DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {

			date.setText(new StringBuilder().append(checkDigit(selectedDay))
					.append("-").append(checkDigit(selectedMonth + 1))
					.append("-").append(selectedYear));
		}
	};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// The id chooses which dialog showDialog receives; any other id returns null.
		switch (id) {
		// mMonth1 holds 1 to 12, so one is subtracted for the picker, which counts months from 0.
		// Both dialogs start at the moment captured in onCreate.
		case DATE_PICKER_ID:

			// open datepicker dialog.
			// set date picker for current date
			// add pickerListener listner to date picker
			return new DatePickerDialog(this, pickerListener, mYear1,
					mMonth1 - 1, mDay1);

		case TIME_DIALOG_ID:

			// The last argument, false, asks for a 12-hour picker; onTimeSet still receives
			// hourOfDay from 0 to 23 and writes it padded.
			return new TimePickerDialog(this, timePickerListener, mHour,
					mMinute, false);

		}
		return null;
	}

}
