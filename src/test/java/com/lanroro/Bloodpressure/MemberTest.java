/*
 * Robolectric tests of the membersadd form. A first save inserts the member, shows a toast, sets
 * "pagelink" to "saved" and moves to history. Reopening loads every field and spinner back, and a
 * second save updates the same member. The tests also check that each invalid field carries its
 * own error and that no screen starts.
 */
package com.lanroro.Bloodpressure;

import static com.lanroro.Bloodpressure.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MemberTest {

	private static Spinner spinner(Activity a, int id) {
		return (Spinner) a.findViewById(id);
	}

	/**
	 * Opens a fresh membersadd and fills its four text fields; the spinners keep their defaults.
	 */
	private static membersadd filledForm(String name, String age, String pressure, String weight) {
		membersadd form = open(membersadd.class);
		type(form, R.id.name, name);
		type(form, R.id.age, age);
		type(form, R.id.blood_group, pressure);
		type(form, R.id.weight, weight);
		return form;
	}

	@Test
	public void insertsTheMemberThenReopensAndUpdatesIt() {
		membersadd form = filledForm("Ann", "45", "120/80", "60");
		// The positions chosen here are read back after reopening as "Female", "5", "7" and
		// "pound".
		spinner(form, R.id.spinnergender).setSelection(1);
		spinner(form, R.id.spinnerheightfit).setSelection(2);
		spinner(form, R.id.spinnerheightinches).setSelection(7);
		spinner(form, R.id.spinnerunit).setSelection(1);
		// Runs the queued main-looper work, so selection callbacks fire before save.
		idle();
		click(form, R.id.save);
		assertEquals("MEMBER DETALS INSERTED", ShadowToast.getTextOfLatestToast());
		// The "pagelink" preferences record that a member was saved.
		assertEquals("saved", form.getSharedPreferences("pagelink", 0).getString("pagelink", null));
		next(history.class);

		// Reopening reads the stored member back into the form, so the next save takes the update
		// path.
		membersadd again = open(membersadd.class);
		assertEquals("Ann", text(again, R.id.name));
		assertEquals("45", text(again, R.id.age));
		assertEquals("120/80", text(again, R.id.blood_group));
		assertEquals("60", text(again, R.id.weight));
		assertEquals("Female", spinner(again, R.id.spinnergender).getSelectedItem());
		assertEquals("5", spinner(again, R.id.spinnerheightfit).getSelectedItem());
		assertEquals("7", spinner(again, R.id.spinnerheightinches).getSelectedItem());
		assertEquals("pound", spinner(again, R.id.spinnerunit).getSelectedItem());

		type(again, R.id.name, "Bea");
		click(again, R.id.save);
		// Saving the same member again reports an update, not an insert, and the new name
		// persists.
		assertEquals("Update successful.", ShadowToast.getTextOfLatestToast());
		next(history.class);
		assertEquals("Bea", text(open(membersadd.class), R.id.name));
	}

	@Test
	public void eachInvalidFieldGetsItsOwnError() {
		// With all four fields empty, every field gets flagged at once, so validation does not
		// stop at the first error.
		membersadd empty = filledForm("", "", "", "");
		click(empty, R.id.save);
		assertEquals("Invalid Name", error(empty, R.id.name));
		assertEquals("Age Must be in 2 digit", error(empty, R.id.age));
		assertEquals("Invalid Blood Presure", error(empty, R.id.blood_group));
		assertEquals("Weight Must be in kg/pound", error(empty, R.id.weight));

		// Age 100 has three digits, so only age is flagged.
		membersadd badAge = filledForm("Ann", "100", "120/80", "60");
		click(badAge, R.id.save);
		assertEquals("Age Must be in 2 digit", error(badAge, R.id.age));
		assertNull(error(badAge, R.id.name));
		assertNull(error(badAge, R.id.weight));

		membersadd noWeight = filledForm("Ann", "45", "120/80", "");
		click(noWeight, R.id.save);
		assertEquals("Weight Must be in kg/pound", error(noWeight, R.id.weight));
		assertNull(error(noWeight, R.id.age));

		// None of the failed saves started a screen.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
