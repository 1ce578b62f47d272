// Stand-in for the AChartEngine chart library, which no registry serves: only the members the app
// calls; it keeps the chart data and the settings that GraphicalView draws the line chart with.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import java.util.Map;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class GraphicalView extends View {

	private final XYMultipleSeriesDataset dataset;
	private final XYMultipleSeriesRenderer renderer;

	public GraphicalView(Context context, XYMultipleSeriesDataset dataset,
			XYMultipleSeriesRenderer renderer) {
		super(context);
		this.dataset = dataset;
		this.renderer = renderer;
	}

	public XYMultipleSeriesDataset getDataset() {
		return dataset;
	}

	public XYMultipleSeriesRenderer getRenderer() {
		return renderer;
	}

	/**
	 * Draws the line chart: title on top, the plot with y values on the left and x text labels
	 * under it, the x title, then a legend line per series in its colour.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		final float text = 14;
		final float line = text * 1.5f;
		if (renderer.isApplyBackgroundColor()) {
			canvas.drawColor(renderer.getBackgroundColor());
		}
		int[] margins = renderer.getMargins();
		float left = margins[1] + 2 * text;
		float right = getWidth() - margins[3];
		float top = margins[0] + 2 * line;
		float bottom = getHeight() - margins[2] - (2 + dataset.getSeriesCount()) * line;
		double xMin = renderer.getXAxisMin();
		double xUnit = (right - left) / (renderer.getXAxisMax() - xMin);
		double yMax = renderer.getYAxisMax();
		// The y axis always runs from zero to yMax here, while AChartEngine uses a minimum that
		// was set or else derives one from the data.
		double yUnit = (bottom - top) / yMax;

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.BLACK);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(28);
		canvas.drawText(renderer.getChartTitle(), getWidth() / 2f, margins[0] + line, paint);
		paint.setTextSize(text);
		canvas.drawText(renderer.getXTitle(), (left + right) / 2, bottom + 2 * line, paint);
		for (Map.Entry<Double, String> label : renderer.getXTextLabels().entrySet()) {
			float x = (float) (left + (label.getKey() - xMin) * xUnit);
			canvas.drawText(label.getValue(), x, bottom + line, paint);
		}
		paint.setTextAlign(Paint.Align.RIGHT);
		for (int i = 0; i <= renderer.getYLabels(); i++) {
			double value = yMax * i / renderer.getYLabels();
			float y = (float) (bottom - value * yUnit);
			canvas.drawText(String.valueOf(Math.round(value)), left - 4, y + text / 3, paint);
		}
		canvas.drawLine(left, top, left, bottom, paint);
		canvas.drawLine(left, bottom, right, bottom, paint);

		paint.setTextAlign(Paint.Align.LEFT);
		for (int s = 0; s < dataset.getSeriesCount(); s++) {
			XYSeries series = dataset.getSeriesAt(s);
			XYSeriesRenderer style = renderer.getSeriesRendererAt(s);
			paint.setColor(style.getColor());
			paint.setStrokeWidth(style.getLineWidth());
			Path path = new Path();
			for (int i = 0; i < series.getItemCount(); i++) {
				float x = (float) (left + (series.getX(i) - xMin) * xUnit);
				float y = (float) (bottom - series.getY(i) * yUnit);
				if (i == 0) {
					path.moveTo(x, y);
				} else {
					path.lineTo(x, y);
				}
				// Every point is drawn as a circle of radius 4 whatever point style its series
				// renderer was given, while AChartEngine draws the chosen style, such as squares.
				canvas.drawCircle(x, y, 4, paint);
			}
			paint.setStyle(Paint.Style.STROKE);
			canvas.drawPath(path, paint);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawText(series.getTitle(), left, bottom + (3 + s) * line, paint);
		}
	}
}
