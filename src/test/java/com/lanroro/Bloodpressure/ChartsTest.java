/*
 * Robolectric tests of the chart screens reached from history. Readings are seeded through the
 * real add form with ReadingsTest.addReading, and the graph buttons are pressed through the
 * Screens helpers. The helpers then pull the GraphicalView out of the chart layout and read its
 * two series, systolic at index 0 and diastolic at index 1. The tests cover the day, week, month
 * and year tabs of graphtab, walks across month and year ends, restoring the chosen tab, and the
 * recent-readings chart.
 */
package com.lanroro.Bloodpressure;

import static com.lanroro.Bloodpressure.ReadingsTest.addReading;
import static com.lanroro.Bloodpressure.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TabHost;

import java.util.Calendar;
import java.util.Locale;

import org.achartengine.GraphicalView;
import org.achartengine.model.XYSeries;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChartsTest {

	/**
	 * Builds today's date as zero-padded day-month-year, the only form the add form accepts. For
	 * example, 5 January 2026 becomes "05-01-2026". Calendar months are 0-based, so 1 is added.
	 */
	private static String today() {
		Calendar now = Calendar.getInstance();
		return String.format(Locale.US, "%02d-%02d-%d", now.get(Calendar.DAY_OF_MONTH),
				now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR));
	}

	private static graphtab graphButton() {
		// Presses the graph button on a fresh history screen; next fails unless the screen it
		// started is a graphtab.
		click(open(history.class), R.id.viewgraph);
		return next(graphtab.class);
	}

	/** The graph button of a history screen whose day is the given one, month 1 to 12. */
	private static graphtab graphButtonOn(int year, int month, int day) {
		history list = open(history.class);
		// Overwrites history's chosen date before the click, so the charts are built around this
		// day and not today. mMonth1 is 0-based, hence month - 1.
		list.mYear1 = year;
		list.mMonth1 = month - 1;
		list.mDay1 = day;
		click(list, R.id.viewgraph);
		return next(graphtab.class);
	}

	private static GraphicalView chart(Activity screen) {
		// The chart is expected to be the first child of the chart layout.
		return (GraphicalView) ((LinearLayout) screen.findViewById(R.id.chart)).getChildAt(0);
	}

	private static GraphicalView tab(graphtab tabs, int index) {
		// After the switch, the manager's current activity is the one hosting that tab, so its
		// chart is read.
		tabs.getTabHost().setCurrentTab(index);
		return chart(tabs.getLocalActivityManager().getCurrentActivity());
	}

	/** "systolic/diastolic" at point index of the chart's two series. */
	private static String point(GraphicalView chart, int index) {
		XYSeries sys = chart.getDataset().getSeriesAt(0);
		XYSeries dia = chart.getDataset().getSeriesAt(1);
		// The y values are cast to int, so averages are truncated. For example, the week average
		// of 120, 130 and 150 is 133.33, which reads as "133".
		return (int) sys.getY(index) + "/" + (int) dia.getY(index);
	}

	private static int count(GraphicalView chart) {
		// Counts points in the systolic series only.
		return chart.getDataset().getSeriesAt(0).getItemCount();
	}

	private static String last(GraphicalView chart) {
		// In the week, month and year tabs, the last point is the period that holds the chosen
		// day.
		return point(chart, count(chart) - 1);
	}

	/**
	 * A single reading at 00:45 must show only in slot 2, and the chart opens on its first tab,
	 * graph_dally. The 49 points are half-hour slots: slot 0 plus 48 slots for the day.
	 */
	@Test
	public void graphButtonOpensFourTabsWithTheDayChart() {
		addReading(today(), "00:45", "120", "80");
		graphtab tabs = graphButton();
		assertEquals(4, tabs.getTabHost().getTabWidget().getTabCount());
		assertTrue(tabs.getLocalActivityManager().getCurrentActivity() instanceof graph_dally);
		GraphicalView day = chart(tabs.getLocalActivityManager().getCurrentActivity());
		assertEquals(49, day.getDataset().getSeriesAt(0).getItemCount());
		// Slot 0 is 00:00 exactly, slot 1 00:01-00:30, slot 2 00:31-01:00.
		assertEquals("0/0", point(day, 1));
		assertEquals("120/80", point(day, 2));
		assertEquals("0/0", point(day, 3));
	}

	/**
	 * Readings in one slot are averaged. 08:10 and 08:20 both fall in slot 17 (08:01-08:30),
	 * giving (120+130)/2 = 125 and (80+90)/2 = 85. 23:45 is minute 1425, and 1425/30 = 47.5 rounds
	 * up to slot 48.
	 */
	@Test
	public void eachTabChartsTheAveragesOfTodaysReadings() {
		addReading(today(), "08:10", "120", "80");
		addReading(today(), "08:20", "130", "90");
		addReading(today(), "23:45", "150", "95");
		Calendar now = Calendar.getInstance();
		// The same date a year ago is in none of today's charts.
		addReading(today().substring(0, 6) + (now.get(Calendar.YEAR) - 1), "08:15", "160", "100");
		graphtab tabs = graphButton();

		GraphicalView day = tab(tabs, 0);
		assertEquals("125/85", point(day, 17));
		assertEquals("0/0", point(day, 16));
		assertEquals("150/95", point(day, 48));
		// The label at x = 0 names midnight as "12(AM)".
		assertEquals("12(AM)", day.getRenderer().getXTextLabels().get(0.0));

		GraphicalView week = tab(tabs, 1);
		// Today's three readings average (120+130+150)/3 = 133 and (80+90+95)/3 = 88 after
		// truncation. The reading from a year ago stays out of the week, month and year charts.
		assertEquals("133/88", last(week));
		int lastWeek = week.getDataset().getSeriesAt(0).getItemCount() - 1;
		// The week's last x label is today's day of month, unpadded.
		assertEquals(String.valueOf(now.get(Calendar.DAY_OF_MONTH)),
				week.getRenderer().getXTextLabels().get((double) lastWeek));

		assertEquals("133/88", last(tab(tabs, 2)));

		GraphicalView year = tab(tabs, 3);
		assertEquals("133/88", last(year));
		// Point 0 of the year chart is eleven months back and holds no reading here.
		assertEquals("0/0", point(year, 0));
		// After the tabs are shown, the "graphinfoyear" preferences must hold twelve
		// comma-separated values under "avgdiayear".
		assertEquals(12, TextUtils.split(tabs.getSharedPreferences("graphinfoyear", 0).getString("avgdiayear", ""), ",").length);
	}

	/**
	 * Indices count from the first day or month shown. 26 December is index 0, so 31 December is
	 * 5. 11 February is 0, so 28 February is 17. 11 March is 0, so 31 March is 20. June 2025 is 0,
	 * so December 2025 is 6.
	 */
	@Test
	public void walksWrapIntoTheLastDaysOfTheMonthBefore() {
		addReading("31-12-2025", "09:05", "120", "80");
		addReading("28-02-2026", "09:05", "130", "85");
		addReading("31-03-2026", "09:05", "140", "90");

		// 2 January: 26 to 31 December, then 1 and 2.
		GraphicalView week = tab(graphButtonOn(2026, 1, 2), 1);
		// Six December days plus 1 and 2 January give 8 points.
		assertEquals(8, count(week));
		assertEquals("120/80", point(week, 5));

		// 10 March: 11 to 28 February, then 1 to 10.
		GraphicalView march = tab(graphButtonOn(2026, 3, 10), 2);
		// 18 February days (11 to 28, since February 2026 has 28 days) plus 10 March days give 28
		// points.
		assertEquals(28, count(march));
		assertEquals("130/85", point(march, 17));

		// 10 April: 11 to 31 March, then 1 to 10.
		assertEquals("140/90", point(tab(graphButtonOn(2026, 4, 10), 2), 20));

		// May: June to December 2025, then January to May.
		assertEquals("120/80", point(tab(graphButtonOn(2026, 5, 17), 3), 6));
		// December: January to December.
		assertEquals(12, count(tab(graphButtonOn(2026, 12, 17), 3)));
	}

	@Test
	public void chosenTabIsRestoredWhenGraphtabIsRecreated() {
		graphButton();
		// Built directly rather than through next, so that recreate can run on this controller.
		ActivityController<graphtab> controller = Robolectric.buildActivity(graphtab.class).setup();
		controller.get().getTabHost().setCurrentTab(2);
		// Changing tab writes the index to the "tab" preferences at once. After recreate, the
		// index must come back as the current tab, showing graph_month.
		assertEquals(2, controller.get().getSharedPreferences("tab", 0).getInt("tab", 0));
		controller.recreate();
		TabHost host = controller.get().getTabHost();
		assertEquals(2, host.getCurrentTab());
		assertTrue(controller.get().getLocalActivityManager().getCurrentActivity() instanceof graph_month);

		// Back from graphtab must start history.
		click(controller.get(), R.id.backbtn);
		next(history.class);
	}

	/**
	 * The recent chart lists the newest reading first: index 0 is 7 January's 140/90 and index 2
	 * the oldest, 120/80. X labels count from 1, so the label at 2.0 is "3".
	 */
	@Test
	public void recentButtonChartsTheNewestReadings() {
		addReading("05-01-2026", "09:05", "120", "80");
		addReading("06-01-2026", "09:05", "130", "85");
		addReading("07-01-2026", "09:05", "140", "90");
		click(open(history.class), R.id.viewhistorygraph);
		history_viewgrah screen = next(history_viewgrah.class);
		GraphicalView recent = chart(screen);
		assertEquals(3, recent.getDataset().getSeriesAt(0).getItemCount());
		assertEquals("140/90", point(recent, 0));
		assertEquals("120/80", point(recent, 2));
		assertEquals("3", recent.getRenderer().getXTextLabels().get(2.0));

		click(screen, R.id.backbtn);
		next(history.class);
	}
}
