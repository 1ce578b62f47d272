/*
 * Draws one day of blood pressure readings as a two-line chart. onCreate reads three
 * comma-separated strings from the "graphinfodally" preferences (an id list, systolic values and
 * diastolic values), parses each into an int array, and plots systolic and diastolic against point
 * index 0, 1, 2 and so on. The number of ids sets how many points are drawn, so both value lists
 * must hold at least that many numbers. The legend carries min/max text read from four more
 * preference files. The X axis shows a time label every six points, taken from a fixed 49-entry
 * half-hour table.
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
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.BasicStroke;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * Activity behind the daily chart; all of its work happens once in onCreate, which needs the
 * layout's R.id.chart LinearLayout.
 */
@SuppressWarnings("deprecation")
public class graph_dally extends Act_TabBar {

    // Declaration of the controls
    ProgressDialog loading;

    // Declaration of the context
    Context mcontext;

    ImageView back;
    // Declaration of other variables
    int i;

    Button weekwise,monthwise,yearwise,full,dallywise;

    String avgdiayears = "0";
    String avgsysyears = "0";

    String stotre_years = "0";
    String avgsysmonths = "0";
    String avgdiamonths = "0";
    String stotre_months = "0";
    String avgsysweeks = "0";
    String avgdiaweeks = "0";
    String stotre_weeks = "0";

    String avgdiadally = "0";
    String avgsysdally = "0";
    String stotre_dally = "0";

    /**
     * These and stotre_ids are the getString defaults used in onCreate; "0" parses to a single
     * zero, so with nothing stored one point is drawn at (0, 0).
     */
    String avgsysdallys = "0";
    String avgdiadallys = "0";
    String stotre_dallys = "0";

