/*
 * Draws a month-by-month line chart of systolic and diastolic averages stored in graphinfoyear.
 * onCreate inflates the layout, sets up the bottom bar and calls openChartyear. That method turns
 * the stored comma-separated month numbers into month-name captions, parses the month, systolic
 * and diastolic strings into int arrays, and passes an achartengine dataset and renderer to
 * ChartFactory. The current calendar month decides how the tail of the month list is read; the
 * month matching that tail is tagged with the two-digit current year, and a December that isn't
 * last is tagged with the year before. Points are placed by index, and the captions serve only as
 * labels.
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
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.achartengine.ChartFactory;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.BasicStroke;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class graph_year extends Act_TabBar {
	Context mcontext;
	ProgressDialog loading;
	Button full, yearwise, monthwise, weekwise, dallywise;
	int i;
	/**
	 * Only the three year defaults are read, as fallbacks for missing graphinfoyear keys; each "0"
	 * gives one point at 0.
	 */
	String avgdiayears="0", avgsysyears="0",stotre_years="0", avgsysmonths="0", avgdiamonths ="0",
			stotre_months="0",avgsysweeks="0", avgdiaweeks ="0", stotre_weeks ="0",avgdiadally="0",avgsysdally="0",
			stotre_dally="0",avgsysdallys ="0",avgdiadallys="0",stotre_dallys="0",stotre_ids="0",stotre_id="0";
	ImageView  back;
	TextView mess;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be in place before openChartyear, which looks up R.id.chart in it.
		setContentView(R.layout.graph_year);
		mcontext = this;
		initialize_Controls();
		openChartyear();
	}

	private void initialize_Controls() {
		
		// Passes 3 to the bottom-bar setup inherited from Act_TabBar.
		super.initialize_Bottombar(3);
	}



	// ##############***********************YEAR
	// STARTS*****************########################
	private void openChartyear() {
		String [] xValue1 = {};
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
	    // Calendar.MONTH counts from 0, so adding 1 gives 1 for January through 12 for December,
	    // matching the numbers compared below.
	    int month = cal.get(Calendar.MONTH)+1;
	    int day = cal.get(Calendar.DAY_OF_MONTH);
	    String yr = Integer.toString(year).substring(Math.max(Integer.toString(year).length() - 2, 0));
	    
	    // yr1 is the last two digits of the year as an Integer. parseInt drops a leading zero, so
	    // a year ending in 05 gives 5, and the caption reads jan(5).
	    Integer yr1 = Integer.parseInt(String.valueOf(year).substring(String.valueOf(year).length() - 2));
	    Log.i("year", String.valueOf(year));
	    Log.i("month", String.valueOf(month));
	    Log.i("year", String.valueOf(day));
	    String stotrech=null;
	    SharedPreferences shprefyears = getSharedPreferences("graphinfoyear",
				Context.MODE_PRIVATE);
		String sysyears = shprefyears.getString("avgsysyear", avgsysyears);
		String diayears = shprefyears.getString("avgdiayear", avgdiayears);
		// stotrech starts as the raw month-number list and is rewritten in place into captions.
		stotrech = shprefyears.getString("stotre_year", stotre_years);
		// Raw month numbers, kept for the values before stotrech becomes the label list
		String stotreyear = stotrech;
		Log.i("Hello year data :", stotrech);
		Log.i("Hello year sys :", diayears);
		Log.i("Hello year dia :", stotrech);

	      SharedPreferences target = getSharedPreferences("target", Context.MODE_PRIVATE);
	      String targetdata = target.getString("target", "00");
			String firstpic = null,lastpic=null;
	    // The branch decides how many trailing characters form lastpic: one for months 1 to 9, two
	    // for months 10 to 12. For example, in month 5 a list ending "4,5" gives lastpic "5", and
	    // in month 11 a list ending "10,11" gives "11". firstpic is computed the same way from the
	    // front but is only logged.
	    if(!(String.valueOf(month).equalsIgnoreCase("12"))&!(String.valueOf(month).equalsIgnoreCase("11"))){
	    	if((String.valueOf(month).equalsIgnoreCase("10"))){
	    		lastpic = stotrech.substring(Math.max(stotrech.length() - 2, 0));
	    		firstpic = stotrech.substring(0, Math.min(stotrech.length(), 1));
			    }
	    	else{
	    		lastpic = stotrech.substring(Math.max(stotrech.length() - 1, 0));
		    	firstpic = stotrech.substring(0, Math.min(stotrech.length(), 1));
				}
	    	}else{
	    		lastpic = stotrech.substring(Math.max(stotrech.length() - 2, 0));
	    		firstpic = stotrech.substring(0, Math.min(stotrech.length(), 2));
			}
	    
	    Log.i("first :","," +firstpic+",");
	    Log.i("Last :","," +lastpic+",");
	    // Wrapping the list in commas lets every entry, including the first and last, be matched
	    // as a whole. ",1," then cannot hit inside ",11," or ",12,".
	    stotrech = ","+stotrech+",";

				// Turn month numbers into month names; the latest month gets the current year
				if((","+lastpic+",").equalsIgnoreCase(",1,")){
					stotrech = stotrech.replace(",1,", ",jan(" + yr1 + "),");
					}else{
						stotrech = stotrech.replace(",1,", ",jan,");
		        }
				if((","+lastpic+",").equalsIgnoreCase(",2,")){
					stotrech = stotrech.replace(",2,", ",feb(" + yr1 + "),");
					}else{
						stotrech = stotrech.replace(",2,", ",feb,");
		        }
				if((","+lastpic+",").equalsIgnoreCase(",3,")){
					stotrech = stotrech.replace(",3,", ",Mar(" + yr1 + "),");
					}else{
						stotrech = stotrech.replace(",3,", ",Mar,");
		        }
				if((","+lastpic+",").equalsIgnoreCase(",4,")){
					stotrech = stotrech.replace(",4,", ",Apr(" + yr1 + "),");
					}else{
						stotrech = stotrech.replace(",4,", ",Apr,");
		        }
				if((","+lastpic+",").equalsIgnoreCase(",5,")){
					stotrech = stotrech.replace(",5,", ",May(" + yr1 + "),");
					}else{
						stotrech = stotrech.replace(",5,", ",May,");
		        }
				if((","+lastpic+",").equalsIgnoreCase(",6,")){
					stotrech = stotrech.replace(",6,", ",Jun(" + yr1 + "),");
					}else{
						stotrech = stotrech.replace(",6,", ",Jun,");
		        }
				if((","+lastpic+",").equalsIgnoreCase(",7,")){
					stotrech = stotrech.replace(",7,", ",July(" + yr1 + "),");
					}else{
						stotrech = stotrech.replace(",7,", ",July  ,");
		        }
				if((","+lastpic+",").equalsIgnoreCase(",8,")){
					stotrech = stotrech.replace(",8,", ",Aug(" + yr1 + ") ,");
					}else{
						stotrech = stotrech.replace(",8,", ",Aug,");
		        }
				if((","+lastpic+",").equalsIgnoreCase(",9,")){
					 stotrech = stotrech.replace(",9,", ", Sep("+ yr1 +"),");
					}else{
						stotrech = stotrech.replace(",9,", ",Sep,");
		        }
				if((","+lastpic+",").equalsIgnoreCase(",10,")){
					stotrech = stotrech.replace(",10,", ",Oct(" + yr1 + "),");
					}else{
						stotrech = stotrech.replace(",10,", ",Oct,");
		        }
				if((","+lastpic+",").equalsIgnoreCase(",11,")){
					stotrech = stotrech.replace(",11,", ",Nov(" + yr1 + "),");
					}else{
						stotrech = stotrech.replace(",11,", ",Nov ,");
		        }
				 if((","+lastpic+",").equalsIgnoreCase(",12,")){
					 stotrech = stotrech.replace(",12,", ",Dec(" + yr1 + "),");
					}else{
						// Unlike the other months, a December that is not the latest month still
						// gets a year tag: one less than yr1.
						stotrech = stotrech.replace(",12,", ",Dec(" + String.valueOf(yr1-1) + "),");
		        }

	    	// Removes the two wrapping commas again. Every replacement keeps a comma at each end,
	    	// so the first and last characters here are still those commas.
	    	stotrech = stotrech.substring(1, stotrech.length() - 1);
			Log.i("********", stotrech.toString());
			
			// Each replacement keeps exactly the commas it matched, so this split yields as many
			// captions as stotreyear has entries.
			xValue1 = TextUtils.split(stotrech, ",");

		System.out.print("*************yearst************");
		System.out.print(xValue1);
		
		sysyears.contains(targetdata);

		String xValue = stotreyear.toString();
		Log.i("Corvina#############...", stotreyear.toString());
		// The x values come from the untouched month-number copy. Integer.parseInt throws
		// NumberFormatException on any entry that isn't a plain integer.
		String[] xValueSplit = TextUtils.split(xValue, ",");
		ArrayList<String> arrayList = new ArrayList<String>(
				Arrays.asList(xValueSplit));
		ArrayList<Integer> listXValue = new ArrayList<Integer>();
		for (i = 0; i < arrayList.size(); i++) {
			listXValue.add(Integer.parseInt(arrayList.get(i)));
		}
		System.out.println("The arraylist contains the following elements: "
				+ listXValue);
		int[] x = new int[listXValue.size()];
		for (i = 0; i < listXValue.size(); i++) {
			x[i] = listXValue.get(i);
			System.out.println("Array following elements: " + x[i]);

		}

		String sys = sysyears;
		Log.i("Corvina#############...", sysyears.toString());
		// The systolic averages are parsed with the same integer-only rule into y.
		String[] sysSplit = TextUtils.split(sys, ",");
		ArrayList<String> arrayListSys = new ArrayList<String>(
				Arrays.asList(sysSplit));
		ArrayList<Integer> listYValue1 = new ArrayList<Integer>();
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

		String dia = diayears;
		Log.i("Corvina#############...", diayears.toString());
		// The diastolic averages are parsed likewise into z.
		String[] diaSplit = TextUtils.split(dia, ",");
		ArrayList<String> arrayListDia = new ArrayList<String>(
				Arrays.asList(diaSplit));
		ArrayList<Integer> listYValue2 = new ArrayList<Integer>();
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
		SharedPreferences avgsys = getSharedPreferences("sysmax", MODE_PRIVATE);
		// Square brackets are stripped from each stored min/max string, so "[140]" becomes "140".
		// A missing key leaves the legend as "Systolic Min/Max =/".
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
					
		// Creating an XYSeries for systolic values
		XYSeries systolicSeries = new XYSeries("Systolic Min/Max ="+sminss+"/"+avgsysm);
		// Creating an XYSeries for diastolic values
		XYSeries diastolicSeries = new XYSeries("Diastolic Min/Max ="+diamins+"/"+diamax);
		// Points are placed by index; the stored months are only used as labels
		for (int i = 0; i < x.length; i++) {
			// y[i] and z[i] are read for each i below x.length, so both value strings need at
			// least as many entries as the month list; extra entries are ignored.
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
		// Printed systolic values are kept at least 20 pixels apart. The diastolic renderer leaves
		// this spacing at the library default.
		systolicRenderer.setDisplayChartValuesDistance(20);
		systolicRenderer.setPointStyle(PointStyle.CIRCLE);
		systolicRenderer.setStroke(BasicStroke.SOLID);
		systolicRenderer.setFillBelowLineColor(Color.WHITE);
		systolicRenderer.setFillBelowLine(true);

		// Creating XYSeriesRenderer to customize diastolicSeries
		XYSeriesRenderer diastolicRenderer = new XYSeriesRenderer();
		diastolicRenderer.setColor(Color.rgb(36, 24, 130));
		diastolicRenderer.setFillPoints(true);
		diastolicRenderer.setLineWidth(2);
		diastolicRenderer.setFillBelowLineColor(Color.WHITE);
		diastolicRenderer.setDisplayChartValues(true);
		diastolicRenderer.setPointStyle(PointStyle.SQUARE);
		diastolicRenderer.setStroke(BasicStroke.SOLID);
		diastolicRenderer.setFillBelowLine(true);

		// Creating a XYMultipleSeriesRenderer to customize the whole chart
		XYMultipleSeriesRenderer multiRenderer = new XYMultipleSeriesRenderer();
		// Zero numeric x labels, so only the month captions from xValue1 show under the axis.
		multiRenderer.setXLabels(0);
		multiRenderer.setChartTitle("Systolic Vs Diastolic");// Display title of
																// Graph
		multiRenderer.setXTitle("Month");// Display X-axis title
		multiRenderer.setChartTitleTextSize(28);
		multiRenderer.setAxisTitleTextSize(25);
		multiRenderer.setLabelsColor(Color.BLACK);
		multiRenderer.setYLabelsColor(0, Color.BLACK);// Display Y-axis labels
		multiRenderer.setXLabelsColor(Color.BLACK);// Display x-axis labels
													// color

		multiRenderer.setLabelsTextSize(12);
		multiRenderer.setZoomButtonsVisible(false);// To display zoom buttons or
													// not;

		multiRenderer.setPanEnabled(false, false);// Disables panning in X and Y
		multiRenderer.setClickEnabled(false);// To enable/disable on screen
												// clicks on the renderer.
		multiRenderer.setZoomEnabled(false, false);// To Enable/disable zooming
													// for the renderer in X or
													// Y axis.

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

		multiRenderer.setYLabels(10);// Display no of labels (Y-Axis)
		// The y axis is capped at 250; readings above that fall outside the plotted area.
		multiRenderer.setYAxisMax(250);// Maximum Values for Y-axis
		// With x running from -0.5 to 12, index positions 0 to 12 fit, with half a step before the
		// first point. Since panning is off, later points stay out of view.
		multiRenderer.setXAxisMin(-0.5);
		multiRenderer.setXAxisMax(12);
		multiRenderer.setBackgroundColor(Color.WHITE);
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
		for (int i = 0; i < x.length; i++) {
			// xValue1 has the same length as x, so indexing by i stays in range.
			multiRenderer.addXTextLabel(i, xValue1[i]);// Displays month labels
		}
		multiRenderer.addSeriesRenderer(systolicRenderer);
		multiRenderer.addSeriesRenderer(diastolicRenderer);

		// Plot the line chart into the chart layout
		LinearLayout ll = (LinearLayout) findViewById(R.id.chart);
		// Clearing the container first leaves only this chart inside it.
		ll.removeAllViews();
		ll.addView(ChartFactory.getLineChartView(this, dataset, multiRenderer));
	}

	// ##############***********************YEAR
	// ENDS*****************########################
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}
	/**
	 * A linear scan that returns true at the first element equal to key. For an empty array, or
	 * when no element matches, it returns false.
	 */
	public boolean contains(final int[] array, final int key) {
		for (int value : array) {
			if (value == key) {
				return true;
			}
		}
		return false;
	}
}
