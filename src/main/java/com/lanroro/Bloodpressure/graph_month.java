/*
 * Draws a month of daily blood pressure readings as a two-line chart. onCreate calls
 * openChartmonth, which reads three comma-separated strings from the "graphinmonth" preferences:
 * systolic values, diastolic values and day-of-month numbers. The day numbers are first turned
 * into axis labels, tagging the last stored day with the current month's short name and any days
 * 28 to 31 with the previous month's. All three strings are then parsed into int arrays and
 * plotted against point index. The day count sets how many points are drawn, so both value lists
 * need at least that many numbers.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.BasicStroke;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * Activity behind the monthly chart; it inflates R.layout.graph_week and needs that layout's
 * R.id.chart LinearLayout.
 */
@SuppressWarnings("deprecation")
public class graph_month extends Act_TabBar {

    // Declaration of the controls
    ProgressDialog loading;

    // Declaration of the context
    Context mcontext;

    ImageView back;
    TextView mess;
    // Declaration of other variables
    int i;

    Button weekwise,monthwise,yearwise,full,dallywise;

    String avgdiayears = "0";
    String avgsysyears = "0";

    String stotre_years = "0";
    String avgsysmonths = "0";
    String avgdiamonths = "0";
    String stotre_months = "0";
    /**
     * avgsysweeks, avgdiaweeks and stotre_weeks are the getString defaults; "0" parses to a single
     * zero, so with nothing stored one point is drawn at (0, 0), labelled "0" plus the current
     * month tag.
     */
    String avgsysweeks = "0";
    String avgdiaweeks = "0";
    String stotre_weeks = "0";

    String avgdiadally = "0";
    String avgsysdally = "0";
    String stotre_dally = "0";

    String avgsysdallys = "0";
    String avgdiadallys = "0";
    String stotre_dallys = "0";

    String stotre_ids = "0";
    String stotre_id = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.graph_week);

        mcontext = this;

        initialize_Controls();

