package app.drawing;

/** Selects the shape pressed on or, in selection mode, the shapes within a dragged rectangle. */
class SelectMouser extends ShapeMouser
{
    SelectMouser(ShapeInputHandler handler)
    {
        super(handler);
    }

    /** Whether the handler is in selection mode or the pointer is on a shape. */
    boolean hit()
    {
        return m_handler.isSelectionMode() || getShapeAtPointer(false) != null;
    }
}
