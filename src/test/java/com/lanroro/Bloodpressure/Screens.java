/*
 * Test helpers shared by every test class. open drives an activity through Robolectric's full
 * lifecycle and drains the main looper. next takes the intent the app last started, checks its
 * target class and opens it with that same intent, so the extras carry over. click, type, text and
 * error act on views by id, and readings dumps the history table straight from the database.
 */
package com.lanroro.Bloodpressure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens screens the way the app does and follows the screen each action starts. */
final class Screens {

	static <T extends Activity> T open(Class<T> screen) {
		// The default intent carries no extras.
		return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		// setup runs create, start, resume and visible; idle then runs whatever those posted.
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		idle();
		return activity;
	}

	/** Opens the screen that the last action started, which must be of the given class. */
	static <T extends Activity> T next(Class<T> screen) {
		// Takes the next started intent in start order; each call consumes one.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull("no screen was started", started);
		assertEquals(screen.getName(), started.getComponent().getClassName());
		// Reopening with the started intent passes its extras along, such as "sys" and "dia".
		return open(screen, started);
	}

	static void click(Activity activity, int id) {
		// performClick runs the listener at once; idle then flushes the work it posted.
		activity.findViewById(id).performClick();
		idle();
	}

	static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static CharSequence error(Activity activity, int id) {
		// Null when no error is set, which tests use to show that a field passed.
		return ((TextView) activity.findViewById(id)).getError();
	}

	static void idle() {
		// Runs every task queued on the paused main looper.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The stored readings as "date-month-year time systolic/diastolic", by id. */
	static String readings() {
		// Opens a separate DbHelper on the test application, so it sees exactly what the app
		// stored. Integer columns print unpadded: date 5, month 1 and year 2026 give "5-1-2026".
		Cursor c = new DbHelper(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(
				"SELECT date, month, year, time, systolic, diastolic FROM history ORDER BY id", null);
		StringBuilder out = new StringBuilder();
		while (c.moveToNext()) {
			out.append(c.getInt(0)).append('-').append(c.getInt(1)).append('-').append(c.getInt(2))
					.append(' ').append(c.getString(3)).append(' ').append(c.getInt(4)).append('/')
					.append(c.getInt(5)).append(';');
		}
		// Closes the cursor once every row has been appended.
		c.close();
		return out.toString();
	}
}
