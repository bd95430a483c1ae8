package app.drawing;

import view.ViewContainer;

/**
 * The view side of a drawing (a sheet or chart view): what the book's drawing facade hands its
 * selection, painter, pane and controller calls on to.
 */
public interface DrawingClient
extends WorkbookDrawing
{
	Selection getDrawingSelection();

	ClientPainter getClientPainter( int pane );

	ClientController getClientController();

	/** The pane under the point (x,y). */
	int getPane( int x, int y );

	/** Repaints the view, with its shapes where their anchors now put them. */
	void invalidate();

	/** The host's view of the object, put on its painter; null when the host shows none. */
	ShapeView newShapeView( DrawingObject obj, ViewContainer c );

	/** The container the view is shown in. */
	ViewContainer getAdapter();
}
