// Stand-in for the AChartEngine chart library, which no registry serves: only the members the app
// calls; it keeps the chart data and the settings that GraphicalView draws the line chart with.
package org.achartengine.renderer;

import org.achartengine.chart.PointStyle;

public class XYSeriesRenderer {

	private int color;
	private float lineWidth;

	public void setColor(int color) {
		this.color = color;
	}

	public int getColor() {
		return color;
	}

	public void setLineWidth(float width) {
		lineWidth = width;
	}

	public float getLineWidth() {
		return lineWidth;
	}

	public void setFillPoints(boolean fill) {}
	public void setDisplayChartValues(boolean display) {}
	public void setDisplayChartValuesDistance(int distance) {}
	public void setPointStyle(PointStyle style) {}
	public void setStroke(BasicStroke stroke) {}
	public void setFillBelowLine(boolean fill) {}
	public void setFillBelowLineColor(int color) {}
}