    String stotre_ids = "0";
    String stotre_id = "0";
    @SuppressWarnings({ "unchecked", "unused" })
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.graph_dally);

        mcontext = this;

        initialize_Controls();



        // Each value comes back as one comma-separated string such as "120,118,130"; a missing key
        // falls back to the "0" fields.
        SharedPreferences sp12 = getSharedPreferences("graphinfodally",
                MODE_PRIVATE);
        String sysdallys = sp12.getString("avgsysdally",avgsysdallys);
        String diadallys = sp12.getString("avgdiadally",avgdiadallys);
        sp12.getString("store_dally",stotre_dallys);
        String storeid = sp12.getString("store_id",stotre_ids);
        Log.i("Store id of graph", storeid.toString());
        Log.i("Quimby Quimby Quimby.......:", sysdallys);

        System.out.println("contains");
        Boolean tar = sysdallys.contains(getSharedPreferences("target",
                MODE_PRIVATE).getString("target", "0"));
        // X axis labels, one per half hour of the day
        String[] toarray=new String[]{"12(AM)","12:30","1:00","1:30","2:00","2:30","3:00",
                "3:30","4:00","4:30","5:00","5:30","6:00","6:30","7:00","7:30",
                "8:00","8:30","9:00","9:30","10:00","10:30","11:00","11:30",
                "12(PM)","12:30","1:00","1:30","2:00","2:30","3:00","3:30",
                "4:00","4:30","5:00","5:30","6:00","6:30","7:00","7:30","8:00","8:30",
                "9:00","9:30","10:00","10:30","11:00","11:30","12(AM)"};


        System.out.print("*************dally************");


        System.out.print(toarray);


        String str = storeid.toString();
        Log.i("Rosalind#############...", storeid.toString());

        // TextUtils.split gives one piece per id, and an empty string gives no pieces and so no
        // points; any piece that is not a whole number, a space included, makes Integer.parseInt
        // throw NumberFormatException out of onCreate.
        String[] idArray = TextUtils.split(str, ",");
        ArrayList<String> wordList = new ArrayList<String>(
                Arrays.asList(idArray));
        ArrayList<Integer> wordList1 = new ArrayList<Integer>();
        for (i = 0; i < wordList.size(); i++) {
            int a = Integer.parseInt(wordList.get(i));
            wordList1.add(a);
        }

        // print all of the words to the screen
        System.out
                .println("The arraylist contains the following elements: "
                        + wordList1);

        // Only the length of arr2 is used below: it fixes the point count, and the ids themselves
        // are never plotted.
        int arr2[] = new int[wordList1.size()];
        for (i = 0; i < wordList1.size(); i++) {
            arr2[i] = wordList1.get(i);
            System.out.println("Array following elements: " + arr2[i]);
        }



        str = sysdallys.toString();
        Log.i("Rosalind#############...", sysdallys.toString());

        // Same parse for systolic values; arr3[i] becomes the Y value of point i.
        String[] sysArray = TextUtils.split(str, ",");
        ArrayList<String> wordList3 = new ArrayList<String>(
                Arrays.asList(sysArray));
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

        String str1 = diadallys.toString();
        Log.i("Rosalind#############...", diadallys.toString());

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

        // Strips list brackets so a stored "[180]" shows as "180" in the legend; a missing key
        // leaves "" and the legend reads "Systolic Min/Max =/".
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

        // X is the index, not the id or a clock time. Points run from 0 to arr2.length - 1, so
        // arr3 and diaArr must be at least that long or an ArrayIndexOutOfBoundsException is
        // thrown.
        for (int i = 0; i < arr2.length; i++) {
            systolicSeries.add(i, arr3[i]);
            diastolicSeries.add(i, diaArr[i]);
        }
        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
        dataset.addSeries(systolicSeries);
        dataset.addSeries(diastolicSeries);

        // Green systolic line with filled circles, values printed at each point and white fill
        // below the line.
        XYSeriesRenderer systolicRenderer = new XYSeriesRenderer();
        systolicRenderer.setColor(Color.rgb(0, 128, 0));
        systolicRenderer.setFillPoints(true);
        systolicRenderer.setLineWidth(2);
        systolicRenderer.setDisplayChartValues(true);
        systolicRenderer.setDisplayChartValuesDistance(10);
        systolicRenderer.setPointStyle(PointStyle.CIRCLE);
        systolicRenderer.setStroke(BasicStroke.SOLID);
        systolicRenderer.setFillBelowLineColor(Color.WHITE);
        systolicRenderer.setFillBelowLine(true);

        // Blue diastolic line styled like the systolic one, except that no value distance is set.
        XYSeriesRenderer diastolicRenderer = new XYSeriesRenderer();
        diastolicRenderer.setColor(Color.rgb(36, 24, 130));
        diastolicRenderer.setFillPoints(true);
        diastolicRenderer.setLineWidth(2);
        diastolicRenderer.setDisplayChartValues(true);
        diastolicRenderer.setPointStyle(PointStyle.CIRCLE);
        diastolicRenderer.setStroke(BasicStroke.SOLID);
        diastolicRenderer.setFillBelowLineColor(Color.WHITE);
        diastolicRenderer.setFillBelowLine(true);

        XYMultipleSeriesRenderer multiRenderer = new XYMultipleSeriesRenderer();
        // Zero numeric X labels, so only the text labels added below appear on the axis.
        multiRenderer.setXLabels(0);
        multiRenderer.setChartTitle("Systolic Vs Diastolic");
        multiRenderer.setXTitle("Time");
        multiRenderer.setXLabelsColor(Color.BLACK);
        multiRenderer.setChartTitleTextSize(28);
        multiRenderer.setAxisTitleTextSize(25);
        multiRenderer.setLabelsTextSize(12);
        multiRenderer.setZoomButtonsVisible(false);


        // Panning, zoom and clicks are all off, so the view stays fixed at the ranges set below.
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
        multiRenderer.setLabelsColor(Color.BLACK);
        multiRenderer.setYLabelsColor(0, Color.BLACK);
        multiRenderer.setTextTypeface("sans_serif", Typeface.NORMAL);

        multiRenderer.setYLabels(10);
        // Y tops out at 350. X spans -0.5 to 48: the half-hour slots 0 to 48 match toarray's 49
        // entries, and the half-slot margin keeps the first point off the edge.
        multiRenderer.setYAxisMax(350);
        multiRenderer.setXAxisMin(-.5);
        multiRenderer.setXAxisMax(48);
        multiRenderer.setBackgroundColor(Color.WHITE);
        multiRenderer.setMarginsColor(getResources().getColor(R.color.white));
        multiRenderer.setApplyBackgroundColor(true);
        multiRenderer.setScale(2f);
        multiRenderer.setPointSize(4f);
        multiRenderer.setMargins(new int[]{30, 30, 30, 30});



        // label only every third hour
        for (int i = 0; i < arr2.length; i++) {

            // Indexes 0, 6, 12 and so on up to 48 are every sixth half hour, that is every third
            // hour: 6 gives "3:00" and 24 gives "12(PM)". Since 48 is the largest index tested,
            // toarray[i] stays within its 49 entries however many points there are.
            if (i == 0 || i == 6 || i == 12 || i == 18 || i==24 || i==30 || i==36 || i==42 || i==48) {
                multiRenderer.addXTextLabel(i, toarray[i]);
            }
        }




        // Renderers are matched to series by order, so the first styles systolic and the second
        // diastolic.
        multiRenderer.addSeriesRenderer(systolicRenderer);
        multiRenderer.addSeriesRenderer(diastolicRenderer);
        // If the layout has no R.id.chart, findViewById returns null and removeAllViews throws.
        LinearLayout chartContainer = (LinearLayout) findViewById(R.id.chart);

        // remove any views before u paint the chart
        chartContainer.removeAllViews();
        // drawing line chart
        GraphicalView chartView = ChartFactory.getLineChartView(graph_dally.this,
                dataset, multiRenderer);
        chartContainer.addView(chartView);

    }

    // Method to initialize the layout controls
    private void initialize_Controls() {
        // Passes 3 to the inherited bottom bar setup, the same value graph_month uses.
        super.initialize_Bottombar(3);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true lets the inflated menu show.
        return true;
    }

}
