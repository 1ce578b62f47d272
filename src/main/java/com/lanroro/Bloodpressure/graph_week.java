/*
 * Draws a weekly line chart of systolic and diastolic averages read from the graphinfoweek
 * preferences. onCreate inflates the layout, sets up the bottom bar, then calls openChartweek.
 * openChartweek parses three comma-separated strings into int arrays and reads four min/max
 * strings for the legend titles. It then hands an achartengine dataset and renderer to
 * ChartFactory. The label string and the two value strings are matched position by position, and
 * every loop in openChartweek uses the field i as its counter.
 */
package com.lanroro.Bloodpressure;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;

import org.achartengine.ChartFactory;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.BasicStroke;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class graph_week extends Act_TabBar {
	Context mcontext;
	ProgressDialog loading;
	Button full, yearwise, monthwise, weekwise, dallywise;
	int i;
	/**
	 * Only the three week defaults are read here, as fallbacks when a graphinfoweek key is
	 * missing; each "0" then yields one point at value 0 captioned "0".
	 */
	String avgdiayears = "0", avgsysyears = "0",
			stotre_years = "0", avgsysmonths = "0", avgdiamonths = "0",
			stotre_months ="0",avgsysweeks ="0",avgdiaweeks ="0",stotre_weeks ="0",avgdiadally="0",
			avgsysdally ="0",stotre_dally ="0",avgsysdallys ="0",avgdiadallys ="0",stotre_dallys ="0",stotre_ids ="0",stotre_id="0";
	ImageView  back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set before openChartweek runs, because that method looks up
		// R.id.chart inside it.
		setContentView(R.layout.graph_week);
		mcontext = this;
		initialize_Controls();
		openChartweek();
	}

	private void initialize_Controls() {
		// Passes 3 to the bottom-bar setup inherited from Act_TabBar.
		super.initialize_Bottombar(3);
	}



	// ##############***********************WEEKWISE
	// STARTS*****************########################
	private void openChartweek() {
		// A missing key falls back to the matching field default, so a fresh install still parses
		// to a single point.
		SharedPreferences sprefer2 = getSharedPreferences("graphinfoweek",
				Context.MODE_PRIVATE);
		String avgsysweeka = sprefer2.getString("avgsysweek", avgsysweeks);
		String avgdiaweeka = sprefer2.getString("avgdiaweek", avgdiaweeks);
		String weeka = sprefer2.getString("stotre_week", stotre_weeks);
		Log.i("avgsysmonth :", avgsysweeka);

		String [] xValue1 = {};
		// The captions are kept as strings. Splitting the same text as xValueSplit gives the same
		// count, so each caption lines up with one point.
		xValue1 = TextUtils.split(weeka, ",");
		System.out.print("***Corvina**********week************");
		System.out.print(xValue1);

		String xValue = weeka.toString();
		Log.i("Corvina#############...", weeka.toString());
		String[] xValueSplit = TextUtils.split(xValue, ",");
		ArrayList<String> arrayList = new ArrayList<String>(
				Arrays.asList(xValueSplit));
		ArrayList<Integer> listXValue = new ArrayList<Integer>();
		// Integer.parseInt throws NumberFormatException for any entry that is blank or not a whole
		// number, such as the middle entry of "1,,3". The stored list must therefore hold plain
		// integers only.
		for (i = 0; i < arrayList.size(); i++) {
			listXValue.add(Integer.parseInt(arrayList.get(i)));
		}
		System.out.println("The arraylist contains the following elements: "
				+ listXValue);
		// The contents of x are never plotted; only its length matters, because it bounds both the
		// plotting loop and the caption loop.
		int[] x = new int[listXValue.size()];
		for (i = 0; i < listXValue.size(); i++) {
			x[i] = listXValue.get(i);
			System.out.println("Array following elements: " + x[i]);

		}

		String sys = avgsysweeka;
		String[] sysSplit = TextUtils.split(sys, ",");
		ArrayList<String> arrayListSys = new ArrayList<String>(
				Arrays.asList(sysSplit));
		ArrayList<Integer> listYValue1 = new ArrayList<Integer>();
		// The systolic string goes through the same split, parse and copy steps as the label
		// string, with the same integer-only rule.
		for (i = 0; i < arrayListSys.size(); i++) {
			listYValue1.add(Integer.parseInt(arrayListSys.get(i)));
		}
		System.out.println("The arraylist contains the following elements: "
				+ listYValue1);
		int[] y = new int[listYValue1.size()];
		for (i = 0; i < listYValue1.size(); i++) {
			y[i] = listYValue1.get(i);
			System.out.println("Array following elements: " + y[i]);

		}

		String dia = avgdiaweeka;
		Log.i("Corvina#############...", avgdiaweeka.toString());
		String[] diaSplit = TextUtils.split(dia, ",");
		ArrayList<String> arrayListDia = new ArrayList<String>(
				Arrays.asList(diaSplit));
		ArrayList<Integer> listYValue2 = new ArrayList<Integer>();
		// The diastolic string is parsed the same way into z.
		for (i = 0; i < arrayListDia.size(); i++) {
			listYValue2.add(Integer.parseInt(arrayListDia.get(i)));
		}
		System.out.println("The arraylist contains the following elements: "
				+ listYValue2);
		int[] z = new int[listYValue2.size()];
		for (i = 0; i < listYValue2.size(); i++) {
			z[i] = listYValue2.get(i);
			System.out.println("Array expense following elements: " + z[i]);

		}
		
		String avgsysm,sminss,diamax,diamins;
		// Each min/max string has its square brackets stripped, so a stored "[140]" becomes "140".
		// A missing key gives "", leaving the legend as "Systolic Min/Max =/".
		SharedPreferences avgsys = getSharedPreferences("sysmax", MODE_PRIVATE);
		avgsysm = avgsys.getString("sysmax", "");
		avgsysm=avgsysm.replace("[", "");
		avgsysm=avgsysm.replace("]", "");
		
			SharedPreferences minsys = getSharedPreferences("sysmin", MODE_PRIVATE);
			sminss = minsys.getString("sysmin", "");
			sminss=sminss.replace("[", "");
			sminss=sminss.replace("]", "");
		
				SharedPreferences diamaxin = getSharedPreferences("diamax", MODE_PRIVATE);
				diamax = diamaxin.getString("diamax", "");
				diamax=diamax.replace("[", "");
				diamax=diamax.replace("]", "");

					SharedPreferences diaminin = getSharedPreferences("diamin", MODE_PRIVATE);
					diamins = diaminin.getString("diamin", "");
					diamins=diamins.replace("[", "");
					diamins=diamins.replace("]", "");
		

		// The min/max text becomes part of the series title, so it appears in the legend rather
		// than on the plot.
		XYSeries systolicSeries = new XYSeries("Systolic Min/Max ="+sminss+"/"+avgsysm);
		XYSeries diastolicSeries = new XYSeries("Diastolic Min/Max ="+diamins+"/"+diamax);

		// Points are placed by index; the stored x values are only used as labels
		for (i = 0; i < x.length; i++) {
			// y[i] and z[i] are read for every i below x.length, so each value string needs at
			// least as many entries as the label string; extra entries are ignored.
			systolicSeries.add(i, y[i]);
			diastolicSeries.add(i, z[i]);
		}
		// Create XYMultipleSeriesDataset instance
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		// Add systolicSeries to dataset
		dataset.addSeries(systolicSeries);
		// Add diastolicSeries to dataset
		dataset.addSeries(diastolicSeries);

		// Creating XYSeriesRenderer to customize systolicSeries
		XYSeriesRenderer systolicRenderer = new XYSeriesRenderer();
		systolicRenderer.setColor(Color.rgb(0, 128, 0));
		systolicRenderer.setFillPoints(true);
		systolicRenderer.setLineWidth(2);
		systolicRenderer.setDisplayChartValues(true);
		// Printed point values are kept at least 10 pixels apart.
		systolicRenderer.setDisplayChartValuesDistance(10);
		systolicRenderer.setPointStyle(PointStyle.CIRCLE);
		systolicRenderer.setStroke(BasicStroke.SOLID);
		// Filling below the line in white paints over the grid under each series.
		systolicRenderer.setFillBelowLine(true);
		systolicRenderer.setFillBelowLineColor(Color.WHITE);

		// Creating XYSeriesRenderer to customize diastolicSeries
		XYSeriesRenderer diastolicRenderer = new XYSeriesRenderer();
		diastolicRenderer.setColor(Color.rgb(36, 24, 130));
		diastolicRenderer.setFillPoints(true);
		diastolicRenderer.setLineWidth(2);
		diastolicRenderer.setDisplayChartValues(true);
		diastolicRenderer.setPointStyle(PointStyle.SQUARE);
		diastolicRenderer.setStroke(BasicStroke.SOLID);
		diastolicRenderer.setFillBelowLine(true);
		diastolicRenderer.setFillBelowLineColor(Color.WHITE);

		// Creating a XYMultipleSeriesRenderer to customize the whole chart
		XYMultipleSeriesRenderer multiRenderer = new XYMultipleSeriesRenderer();
		// Zero numeric x labels means only the text captions added from xValue1 appear under the
		// axis.
		multiRenderer.setXLabels(0);
		multiRenderer.setChartTitle("Systolic Vs Diastolic");
		multiRenderer.setXTitle("Date");

		multiRenderer.setYLabelsColor(0, Color.BLACK);
		multiRenderer.setXLabelsColor(Color.BLACK);
		multiRenderer.setLabelsColor(Color.BLACK);
		multiRenderer.setChartTitleTextSize(28);
		multiRenderer.setAxisTitleTextSize(18);
		multiRenderer.setLabelsTextSize(12);

		multiRenderer.setZoomButtonsVisible(false);
		multiRenderer.setPanEnabled(false, false);
		multiRenderer.setClickEnabled(false);
		multiRenderer.setZoomEnabled(false, false);

		multiRenderer.setShowGridY(true);
		multiRenderer.setShowGridX(true);
		multiRenderer.setFitLegend(true);
		multiRenderer.setShowGrid(true);
		multiRenderer.setZoomEnabled(false);
		multiRenderer.setExternalZoomEnabled(false);
		multiRenderer.setAntialiasing(true);
		multiRenderer.setInScroll(false);

		multiRenderer.setLegendHeight(30);
		multiRenderer.setXLabelsAlign(Paint.Align.CENTER);
		multiRenderer.setYLabelsAlign(Paint.Align.LEFT);
		multiRenderer.setTextTypeface("sans_serif", Typeface.NORMAL);

		multiRenderer.setYLabels(10);
		// The y axis is capped at 300, so readings above that fall outside the plotted area.
		multiRenderer.setYAxisMax(300);
		// With x running from -0.5 to 11, the chart shows index 0 with half a step of space and
		// fits indices 0 to 11. Because panning and zoom are off, points past index 11 stay out of
		// view.
		multiRenderer.setXAxisMin(-0.5);
		multiRenderer.setXAxisMax(11);
		multiRenderer.setBackgroundColor(Color.TRANSPARENT);
		// The area outside the plot takes the white colour resource, while the plot background
		// itself stays transparent.
		multiRenderer.setMarginsColor(getResources().getColor(R.color.white));
		multiRenderer.setApplyBackgroundColor(true);
		multiRenderer.setScale(2f);
		multiRenderer.setPointSize(4f);
		int[] chartstart = { 30, 30, 30, 30 };

		multiRenderer.setMargins(chartstart);

		// Adding systolicRenderer and diastolicRenderer to multipleRenderer
		// Note: The order of adding dataseries to dataset and renderers to
		// multipleRenderer
		// should be same
		for (i = 0; i < x.length; i++) {
			// The index i here matches the x position given to the series points, which puts each
			// caption under its own point.
			multiRenderer.addXTextLabel(i, xValue1[i]);
		}
		multiRenderer.addSeriesRenderer(systolicRenderer);
		multiRenderer.addSeriesRenderer(diastolicRenderer);

		// Plot the line chart into the chart layout
		LinearLayout ll = (LinearLayout) findViewById(R.id.chart);
		// Clearing the container first leaves it holding only the chart added next.
		ll.removeAllViews();
		ll.addView(ChartFactory.getLineChartView(this, dataset, multiRenderer));
	}

	// ##############***********************WEEKWISE
	// ENDS*****************########################

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}

}
