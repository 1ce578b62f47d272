// Stand-in for the AChartEngine chart library, which no registry serves: only the members the app
// calls; it keeps the chart data and draws nothing.
package org.achartengine.renderer;

import org.achartengine.chart.PointStyle;

public class XYSeriesRenderer {

	public void setColor(int color) {}
	public void setFillPoints(boolean fill) {}
	public void setLineWidth(float width) {}
	public void setDisplayChartValues(boolean display) {}
	public void setDisplayChartValuesDistance(int distance) {}
	public void setPointStyle(PointStyle style) {}
	public void setStroke(BasicStroke stroke) {}
	public void setFillBelowLine(boolean fill) {}
	public void setFillBelowLineColor(int color) {}
}
