package app.drawing;

/** Owns a shape selection: gives its drawing and is told when the selection changes. */
public interface SelectionOwner
{
	Drawing getDrawing();

	void drawingSelectionChanged();
}
