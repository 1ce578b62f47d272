/*
 * Lets the user enter one blood pressure reading by hand and stores it as a row in the history
 * table. onCreate fills the date and time fields with the current moment, wires the date and time
 * buttons to picker dialogs built in onCreateDialog, and starts loading an interstitial ad.
 * Pressing save runs getsave, which cuts the date text into day, month and year and checks that no
 * field is empty or negative. getsave then passes the values through shared fields to saveData.
 * saveData inserts a row, or updates the row with the stored id when isUpdate is set, then opens
 * the history screen and finishes.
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
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class history_add_manually extends Act_TabBar implements View.OnClickListener{

    /**
     * Request codes passed to showDialog; onCreateDialog switches on this and DATE_PICKER_ID, so
     * the two must stay distinct.
     */
    static final int TIME_DIALOG_ID = 2222;
    /**
     * Writes the picked time as HH:mm using the 0-23 hour the picker reports, so 3:05 PM becomes
     * 15:05 even though the dialog is opened in 12-hour mode. It uses the time field, which
     * onCreate assigns before any dialog can open.
     */
    private TimePickerDialog.OnTimeSetListener timePickerListener =

            new TimePickerDialog.OnTimeSetListener() {
                public void onTimeSet(TimePicker view, int hour, int minute) {

                    time.setText(checkDigit(hour) + ":" + checkDigit(minute));
                }
            };

    static final int DATE_PICKER_ID = 1111;

    /**
     * Current hour and minute taken in onCreate; the time picker first opens at them.
     */
    private int mHour, mMinute;

    private DbHelper mHelper;

    private SQLiteDatabase dataBase;

    private EditText date, time, systolic, diastolic;
    private Button btn_save;

    private int mYear, mMonth, mDay;

    /**
     * Chooses update over insert in saveData and decides whether the delete button is visible; it
     * starts false.
     */
    private boolean isUpdate = false;

    /**
     * Row key used in the where clauses of the update and the delete.
     */
    private String id;

    /**
     * Form values filled by getsave and read by saveData, so getsave must run first.
     */
    private String idate, iyear , imonth, itime, isys, idia;

    private AlertDialog.Builder build;

    Button btnCalendar;
    Button btnTimePicker;
    Button back,delete;


    Context mcontext;
    private InterstitialAd mInterstitialAd;

    ProgressDialog loading;

    /**
     * Today's date with a 1-based month, used for the first date text and as the date picker's
     * starting value.
     */
    int mYear1, mMonth1, mDay1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_add);
        mcontext=this;
        initialize_Controls();
        back = (Button) findViewById(R.id.backbtn);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Goes to heartrate_input and finishes, so this form is not left on the back
                // stack.
                Intent intent = new Intent(getApplicationContext(), heartrate_input.class);
                startActivity(intent);
                finish();
            }
        });

        btn_save = (Button) findViewById(R.id.edithistory);
        date = (EditText) findViewById(R.id.date);
        time = (EditText) findViewById(R.id.time);
        systolic = (EditText) findViewById(R.id.systolic);
        diastolic = (EditText) findViewById(R.id.diastolic);
        delete = (Button)findViewById(R.id.deletehistory);

        btnCalendar = (Button) findViewById(R.id.btndatepicker);
        btnTimePicker = (Button) findViewById(R.id.btnTimePicker);

        final Calendar c1 = Calendar.getInstance();
        mHour = c1.get(Calendar.HOUR_OF_DAY);
        mMinute = c1.get(Calendar.MINUTE);

        // Current Time
        time.setText(checkDigit(mHour) + ":" + checkDigit(mMinute));
        // Current Date

        final Calendar c = Calendar.getInstance();
        mYear1 = c.get(Calendar.YEAR);
        // Calendar months run 0-11, so adding 1 gives the printed month; onCreateDialog takes the
        // 1 back off for the picker.
        mMonth1 = c.get(Calendar.MONTH) + 1;
        mDay1 = c.get(Calendar.DAY_OF_MONTH);
        // Writes dd-MM-yyyy, for example 05-03-2015 for 5 March 2015; getsave relies on this
        // layout to cut out 05, 03 and 2015 by position.
        date.setText(checkDigit(mDay1) + "-" + checkDigit(mMonth1)
                + "-" + mYear1);

        // A view keeps only its last click listener, so this one and the one set just after are
        // replaced by the listener set further down.
        btnCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar cal = Calendar.getInstance();
                mYear = cal.get(Calendar.YEAR);
                mMonth = cal.get(Calendar.MONTH);
                mDay = cal.get(Calendar.DAY_OF_MONTH);

                // date picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(getApplicationContext(),

                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                                date.setText(checkDigit(dayOfMonth) + "-" + checkDigit(monthOfYear + 1)
                                        + "-" + year);

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        btnCalendar.setOnClickListener(this);
        btnTimePicker.setOnClickListener(this);

        // Delete is offered only in update mode, because deleteData removes the row matching id.
        if (isUpdate) {
            delete.setVisibility(View.VISIBLE);
        } else {
            delete.setVisibility(View.INVISIBLE);
        }

        btn_save.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                getsave();
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation and only Yes deletes. deleteData finishes the activity
                // before the toast is made, and the toast still appears because it uses the
                // application context.
                build = new AlertDialog.Builder(history_add_manually.this);
                build.setMessage("Do you want to delete ?");
                build.setPositiveButton("Yes", new	DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        deleteData();
                        Toast.makeText(getApplicationContext(), "Record is deleted.", Toast.LENGTH_LONG).show();
                    };
                });

                build.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                AlertDialog alert = build.create();
                alert.show();
            }
        });

        // This is the listener that stays on btnCalendar, so a click opens the dialog built in
        // onCreateDialog.
        btnCalendar.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                showDialog(DATE_PICKER_ID);
            }
        });

        btnTimePicker.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showDialog(TIME_DIALOG_ID);

            }
        });

        // saveData and deleteData each open a writable database from this helper and close it
        // after a single statement.
        mHelper = new DbHelper(this);

        // Loading starts early so the ad may be ready by the time the user saves.
        loadInterstitialAd();

    }
    /**
     * Prepares an interstitial ad. Loading is asynchronous and the listener only logs the outcome,
     * so getsave checks isLoaded and skips the ad if it has not arrived.
     */
    private void loadInterstitialAd(){

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                Log.e("onAdLoaded","onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.e("onAdLoaded","onAdFailedToLoad");
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

    }

    /**
     * Sets up the bottom bar inherited from Act_TabBar; history_viewgrah passes the same argument.
     */
    private void initialize_Controls() {
        super.initialize_Bottombar(3);
    }

    /**
     * Checks the form and saves it. Day, month and year are taken from fixed positions 0-2, 3-5
     * and 6-10 of the date text. Text shorter than 10 characters leaves them empty, so the
     * Invalid Data dialog shows.
     */
    private void getsave() {

        String str=date.getText().toString();
        boolean whole = str.length() >= 10;
        idate=whole ? str.substring( 0, 2) : "";
        imonth=whole ? str.substring( 3, 5) : "";
        iyear=whole ? str.substring( 6, 10) : "";

        // Trimming means a field holding only spaces counts as empty.
        itime = time.getText().toString().trim();
        isys = systolic.getText().toString().trim();
        idia = diastolic.getText().toString().trim();


        // idate is empty only when the date text is too short. This test rejects that and an
        // empty time, systolic or diastolic field.
        if (idate.length() > 0
                && itime.length() > 0 && isys.length() > 0
                && idia.length() > 0) {

            // Only a minus sign marks a value as negative; any other text is stored as typed.
            if(!(isys.contains("-")) && !(idia.contains("-"))) {

                // saveData starts the history screen and finishes this one, so the ad is shown
                // after that navigation has begun.
                saveData();

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }

            }else {

                // Each negative field gets its own error, so both can be marked at once, and
                // nothing is saved.
                if (isys.contains("-")) {
                    systolic.setError("Value must be Positive");
                }
                if (idia.contains("-")) {
                    diastolic.setError("Value must be Positive");
                }
            }
        } else {
            // Reached when any field is empty or the date text is shorter than 10 characters.
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Invalid Data");
            builder.setMessage("Please, Enter valid data");
            builder.setPositiveButton("Ok",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {

                            dialog.cancel();
                        }
                    });
            builder.create().show();
        }

    }

    /**
     * The database is closed before moving on to the history screen.
     */
    private void saveData() {

        dataBase = mHelper.getWritableDatabase();
        ContentValues values = new ContentValues();

        // Each column gets a string, for example date 05, month 03, year 2015, time 15:05 and the
        // systolic and diastolic text as typed.
        values.put("date", idate);
        values.put("month", imonth);
        values.put("year", iyear);
        values.put("time", itime);
        values.put("systolic", isys);
        values.put("diastolic", idia);

        System.out.println("");

        // With isUpdate set, the row matching id is overwritten; otherwise a new row is added with
        // all six columns.
        if (isUpdate) {

            dataBase.update("history", values, "id=" + id,
                    null);
        } else {

            dataBase.insert("history", null, values);
        }
        dataBase.close();

        Intent intent = new Intent(this ,history.class);
        startActivity(intent);
        finish();
    }

    /**
     * Removes the row whose id matches, then closes this screen without opening another, so the
     * user returns to whatever lies below it on the back stack.
     */
    private void deleteData() {

        dataBase = mHelper.getWritableDatabase();
            dataBase.delete("history", "id=" + id,
                    null);

        dataBase.close();
        finish();

    }

    /**
     * Formats a date with a zero-based month as dd-MM-yyyy, for example (2015, 2, 5) gives
     * 05-03-2015. Resetting the calendar to the epoch first keeps the current time of day out of
     * it, though only the date is printed.
     */
    private static String formatDate(int year, int monthOfYear, int dayOfMonth) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(0);
        cal.set(year, monthOfYear, dayOfMonth);
        Date chosenDate = cal.getTime();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        return df.format(chosenDate);

    }

    /**
     * Pads single-digit values to two characters, so 7 gives 07 and 12 stays 12; this keeps the
     * date text at the fixed positions getsave reads.
     */
    public String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Called by showDialog the first time each id is used; Android keeps the returned dialog and
     * shows it again later, so a reopened picker keeps the last picked value instead of today.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_PICKER_ID:

                // open datepicker dialog.
                // set date picker for current date
                // add pickerListener listner to date picker
                return new DatePickerDialog(this, pickerListener, mYear1, mMonth1 - 1, mDay1);
            case TIME_DIALOG_ID:

                // set time picker
                return new TimePickerDialog(this, timePickerListener, mHour, mMinute, false);
        }
        // Any other id gets no dialog.
        return null;
    }


    /**
     * Produces the same dd-MM-yyyy text as onCreate, adding 1 to the 0-based month the picker
     * reports.
     */
    private DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {


            date.setText(checkDigit(selectedDay) + "-" + checkDigit(selectedMonth + 1)
                    + "-" + selectedYear);
        }
    };

    /**
     * super.onBackPressed finishes this activity; heartrate_input is then started, so Back leads
     * to the same screen as the back button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), heartrate_input.class);
        startActivity(intent);
        finish();
    }
}
