package chart;

import app.drawing.ShapeView;

/** Told when a view of the chart changes its selection or its view state. */
public interface ViewListener
{
	void selectionChanged( ShapeView view );

	void viewChanged( ShapeView view );
}
