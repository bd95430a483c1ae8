package chart;

import app.drawing.ShapeView;

/** The shape face of a chart view, given to the chart's view listeners. */
public class ChartShapeView
extends ShapeView
{
	private final ChartView m_view;

	ChartShapeView( ChartView view )
	{
		m_view = view;
	}

	public ChartView getChartView()
	{
		return m_view;
	}
}
