// Stand-in for the AChartEngine chart library, which no registry serves: only the members the app
// calls; it keeps the chart data and draws nothing.
package org.achartengine.chart;

public enum PointStyle {
	CIRCLE, SQUARE
}
