// Stand-in for the AChartEngine chart library, which no registry serves: only the members the app
// calls; it keeps the chart data and the settings that GraphicalView draws the line chart with.
package org.achartengine.chart;

public enum PointStyle {
	CIRCLE, SQUARE
}
