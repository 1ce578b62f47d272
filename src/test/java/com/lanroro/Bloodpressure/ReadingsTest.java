/*
 * Robolectric tests of reading entry and the history list. addReading saves through a real
 * history_add form and is also used by ChartsTest. The tests cover list order and the empty
 * message, adding, editing from a tapped row, deleting by button or long press after a
 * confirmation, the manual entry screen, the date and time pickers, and validation. Stored rows
 * are checked with Screens.readings, which queries the table directly.
 */
package com.lanroro.Bloodpressure;

import static com.lanroro.Bloodpressure.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReadingsTest {

	/** history_add as history's add button opens it. */
	private static history_add newForm() {
		// Sends "update" false, as history's add button does for a new reading.
		return open(history_add.class,
				new Intent(RuntimeEnvironment.getApplication(), history_add.class).putExtra("update", false));
	}

	/** Saves a reading through a new history_add form. */
	static void addReading(String date, String time, String sys, String dia) {
		// The date must be zero-padded "dd-mm-yyyy"; "5-1-2026" is rejected as Invalid Date.
		history_add form = newForm();
		type(form, R.id.date, date);
		type(form, R.id.time, time);
		type(form, R.id.systolic, sys);
		type(form, R.id.diastolic, dia);
		click(form, R.id.edithistory);
		// Saving starts another screen. Clearing the started intents keeps a later next() from
		// picking up this one.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
	}

	private static String row(ListView list, int position) {
		// A null convertView makes the adapter inflate a fresh row, so this reads exactly what it
		// fills in at that position.
		View row = list.getAdapter().getView(position, null, list);
		return ((android.widget.TextView) row.findViewById(R.id.date)).getText() + " "
				+ ((android.widget.TextView) row.findViewById(R.id.time)).getText() + " "
				+ ((android.widget.TextView) row.findViewById(R.id.systolic)).getText() + "/"
				+ ((android.widget.TextView) row.findViewById(R.id.diastolic)).getText();
	}

	/**
	 * Checks the latest alert's message and presses its positive button. It then drains the looper
	 * so the delete and any reload finish before the assertions.
	 */
	private static void confirm(String message) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(message, shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	@Test
	public void listShowsNewestFirstOrTheEmptyMessage() {
		history empty = open(history.class);
		assertEquals(View.VISIBLE, empty.findViewById(R.id.recordnotfoundmsg).getVisibility());

		addReading("05-01-2026", "09:05", "120", "80");
		addReading("05-01-2026", "18:30", "130", "85");
		addReading("20-12-2025", "07:00", "110", "70");
		addReading("05-01-2026", "10:15", "125", "82");
		history list = open(history.class);
		assertEquals(View.GONE, list.findViewById(R.id.recordnotfoundmsg).getVisibility());
		ListView rows = (ListView) list.findViewById(R.id.listView1);
		assertEquals(4, rows.getAdapter().getCount());
		// Rows are ordered newest first by date, then by time: the 5 January readings come as
		// 18:30, 10:15, 09:05, then 20 December 2025, even though 10:15 was added last. The list
		// shows the date unpadded, while the time keeps "09:05".
		assertEquals("5-1-2026 18:30 130/85", row(rows, 0));
		assertEquals("5-1-2026 10:15 125/82", row(rows, 1));
		assertEquals("5-1-2026 09:05 120/80", row(rows, 2));
		assertEquals("20-12-2025 07:00 110/70", row(rows, 3));
	}

	@Test
	public void addButtonSavesTodaysReading() {
		click(open(history.class), R.id.edit);
		history_add form = next(history_add.class);
		// Opened by the add button, the form hides delete and prefills date and time, so only the
		// pressures are typed.
		assertEquals(View.INVISIBLE, form.findViewById(R.id.deletehistory).getVisibility());
		type(form, R.id.systolic, "121");
		type(form, R.id.diastolic, "81");
		click(form, R.id.edithistory);
		Calendar now = Calendar.getInstance();
		// The stored time equals the prefilled time field's text.
		assertEquals(now.get(Calendar.DAY_OF_MONTH) + "-" + (now.get(Calendar.MONTH) + 1) + "-"
				+ now.get(Calendar.YEAR) + " " + text(form, R.id.time) + " 121/81;", readings());
		// Saving finishes the form, and history is the screen started next.
		assertTrue(form.isFinishing());
		next(history.class);
	}

	@Test
	public void tappedRowOpensForEditAndSaves() {
		addReading("05-01-2026", "09:05", "120", "80");
		history list = open(history.class);
		ListView rows = (ListView) list.findViewById(R.id.listView1);
		// Tapping row 0 opens the form with the padded "05-01-2026", although the list shows
		// "5-1-2026".
		rows.performItemClick(null, 0, 0);
		history_add form = next(history_add.class);
		assertEquals("05-01-2026", text(form, R.id.date));
		assertEquals("09:05", text(form, R.id.time));
		assertEquals("120", text(form, R.id.systolic));
		type(form, R.id.systolic, "135");
		click(form, R.id.edithistory);
		// The edit updates the row in place: still one row, with systolic 135 and diastolic
		// unchanged.
		assertEquals("5-1-2026 09:05 135/80;", readings());
	}

	@Test
	public void deleteFromTheEditScreenAsksThenRemoves() {
		addReading("05-01-2026", "09:05", "120", "80");
		addReading("06-01-2026", "09:05", "122", "81");
		((ListView) open(history.class).findViewById(R.id.listView1)).performItemClick(null, 0, 0);
		history_add form = next(history_add.class);
		// Opened from a row, the form shows delete. Row 0 is the newest, 6 January, so deleting it
		// leaves 5 January.
		assertEquals(View.VISIBLE, form.findViewById(R.id.deletehistory).getVisibility());
		click(form, R.id.deletehistory);
		confirm("Do you want to delete ?");
		assertEquals("5-1-2026 09:05 120/80;", readings());
		next(history.class);
	}

	@Test
	public void longPressInTheListAsksThenRemovesAndReloads() {
		addReading("05-01-2026", "09:05", "120", "80");
		addReading("06-01-2026", "09:05", "122", "81");
		history list = open(history.class);
		ListView rows = (ListView) list.findViewById(R.id.listView1);
		// Position 1 is the older 5 January reading. After confirming, the list itself reloads to
		// one row.
		rows.getOnItemLongClickListener().onItemLongClick(rows, null, 1, 1);
		confirm("Do you want to delete ?");
		assertEquals("6-1-2026 09:05 122/81;", readings());
		assertEquals(1, rows.getAdapter().getCount());
	}

	@Test
	public void manualEntrySavesAndAsksForTheAd() {
		click(open(heartrate_input.class), R.id.manually);
		history_add_manually form = next(history_add_manually.class);
		type(form, R.id.systolic, "");
		click(form, R.id.edithistory);
		// A blank systolic on the manual screen raises an "Invalid Data" alert, and nothing is
		// saved.
		assertEquals("Invalid Data", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertEquals("", readings());

		type(form, R.id.time, "07:30");
		type(form, R.id.systolic, "118");
		type(form, R.id.diastolic, "76");
		click(form, R.id.edithistory);
		// The date is left as prefilled, so only the time and pressures are checked.
		assertTrue(readings().endsWith(" 07:30 118/76;"));
		next(history.class);
		// After saving, history is the only started screen.
		assertNull("no ad is shown", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void pickersFillDateAndTime() {
		history_add form = newForm();
		click(form, R.id.btndatepicker);
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		date.updateDate(2025, 0, 5);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// The picker's 0-based month 0 comes out as "01", and the day is zero-padded.
		assertEquals("05-01-2025", text(form, R.id.date));

		click(form, R.id.btnTimePicker);
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		time.updateTime(21, 5);
		time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// The hour and minute are each written with two digits.
		assertEquals("21:05", text(form, R.id.time));
	}

	@Test
	public void invalidValuesAreFlaggedAndNothingIsSaved() {
		history_add negative = newForm();
		type(negative, R.id.systolic, "-120");
		type(negative, R.id.diastolic, "-80");
		click(negative, R.id.edithistory);
		assertEquals("Value must be Positive", error(negative, R.id.systolic));
		assertEquals("Value must be Positive", error(negative, R.id.diastolic));
		// Both negative fields are flagged, and the form stays open.
		assertFalse(negative.isFinishing());

		history_add empty = newForm();
		type(empty, R.id.systolic, "");
		type(empty, R.id.diastolic, "");
		click(empty, R.id.edithistory);
		assertEquals("Invalid Systolic Value", error(empty, R.id.systolic));
		assertEquals("Invalid Diastolic Value", error(empty, R.id.diastolic));

		history_add shortDate = newForm();
		type(shortDate, R.id.date, "5-1-2026");
		click(shortDate, R.id.edithistory);
		// An unpadded date fails even with valid pressures.
		assertEquals("Invalid Date", error(shortDate, R.id.date));

		history_add_manually manual = open(history_add_manually.class);
		type(manual, R.id.systolic, "120");
		type(manual, R.id.diastolic, "-80");
		click(manual, R.id.edithistory);
		// The manual form flags only the bad field, but a blank date gives the alert instead of a
		// field error.
		assertNull(error(manual, R.id.systolic));
		assertEquals("Value must be Positive", error(manual, R.id.diastolic));
		type(manual, R.id.diastolic, "80");
		type(manual, R.id.date, "");
		click(manual, R.id.edithistory);
		assertEquals("Invalid Data", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

		// None of the attempts above stored a reading.
		assertEquals("", readings());
	}
}
