/*
 * Collects one member's profile (name, gender, age, blood pressure text, height in feet and
 * inches, weight and unit) and saves it through DBAdapter, either as a new row or over an existing
 * one. onCreate fills four spinners from array resources, then picks edit or add mode by comparing
 * two codes held in SharedPreferences. In edit mode it loads the row, prefills every field and
 * sets flag to "1". The save button's handler validates the fields, then updates or inserts
 * depending on flag, and in both cases opens history and finishes. After an insert it records the
 * saved code under "uniquecode", so a later visit with a matching code opens in edit mode.
 */
package com.lanroro.Bloodpressure;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class membersadd extends Act_TabBar {

	EditText name, age, gender, unit, height, weight, bloodpre;
	String strnames,strs, strages, strgenders, strunits, strfeets, strinchs, strweights, strunitsps, strbllods;
	TextView title;
	Button save;
	ProgressDialog loading;
	Context mcontext;
	String unicode = "";
	/**
	 * "1" marks edit mode and is set only after an existing row was loaded; the save handler reads
	 * it to choose update over insert.
	 */
	String flag = "0";
	String defaultcodenew = "0";
	String pagelink = "";
	Spinner spinnergender, spinnerunit, spinnerheightfeet, spinnerheightinches;
	String defaultcode = "0";
	/**
	 * Written only by the height spinners' selection listeners and read as text by the save
	 * handler, so one of those callbacks must have set each value before save is pressed.
	 */
	String inchselect, feetselect;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.members_add);
		mcontext = this;
		initialize_Controls();
		unicode = getIntent().getStringExtra("unicode");

		name = (EditText) findViewById(R.id.name);
		title = (TextView) findViewById(R.id.title);
		Typeface custom_font = Typeface.createFromAsset(getAssets(),
				"fonts/fetteengd.ttf");
		title.setTypeface(custom_font);

		age = (EditText) findViewById(R.id.age);
		gender = (EditText) findViewById(R.id.gender);

		unit = (EditText) findViewById(R.id.unit);
		height = (EditText) findViewById(R.id.height);
		weight = (EditText) findViewById(R.id.weight);
		bloodpre = (EditText) findViewById(R.id.blood_group);

		spinnergender = (Spinner) findViewById(R.id.spinnergender);
		spinnerunit = (Spinner) findViewById(R.id.spinnerunit);
		spinnerheightinches = (Spinner) findViewById(R.id.spinnerheightinches);
		spinnerheightfeet = (Spinner) findViewById(R.id.spinnerheightfit);
		// sp2 holds the code recorded by the last insert; further down it is compared against the
		// "uniquecodenew" code to pick edit or add mode.
		SharedPreferences sp2 = getSharedPreferences("uniquecode", MODE_PRIVATE);

		// SPINNER GENDER

		ArrayAdapter<CharSequence> itemadapter =
				ArrayAdapter.createFromResource( this, R.array.spinner_item,
						R.layout.row );
		spinnergender.setAdapter( itemadapter );
		spinnergender.setPrompt( "SELECT GENDER" );

		spinnergender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected( AdapterView<?> parent, View view, int position,
					long id) {
			}

			@Override
			public void onNothingSelected( AdapterView<?> parent) {
			}
		});

		// SPINNER UNIT

		spinnerunit.setPrompt( "SELECT UNIT PATTERN" );
		ArrayAdapter<CharSequence> itemadapter1 =
				ArrayAdapter.createFromResource(
						this, R.array.spinner_unit, R.layout.row );
		spinnerunit.setAdapter( itemadapter1 );
		spinnerunit.setOnItemSelectedListener(
				new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(
							AdapterView<?> parent, View view, int position, long id) {
					}

					@Override
					public void onNothingSelected( AdapterView<?> parent) {
					}
				});

		spinnerheightinches.setPrompt( "SELECT HEIGHT IN FEET" );
		ArrayAdapter<CharSequence> itemadapter2 =
				ArrayAdapter.createFromResource( this, R.array.spinner_heightinches,
						R.layout.row );
		spinnerheightinches.setAdapter( itemadapter2 );
		spinnerheightinches.setOnItemSelectedListener(
				new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected( AdapterView<?> parent, View view,
							int position, long id) {
						// Keeps the chosen inch entry as text; the save handler reads this field
						// rather than the spinner, so this is the value stored for inches.
						inchselect =
								spinnerheightinches.getSelectedItem().toString();
					}

					@Override
					public void onNothingSelected( AdapterView<?> parent) {
					}
				});

		// SPINNER HEIGHT FEE

		spinnerheightfeet.setPrompt( "SELECT HEIGHT IN INCHES" );
		ArrayAdapter<CharSequence> itemadapter3 =
				ArrayAdapter.createFromResource( this, R.array.spinner_heightfit,
						R.layout.row );
		spinnerheightfeet.setAdapter( itemadapter3 );
		spinnerheightfeet.setOnItemSelectedListener(
				new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected( AdapterView<?> parent, View view,
							int position, long id) {
						// Same as the inches listener: the saved feet value comes from this field,
						// not from the spinner at save time.
						feetselect =
								spinnerheightfeet.getSelectedItem().toString();
					}

					@Override
					public void onNothingSelected( AdapterView<?> parent) {
					}
				});

		SharedPreferences sp = getSharedPreferences("uniquecodenew", MODE_PRIVATE);
		// From here on unicode holds this stored code instead of the intent extra read above; it
		// is the key for the lookup below and for the later update or insert.
		unicode = sp.getString("codenew", defaultcodenew);
		// Matching codes (case ignored) mean this member was already saved, so the row is loaded
		// for editing; otherwise the form stays empty and save inserts.
		if (unicode.equalsIgnoreCase(sp2.getString("code", defaultcode))) {
			Log.i("Heeloo", "error" + unicode);
			DBAdapter db = new DBAdapter(membersadd.this);
			db.open();
			Cursor c = db.getContact(unicode);
			// When no row exists for the code, flag stays "0" and the screen behaves as add mode
			// even though the codes matched.
			if (c.moveToFirst()) {

				// Cursor columns are read by position: 1 name, 2 gender, 3 age, 4 blood pressure,
				// 5 feet, 6 inches, 7 weight, 8 unit, the same order the save calls pass them in.
				name.setText(c.getString(1));

				ArrayAdapter<String> myadapter3 = (ArrayAdapter<String>)
						spinnergender.getAdapter();//cast to an ArrayAdapter
				// getPosition looks up the stored text among the adapter's entries, so the saved
				// gender string must equal one of the array items for the spinner to land on it.
				spinnergender.setSelection(myadapter3.getPosition(c.getString(2)));
				age.setText(c.getString(3));
				bloodpre.setText(c.getString(4)); // 5 in feet,6 in inchecs

				ArrayAdapter<String> myadapter1 =
						(ArrayAdapter<String>) spinnerheightfeet.getAdapter();

				// Feet, inches and unit are restored the same way, by finding the saved text among
				// each spinner's entries.
				spinnerheightfeet.setSelection(myadapter1.getPosition(c.getString(5)));

				ArrayAdapter<String> myadapter2 =
						(ArrayAdapter<String>) spinnerheightinches.getAdapter();

				spinnerheightinches.setSelection(myadapter2.getPosition(c.getString(6)));

				ArrayAdapter<String> myadapter =
						(ArrayAdapter<String>) spinnerunit.getAdapter();

				spinnerunit.setSelection(myadapter.getPosition(c.getString(8)));

				weight.setText(c.getString(7));

				flag = "1";

			}
			// The cursor and database are closed whether or not a row was found; the save handler
			// uses its own DBAdapter.
			c.close();
			db.close();
		}

		// Created once but opened and closed around each save, so the connection is held only
		// during a write.
		final DBAdapter db = new DBAdapter(membersadd.this);
		save = (Button) findViewById(R.id.save);
		save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Passing needs a non-empty name, an age field of exactly two characters and
				// non-empty blood pressure text; failing any of them goes to the else branch that
				// marks each bad field.
				if (isValidname(name.getText().toString())&&!name.getText().toString().equals("")
						&& isValidage(age.getText().toString())&&!age.getText().toString().equals("") && !bloodpre.getText().toString().equals("")) 
				{
					// isValidage ignores its argument and tests the age field, so the only
					// weight-specific test here is the empty check.
					if (isValidage(weight.getText().toString())&&!weight.getText().toString().equals("")&&!bloodpre.getText().toString().equals("")) {

						Log.i("Flag", flag);
						System.out.print(flag);
						// Update path: overwrites the row keyed by unicode and shows a toast based
						// on updateContact's boolean; navigation to history happens either way.
						if (flag.equalsIgnoreCase("1")) {

							String unitselect = spinnerunit.getSelectedItem()
									.toString();
							db.open();
							if (db.updateContact(unicode, name
									.getText().toString(), spinnergender
									.getSelectedItem().toString(), age
									.getText().toString(), bloodpre.getText()
									.toString(), feetselect.toString(),
									inchselect.toString(), weight.getText()
											.toString(), unitselect)) {
								Toast.makeText(getBaseContext(),
										"Update successful.", Toast.LENGTH_LONG)
										.show();

							}

							else {
								Toast.makeText(getBaseContext(),
										"Update failed.", Toast.LENGTH_LONG)
										.show();
							}
							db.close();

							Intent in = new Intent(getApplicationContext(),
									history.class);
							startActivity(in);
							finish();

						}

						else {

							db.open();
							// Argument order matches updateContact above and the column positions
							// read in the prefill: code, then name through unit.
							db.insertContact(unicode, name.getText()
									.toString(), spinnergender.getSelectedItem()
									.toString(), age.getText().toString(),
									bloodpre.getText().toString(),feetselect.toString(),inchselect.toString(), weight.getText().toString(),spinnerunit.getSelectedItem().toString());
							db.close();

							Toast.makeText(getBaseContext(),
									"MEMBER DETALS INSERTED", Toast.LENGTH_SHORT)
									.show();
							SharedPreferences sp1 = getSharedPreferences(
									"uniquecode", MODE_PRIVATE);
							SharedPreferences.Editor edit = sp1.edit();
							// Storing the trimmed code lets the next visit compare equal to
							// "codenew" and open in edit mode; commit writes synchronously, so the
							// value is in place before history starts.
							edit.putString("code", unicode.trim());
							edit.commit();

							SharedPreferences sp3 = getSharedPreferences(
									"pagelink", MODE_PRIVATE);

							SharedPreferences.Editor edit2 = sp3.edit();
							// Records "saved" under the "pagelink" key, also committed before this
							// screen closes.
							edit2.putString("pagelink", "saved");
							edit2.commit();

							Intent in = new Intent(getApplicationContext(),
									history.class);
							startActivity(in);
							finish();

						}

					}

					else {
						// Reached when weight is empty, because the age test in the condition
						// above already passed in the outer check.
						weight.setError("Weight Must be in kg/pound");
					}
				}

				else {
					// Each check runs on its own, so every failing field gets its error in the
					// same tap; weight is checked here only for emptiness.
					if (!isValidname(name.getText().toString())||name.getText().toString().equals("")) {
						name.setError("Invalid Name");
					}
					if (!isValidage(age.getText().toString())||age.getText().toString().equals("")) {
						age.setError("Age Must be in 2 digit");
					}

					if (bloodpre.getText().toString().equals(""))
					{

						bloodpre.setError("Invalid Blood Presure");
					}

					if (weight.getText().toString().equals(""))
					{

						weight.setError("Weight Must be in kg/pound");
					}

				}
			}
		});

	}

	/**
	 * Method which used to initialize the Bottom bar controls
	 */

	private void initialize_Controls() {
		super.initialize_Bottombar(1);
	}

	private void DisplayContact(Cursor c) {
		Toast.makeText(
				getBaseContext(),
				"id: " + c.getString(0) + "\n" + "Name: " + c.getString(1)
						+ "\n" + "Email: " + c.getString(2), Toast.LENGTH_LONG)
				.show();
	}

//VALIDATION

	private boolean isValidname(String name2) {

		if (name2.length() == 0) {

			return false;
		}
		return true;
	}

	// Checks the age field itself for exactly two characters
	private boolean isValidage(String age2) {

		if (age.length() != 2) {

			return false;
		}

		if (age.length() > 2) {

			return false;
		}
		return true;
	}

	private boolean isValidbloodpressure(String bloodpressure2) {
		String bloodpressure_pattern = "^[A-Za-z][A-Za-z]$";
		Pattern pattern = Pattern.compile(bloodpressure_pattern);
		Matcher matcher = pattern.matcher(bloodpressure2);
		return matcher.matches();
	}

	private boolean isValidweight(String weight2) {

		String weight_pattern = "^\\d(\\d(\\.\\d{0,2})?)?";
		Pattern pattern = Pattern.compile(weight_pattern);
		Matcher matcher = pattern.matcher(weight2);
		return matcher.matches();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

}