// All chart work is done in openChartmonth, once per onCreate.
openChartmonth();


    }

    // Method to initialize the layout controls
    private void initialize_Controls() {
        // Passes 3 to the inherited bottom bar setup, the same value graph_dally uses.
        super.initialize_Bottombar(3);
    }

    private void openChartmonth() {
        // month1 holds systolic values, month2 diastolic values and month3 the day numbers, each
        // as a string like "15,16,17".
        SharedPreferences sp12 = getSharedPreferences("graphinmonth",
                MODE_PRIVATE);
        String sysweeks = sp12.getString("month1",avgsysweeks);
        String diaweeks = sp12.getString("month2",avgdiaweeks);
        String storeweeks = sp12.getString("month3",stotre_weeks);
        Log.i("ppppppppp.......:", sysweeks);
        Log.i("ppppppppp.......:", diaweeks);
        Log.i("ppppppppp.......:", storeweeks);
        Calendar c1 = Calendar.getInstance();
        // Uses the device's default locale, so names follow its language; for example "March"
        // becomes "Mar" below.
        SimpleDateFormat df = new SimpleDateFormat("MMMM"); //Full month name
        String monthName = df.format(c1.getTime());
        //Shorten the month name to the first three letters
        String finalmonths = monthName.substring(0,Math.min(monthName.length(),3));
        // Short name of the month before today, such as "Feb" in March, used to tag days carried
        // over from it.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -1);
        SimpleDateFormat dffg = new SimpleDateFormat("MMM");
        String thirtyday = dffg.format(cal.getTime());
        // Wrapping in commas lets every entry, first and last included, be found as ",N," without
        // matching part of a longer number: ",1," never hits ",11,".
        String newdays=","+storeweeks+",";

        // charAt(0) throws StringIndexOutOfBoundsException if month3 is stored as an empty string.
        String firstvalues=Character.toString(storeweeks.charAt(0));
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // last stored day, one or two digits depending on today's date
        String daynew;
        // Assumes the stored list ends with today's day and takes as many trailing characters as
        // today's day has digits. For example, "…,13,14" on the 14th gives "14". A shorter string,
        // such as the default "0", is taken whole.
        if(day > 9)
        {
            daynew=storeweeks.substring(Math.max(0, storeweeks.length() - 2));
        }else{
            daynew=storeweeks.substring(storeweeks.length() - 1);
        }

        Log.i("first :",","+firstvalues+",");
        Log.i("Last :",","+daynew+",");
        String text1 = ","+daynew+",";
        // Tags today's entry with the current month: with "…,13,14" on 14 March, ",14," becomes
        // ",14(Mar),". String.replace changes every match, so a repeated 14 would be tagged too.
        if (newdays.contains(text1)) {
            newdays = newdays.replace(text1, "," + daynew + "(" + finalmonths + ")" + ",");
        }
        String text2 = ",30,";
        // Tags day 30 with the previous month; when the last stored day is itself 30, day 1 is
        // also tagged with the previous month before the 30 is.
        if (newdays.contains(text2)) {
            String text3 = ","+daynew+",";
            if (text3.equalsIgnoreCase(",30,"))
            {
                newdays = newdays.replace(",1,", ",1(" + thirtyday + ")" + ",");

            }
            newdays = newdays.replace(",30,", ",30(" + thirtyday + ")" + ",");

        }

       String text5 = ",31,";
        // Same rule for day 31, for lists that span a 31-day month.
        if (newdays.contains(text5)) {
            String text6 = ","+daynew+",";
            if (text6.equalsIgnoreCase(",31,"))
            {
                newdays = newdays.replace(",1,", ",1(" + thirtyday + ")" + ",");

            }
            newdays = newdays.replace(",31,", ",31(" + thirtyday + ")" + ",");

        }

        String text7 = ",28,";
        // Same rule for day 28.
        if (newdays.contains(text7)) {
            String text8 = ","+daynew+",";
            if (text8.equalsIgnoreCase(",28,"))
            {
                newdays = newdays.replace(",1,", ",1(" + thirtyday + ")" + ",");

            }
            newdays = newdays.replace(",28,", ",28(" + thirtyday + ")" + ",");

        }

        String text9 = ",29,";
        // Any day 29 is tagged with the previous month, with no check on the last day.
        if (newdays.contains(text9)) {
            newdays = newdays.replace(",29,", ",29(" + thirtyday + ")" + ",");

        }


        // Drops the wrapping commas added above. The tags add no commas, so splitting gives one
        // label per stored day, in the same order as arr3.
        String substring = newdays.substring(1, newdays.length()-1);
        Boolean tar = sysweeks.contains(getSharedPreferences("target",
                MODE_PRIVATE).getString("target", "0"));

        String[] labwekArray = TextUtils.split(substring, ",");

        System.out.print("***Rosalind**********week************");


        System.out.print(labwekArray);

        String str = storeweeks.toString();
        // Day numbers parsed as ints; only arr3.length is used below, to fix the point count. A
        // non-numeric piece makes Integer.parseInt throw NumberFormatException out of onCreate.
        String[] dayArray = TextUtils.split(str, ",");
        ArrayList<String> wordList3 = new ArrayList<String>(
                Arrays.asList(dayArray));
        ArrayList<Integer> wordList4 = new ArrayList<Integer>();
        for (i = 0; i < wordList3.size(); i++) {
            int a = Integer.parseInt(wordList3.get(i));
            wordList4.add(a);
        }
        System.out.println("The arraylist contains the following elements: " + wordList4);

        int arr3[] = new int[wordList4.size()];
        for (i = 0; i < wordList4.size(); i++) {
            arr3[i] = wordList4.get(i);
            System.out.println("Array following elements: " + arr3[i]);
        }

        str = sysweeks.toString();

        // Systolic values go into arr2, which supplies the Y of each point.
        String[] sysArray = TextUtils.split(str, ",");
        ArrayList<String> wordList = new ArrayList<String>(
                Arrays.asList(sysArray));
        ArrayList<Integer> wordList1 = new ArrayList<Integer>();
        for (i = 0; i < wordList.size(); i++) {
            int a = Integer.parseInt(wordList.get(i));
            wordList1.add(a);
        }

        // print all of the words to the screen
        System.out
                .println("The arraylist contains the following elements: "
                        + wordList1);

        int arr2[] = new int[wordList1.size()];
        for (i = 0; i < wordList1.size(); i++) {
            arr2[i] = wordList1.get(i);
            System.out.println("Array following elements: " + arr2[i]);
        }


        String str1 = diaweeks.toString();
        Log.i("Rosalind#############...", diaweeks.toString());

        // Diastolic values, parsed the same way into diaArr.
        String[] diaArray = TextUtils.split(str1, ",");
        ArrayList<String> wordList5 = new ArrayList<String>(
                Arrays.asList(diaArray));
        ArrayList<Integer> wordList6 = new ArrayList<Integer>();
        for (i = 0; i < wordList5.size(); i++) {
            int b = Integer.parseInt(wordList5.get(i));
            wordList6.add(b);
        }

        System.out.println("The arraylist contains the following elements: "
                + wordList6);

        int diaArr[] = new int[wordList6.size()];
        for (i = 0; i < wordList6.size(); i++) {
            diaArr[i] = wordList6.get(i);
            System.out.println("Array expense following elements: "
                    + diaArr[i]);
        }


        SharedPreferences sp133 = getSharedPreferences("sysmax",
                MODE_PRIVATE);
        String sysmax=sp133.getString("sysmax","");

        // Removes brackets so "[180]" reads "180" in the legend; a missing key gives "Systolic
        // Min/Max =/".
        sysmax = sysmax.replace("[", "");
        sysmax= sysmax.replace("]", "");

        SharedPreferences sp1333 = getSharedPreferences("sysmin",
                MODE_PRIVATE);
        String sysmin=sp1333.getString("sysmin","");

        sysmin = sysmin.replace("[", "");
        sysmin= sysmin.replace("]", "");

        SharedPreferences sp13333 = getSharedPreferences("diamax",
                MODE_PRIVATE);
        String diamax=sp13333.getString("diamax","");

        diamax = diamax.replace("[", "");
        diamax= diamax.replace("]", "");

        SharedPreferences sp133333 = getSharedPreferences("diamin",
                MODE_PRIVATE);
        String diamin=sp133333.getString("diamin","");

        diamin = diamin.replace("[", "");
        diamin= diamin.replace("]", "");

        XYSeries systolicSeries = new XYSeries("Systolic Min/Max =" + sysmin+"/"+sysmax);
        XYSeries diastolicSeries = new XYSeries("Diastolic Min/Max =" + diamin+"/"+diamax);

        // X is the point index, not the day number. arr2 and diaArr must hold at least arr3.length
        // values, or an ArrayIndexOutOfBoundsException is thrown.
        for (int i = 0; i < arr3.length; i++) {
            systolicSeries.add(i, arr2[i]);
            diastolicSeries.add(i, diaArr[i]);
        }
        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
        dataset.addSeries(systolicSeries);
        dataset.addSeries(diastolicSeries);

        // Green systolic line with filled circles, values at each point and white fill below,
        // styled as on the daily chart.
        XYSeriesRenderer systolicRenderer = new XYSeriesRenderer();
        systolicRenderer.setColor(Color.rgb(0, 128, 0));
        systolicRenderer.setFillPoints(true);
        systolicRenderer.setLineWidth(2);
        systolicRenderer.setFillBelowLineColor(Color.WHITE);
        systolicRenderer.setDisplayChartValues(true);
        systolicRenderer.setDisplayChartValuesDistance(10);
        systolicRenderer.setPointStyle(PointStyle.CIRCLE);
        systolicRenderer.setStroke(BasicStroke.SOLID);
        systolicRenderer.setFillBelowLine(true);

        XYSeriesRenderer diastolicRenderer = new XYSeriesRenderer();
        diastolicRenderer.setColor(Color.rgb(36, 24, 130));
        diastolicRenderer.setFillPoints(true);
        diastolicRenderer.setLineWidth(2);
        diastolicRenderer.setDisplayChartValues(true);
        diastolicRenderer.setPointStyle(PointStyle.CIRCLE);
        diastolicRenderer.setStroke(BasicStroke.SOLID);
        diastolicRenderer.setFillBelowLine(true);
        diastolicRenderer.setFillBelowLineColor(Color.WHITE);
        XYMultipleSeriesRenderer multiRenderer = new XYMultipleSeriesRenderer();
        // No numeric X labels; only the day labels added below show.
        multiRenderer.setXLabels(0);
        multiRenderer.setChartTitle("Systolic Vs Diastolic");
        multiRenderer.setXTitle("Date");

        multiRenderer.setLabelsColor(Color.BLACK);
       multiRenderer.setYLabelsColor(0, Color.BLACK);
       multiRenderer.setXLabelsColor(Color.BLACK);
        multiRenderer.setChartTitleTextSize(28);
        multiRenderer.setAxisTitleTextSize(25);
        multiRenderer.setLabelsTextSize(12);
        multiRenderer.setZoomButtonsVisible(false);
        // Panning, zoom and clicks are off, keeping the fixed ranges set below.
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
        // Y runs up to 250 here, against 350 on the daily chart. X runs from -0.5 to 31, leaving
        // room for indexes 0 to 30, one per day of a 31-day span.
        multiRenderer.setYAxisMax(250);
        multiRenderer.setXAxisMin(-.5);
        multiRenderer.setXAxisMax(31);
        multiRenderer.setBackgroundColor(Color.WHITE);
        multiRenderer.setMarginsColor(getResources().getColor(R.color.white));
        multiRenderer.setApplyBackgroundColor(true);
        multiRenderer.setScale(2f);
        multiRenderer.setPointSize(4f);
        multiRenderer.setMargins(new int[]{30, 30, 30, 30});


        // label every third day and the 30th entry
        for (int i = 0; i < arr3.length; i++) {

            // Labels indexes 0, 3, 6 and so on up to 27, then 29 and 30. labwekArray has one entry
            // per day number, so labwekArray[i] stays in range. A 30-day list gets labels at 0, 3,
            // …, 27 and 29, the last being today's tagged entry.
            if (i % 3 == 0 || i==29) {
                multiRenderer.addXTextLabel(i, labwekArray[i]);
            }
        }

        // Order must match the dataset: systolic renderer first, diastolic second.
        multiRenderer.addSeriesRenderer(systolicRenderer);
        multiRenderer.addSeriesRenderer(diastolicRenderer);
        // If the layout has no R.id.chart, findViewById returns null and removeAllViews throws.
        LinearLayout chartContainer = (LinearLayout) findViewById(R.id.chart);

        // remove any views before u paint the chart
        chartContainer.removeAllViews();
        // drawing line chart
        GraphicalView chartView = ChartFactory.getLineChartView(graph_month.this,
                dataset, multiRenderer);
        chartContainer.addView(chartView);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true lets the inflated menu show.
        return true;
    }

}
