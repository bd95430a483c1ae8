package app.drawing;

/** Draws a new shape or form control while the handler is in a drawing mode. */
class DrawShapeMouser extends ShapeMouser
{
    DrawShapeMouser(ShapeInputHandler handler)
    {
        super(handler);
    }

    /** In a drawing mode it takes every press. */
    boolean hit()
    {
        return m_handler.getDrawingModeType() > 0;
    }
}
