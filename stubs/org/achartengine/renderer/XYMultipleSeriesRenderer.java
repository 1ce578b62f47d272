// Stand-in for the AChartEngine chart library, which no registry serves: only the members the app
// calls; it keeps the chart data and the settings that GraphicalView draws the line chart with.
package org.achartengine.renderer;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class XYMultipleSeriesRenderer {

	private final List<XYSeriesRenderer> renderers = new ArrayList<XYSeriesRenderer>();
	private final Map<Double, String> xTextLabels = new TreeMap<Double, String>();
	private String chartTitle;
	private String xTitle;
	private int yLabels;
	private double xAxisMin;
	private double xAxisMax;
	private double yAxisMax;
	private int backgroundColor;
	private boolean applyBackgroundColor;
	/**
	 * Margins stay null until setMargins is called, and GraphicalView reads them on every draw;
	 * AChartEngine's renderer starts with default margins.
	 */
	private int[] margins;

	public void addSeriesRenderer(XYSeriesRenderer renderer) {
		renderers.add(renderer);
	}

	public void addXTextLabel(double x, String text) {
		xTextLabels.put(x, text);
	}

	public Map<Double, String> getXTextLabels() {
		return xTextLabels;
	}

	public XYSeriesRenderer getSeriesRendererAt(int index) {
		return renderers.get(index);
	}

	public void setChartTitle(String title) {
		chartTitle = title;
	}

	public String getChartTitle() {
		return chartTitle;
	}

	public void setXTitle(String title) {
		xTitle = title;
	}

	public String getXTitle() {
		return xTitle;
	}

	/** Top, left, bottom and right margins in pixels. */
	public void setMargins(int[] margins) {
		this.margins = margins;
	}

	public int[] getMargins() {
		return margins;
	}

	public void setYLabels(int count) {
		yLabels = count;
	}

	public int getYLabels() {
		return yLabels;
	}

	public void setXAxisMin(double min) {
		xAxisMin = min;
	}

	public double getXAxisMin() {
		return xAxisMin;
	}

	public void setXAxisMax(double max) {
		xAxisMax = max;
	}

	public double getXAxisMax() {
		return xAxisMax;
	}

	public void setYAxisMax(double max) {
		yAxisMax = max;
	}

	public double getYAxisMax() {
		return yAxisMax;
	}

	public void setBackgroundColor(int color) {
		backgroundColor = color;
	}

	public int getBackgroundColor() {
		return backgroundColor;
	}

	public void setApplyBackgroundColor(boolean apply) {
		applyBackgroundColor = apply;
	}

	public boolean isApplyBackgroundColor() {
		return applyBackgroundColor;
	}

	/**
	 * These setters drop their argument in this stub, so grid, zoom, pan, label colour and text
	 * size settings change nothing in the drawing; AChartEngine's renderer stores each one and
	 * applies it.
	 */
	public void setYTitle(String title) {}
	public void setChartTitleTextSize(float size) {}
	public void setAxisTitleTextSize(float size) {}
	public void setLabelsTextSize(float size) {}
	public void setLabelsColor(int color) {}
	public void setXLabels(int count) {}
	public void setXLabelsColor(int color) {}
	public void setYLabelsColor(int scale, int color) {}
	public void setXLabelsAlign(Paint.Align align) {}
	public void setYLabelsAlign(Paint.Align align) {}
	public void setZoomButtonsVisible(boolean visible) {}
	public void setPanEnabled(boolean x, boolean y) {}
	public void setClickEnabled(boolean enabled) {}
	public void setZoomEnabled(boolean enabled) {}
	public void setZoomEnabled(boolean x, boolean y) {}
	public void setExternalZoomEnabled(boolean enabled) {}
	public void setShowGrid(boolean show) {}
	public void setShowGridX(boolean show) {}
	public void setShowGridY(boolean show) {}
	public void setFitLegend(boolean fit) {}
	public void setLegendHeight(int height) {}
	public void setAntialiasing(boolean antialiasing) {}
	public void setInScroll(boolean inScroll) {}
	public void setTextTypeface(String name, int style) {}
	public void setMarginsColor(int color) {}
	public void setScale(float scale) {}
	public void setPointSize(float size) {}
}
