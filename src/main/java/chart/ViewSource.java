package chart;

import app.drawing.DrawingObject;
import app.drawing.DrawingView;
import app.drawing.ShapeContext;
import app.drawing.ShapeView;

import view.ViewContainer;

/** The host's factory for the views of the shapes drawn in a chart; handed in by the caller. */
public interface ViewSource
{
	DrawingView getDrawingView( ShapeContext dgg, ChartView view );

	/** Whether the host shows the chart's drawing, so the view acts as its drawing client. */
	boolean isDrawingClient();

	ShapeView createShapeView( DrawingObject obj, ViewContainer c );
}
