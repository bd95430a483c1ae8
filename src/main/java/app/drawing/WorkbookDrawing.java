package app.drawing;

/** The view side of a drawing, as the book's drawing facade and the undo edits see it. */
public interface WorkbookDrawing
{
	Drawing getActiveDrawing();

	/** The pane the user works in; 3 is the upper-left, unsplit pane. */
	int getActivePane();

	/** The object whose state a drawing edit snapshots, or null. */
	UndoableDrawing getUndoableObject();
}
