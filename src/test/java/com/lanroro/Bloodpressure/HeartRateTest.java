/*
 * Robolectric tests of the heart-rate path. heartrate_input stores the typed rate in the
 * "heartbeat" preferences, fingureprint turns it into pressures and finishes, and
 * heartrate_display shows the reading and saves it. The tests also check that a recreated display
 * stores its reading once and that out-of-range input is refused. One test shifts the default time
 * zone, and restoreZone puts it back after every test.
 */
package com.lanroro.Bloodpressure;

import static com.lanroro.Bloodpressure.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HeartRateTest {

	/**
	 * Captured before any test changes the zone; without the restore, later tests would see a
	 * shifted clock.
	 */
	private final TimeZone zone = TimeZone.getDefault();

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	@Test
	public void rateLeadsThroughTheCheckToAStoredReading() {
		// A zone where it is now 05:xx, so the stored time needs its leading zero.
		int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
		// Offset 5 minus the current UTC hour makes local time 05:xx. For example, UTC hour 14
		// gives "GMT-09:00", since %+03d prints the sign and two digits.
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 5 - utcHour)));
		heartrate_input input = open(heartrate_input.class);
		type(input, R.id.inputheartrate, "72");
		click(input, R.id.next);
		// The rate is kept as an int under the key "name" in "heartbeat".
		assertEquals(72, input.getSharedPreferences("heartbeat", 0).getInt("name", 0));

		fingureprint check = next(fingureprint.class);
		click(check, R.id.fingerprint);
		assertTrue(check.isFinishing());
		heartrate_display display = next(heartrate_display.class);
		// fingureprint maps 72 to 80 + 72/2 = 116 systolic and 50 + 72/3 = 74 diastolic, using
		// integer division.
		assertEquals("116", text(display, R.id.sysvalue));
		assertEquals("74", text(display, R.id.diavalue));

		Calendar now = Calendar.getInstance();
		String stored = readings();
		// Day and month come back unpadded because readings reads them as integers, while the text
		// time must keep its leading zero.
		assertTrue(stored, stored.matches(now.get(Calendar.DAY_OF_MONTH) + "-" + (now.get(Calendar.MONTH) + 1)
				+ "-" + now.get(Calendar.YEAR) + " 05:\\d\\d 116/74;"));

		click(display, R.id.backbtn);
		next(fingureprint.class);
	}

	@Test
	public void aRecreatedDisplayStoresItsReadingOnce() {
		Intent measured = new Intent(RuntimeEnvironment.getApplication(), heartrate_display.class)
				.putExtra("sys", "116").putExtra("dia", "74");
		// setup followed by recreate runs onCreate twice with the same extras, yet exactly one
		// history row may exist.
		Robolectric.buildActivity(heartrate_display.class, measured).setup().recreate();
		assertEquals(1, readings().split(";").length);
	}

	@Test
	public void blankHighAndLowRatesAreRefused() {
		heartrate_input input = open(heartrate_input.class);
		click(input, R.id.next);
		// Blank input, 171 and 39 are each refused with their own error, since the accepted range
		// is 40 to 170. No screen is started afterwards.
		assertEquals(" Heart Rate not be blank", error(input, R.id.inputheartrate));
		type(input, R.id.inputheartrate, "171");
		click(input, R.id.next);
		assertEquals("Heart Rate not higher then 170", error(input, R.id.inputheartrate));
		type(input, R.id.inputheartrate, "39");
		click(input, R.id.next);
		assertEquals("Heart Rate not lower then 40", error(input, R.id.inputheartrate));
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
