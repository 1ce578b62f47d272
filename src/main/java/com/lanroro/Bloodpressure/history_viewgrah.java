/*
 * Draws a line chart of saved systolic and diastolic readings. onCreate reads three
 * comma-separated strings from the graphinfo preferences, parses each into an int array, and pairs
 * the values by position into two series whose x value is the point index. The length of the id
 * list sets how many points are drawn, and the systolic and diastolic arrays are read at the same
 * positions. The series and their renderers are added in matching order, and the chart view
 * replaces whatever the chart layout held.
 */
package com.lanroro.Bloodpressure;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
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

public class history_viewgrah extends Act_TabBar{

    /**
     * Loop counter shared by the three array-copy loops; each loop resets it to 0.
     */
    int index;

    String storeid,defaultId;
    String storesys,defaultSys;
    String storedia,defaultDia;
    String storesysnew,storedianew;

    ArrayList<Integer> aList = new ArrayList<Integer>();

    /**
     * Text labels for the first twelve x positions.
     */
    private String[] mMonth = new String[] {"1","2","3","4","5","6","7","8","9","10","11","12"};

    /**
     * Holds the chart view placed into the chart layout.
     */
    private View mChart;
    ProgressDialog loading;
    Context mcontext;
    Button back;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_viewgraph);
        mcontext=this;
        back = (Button) findViewById(R.id.backbtn);
        initialize_Controls();

        // Values are comma-separated, for example storeid 4,7, storesys 120,130 and storedia
        // 80,85. Each value is logged and split straight away with no null check, so all three
        // keys must be present.
        SharedPreferences storedid = getSharedPreferences("graphinfo", Context.MODE_PRIVATE);
        storesys =storedid.getString("storesys", defaultSys);
        storedia =storedid.getString("storedia", defaultDia);
        storeid =storedid.getString("storeid", defaultId);

        Log.i("Tarsha...", storesys);
        Log.i("Tarsha...", storedia);
        Log.i("Tarsha...", storeid);

        String temp1 = storeid.toString();
        Log.i("Tarsha#############...", storeid.toString());
        // An empty string splits into no pieces and so gives no points; any piece that is not a
        // whole number makes parseInt throw.
        String[] tempArr1 = TextUtils.split(temp1, ",");
        ArrayList<String> strList1 = new ArrayList<String>(Arrays.asList(tempArr1));

        ArrayList<Integer> intList1 = new ArrayList<Integer>();

        for(int i1=0; i1 < strList1.size(); i1++){

            intList1.add(Integer.parseInt(strList1.get(i1)));
        }
        System.out.println("The arraylist contains the following elements: " + intList1);

        // Copies the boxed list into an int array; its length decides how many points are plotted
        // below.
        int iarr1[] = new int[intList1.size()];
        for (index = 0 ; index < intList1.size() ; index++)
        {
            iarr1[index] = intList1.get(index);
            System.out.println("Array following elements: " + iarr1[index]);
        }

        String temp = storesys.toString();
        Log.i("Tarsha#############...", storesys.toString());
        String[] tempArr = TextUtils.split(temp, ",");

        ArrayList<String> strList = new ArrayList<String>(Arrays.asList(tempArr));

        ArrayList<Integer> intList = new ArrayList<Integer>();

        for(int i=0; i < strList.size(); i++){

            intList.add(Integer.parseInt(strList.get(i)));
        }

        System.out.println("The arraylist contains the following elements: " + intList);


        int iarr[] = new int[intList.size()];

        for (index = 0 ; index < intList.size() ; index++)
        {
            iarr[index] = intList.get(index);
            System.out.println("Array following elements: " + iarr[index]);
        }

        String temp2 = storedia.toString();
        Log.i("Tarsha#############...", storedia.toString());
        String[] tempArr2 = TextUtils.split(temp2, ",");
        ArrayList<String> strList2 = new ArrayList<String>(Arrays.asList(tempArr2));
        ArrayList<Integer> intList2 = new ArrayList<Integer>();
        for(int i2=0; i2 < strList2.size(); i2++){
            intList2.add(Integer.parseInt(strList2.get(i2)));
        }
        System.out.println("The arraylist contains the following elements: " + intList2);

        int iarr2[] = new int[intList2.size()];
        for (index = 0 ; index < intList2.size() ; index++)
        {
            iarr2[index] = intList2.get(index);
            System.out.println("Array expense following elements: " + iarr2[index]);
        }

        // The series titles become the legend entries.
        XYSeries systolic = new XYSeries("Systolic");
        XYSeries diastolic = new XYSeries("Diastolic");


        // The bound is the id count, so iarr and iarr2 must each hold at least that many values or
        // the indexing fails. With the example values this gives systolic points (0,120), (1,130)
        // and diastolic points (0,80), (1,85).
        for (int i=0;i< iarr1.length;i++){
            systolic.add(i,iarr[i]);
            diastolic.add(i,iarr2[i]);
        }

        // Creating a dataset to hold each series
        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
        // Adding both series to the dataset
        dataset.addSeries(systolic);
        dataset.addSeries(diastolic);
        // Creating XYSeriesRenderer to customize the systolic series
        XYSeriesRenderer systolicRenderer = new XYSeriesRenderer();
        systolicRenderer.setColor(Color.RED); //color of the graph set to red
        systolicRenderer.setFillPoints(true);
        systolicRenderer.setLineWidth(2);
        systolicRenderer.setDisplayChartValues(true);
        systolicRenderer.setDisplayChartValuesDistance(10); //setting chart value distance
        systolicRenderer.setPointStyle(PointStyle.CIRCLE);
        systolicRenderer.setStroke(BasicStroke.SOLID);

        // Shades the area under the systolic line.
        systolicRenderer.setFillBelowLine(true);

        // Creating XYSeriesRenderer to customize the diastolic series
        XYSeriesRenderer diastolicRenderer = new XYSeriesRenderer();
        // Both series are red, so they are told apart by circle versus square points.
        diastolicRenderer.setColor(Color.RED); //color of the graph set to red
        diastolicRenderer.setFillPoints(true);
        diastolicRenderer.setLineWidth(2);
        diastolicRenderer.setDisplayChartValues(true);

        diastolicRenderer.setPointStyle(PointStyle.SQUARE);
        diastolicRenderer.setStroke(BasicStroke.SOLID);
        diastolicRenderer.setFillBelowLine(true);

        // Creating a XYMultipleSeriesRenderer to customize the whole chart
        final XYMultipleSeriesRenderer multipleRenderer = new XYMultipleSeriesRenderer();
        // Turns off numeric x labels, so only the text labels added below appear.
        multipleRenderer.setXLabels(0);
        multipleRenderer.setChartTitle("Systolic vs Diastolic Chart");
        multipleRenderer.setXTitle("Year 2015");
        multipleRenderer.setYTitle("Numbers in ");

        multipleRenderer.setChartTitleTextSize(28);
        multipleRenderer.setAxisTitleTextSize(24);
        multipleRenderer.setLabelsTextSize(24);
        multipleRenderer.setZoomButtonsVisible(false);
        multipleRenderer.setPanEnabled(false, false);
        multipleRenderer.setClickEnabled(false);
        multipleRenderer.setZoomEnabled(false, false);
        multipleRenderer.setShowGridY(true);
        multipleRenderer.setShowGridX(true);
        multipleRenderer.setFitLegend(true);
        multipleRenderer.setShowGrid(true);
        multipleRenderer.setZoomEnabled(false);
        multipleRenderer.setExternalZoomEnabled(false);
        multipleRenderer.setAntialiasing(true);
        multipleRenderer.setInScroll(false);
        multipleRenderer.setLegendHeight(30);
        multipleRenderer.setXLabelsAlign(Paint.Align.CENTER);
        multipleRenderer.setYLabelsAlign(Paint.Align.LEFT);
        multipleRenderer.setTextTypeface("sans_serif", Typeface.NORMAL);
        multipleRenderer.setYLabels(10);
        // The y axis tops out at 300 and the x range is fixed from -0.5 to 11, so indices 0 to 11
        // fit and later points lie outside the plot. Panning and zoom are off, so those points
        // cannot be brought into view.
        multipleRenderer.setYAxisMax(300.00);
        multipleRenderer.setXAxisMin(-0.5);
        multipleRenderer.setXAxisMax(11);
        multipleRenderer.setBackgroundColor(Color.TRANSPARENT);
        // The margins use the app's transparent colour resource, so the layout behind shows around
        // the plot.
        multipleRenderer.setMarginsColor(getResources().getColor(R.color.transparent));
        multipleRenderer.setApplyBackgroundColor(true);
        multipleRenderer.setScale(2f);
        multipleRenderer.setPointSize(4f);
        multipleRenderer.setMargins(new int[]{30, 30, 30, 30});
        // Labels are the point position plus one, not the month of the reading. Three readings are
        // labelled "1", "2" and "3". Readings past the twelfth get no label.
        for (int i=0;i< Math.min(iarr1.length, mMonth.length);i++){
            multipleRenderer.addXTextLabel(i, mMonth[i]);
        }

        // Adding diastolicRenderer and systolicRenderer to multipleRenderer
        // Note: The order of adding dataseries to dataset and renderers to multipleRenderer
        // should be same
        multipleRenderer.addSeriesRenderer(systolicRenderer);
        multipleRenderer.addSeriesRenderer(diastolicRenderer);

        // Clearing the container first leaves only this chart in it.
        final LinearLayout layout = (LinearLayout) findViewById(R.id.chart);
        layout.removeAllViews();
        // Builds the line chart view from the dataset and the renderers, which must be in matching
        // order.
        mChart = ChartFactory.getLineChartView(this, dataset, multipleRenderer);
        layout.addView(mChart);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Opens history without finishing this screen, so it stays on the back stack.
                Intent intent = new Intent(getApplicationContext(), history.class);
                startActivity(intent);

            }
        });
    }
    /**
     * Same bottom bar setup as the manual entry screen.
     */
    private void initialize_Controls() {
        super.initialize_Bottombar(3);
    }

    /**
     * Inflates the main menu; returning true lets it be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    public void convert(ArrayList<Integer> list) {
        int[] ret = new int[list.size()];
        int i = 0;
        for (Integer e : list)
            ret[i++] = e.intValue();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
