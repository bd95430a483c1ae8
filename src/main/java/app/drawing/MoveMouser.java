package app.drawing;

/** Moves the selected shapes. */
class MoveMouser extends ShapeMouser
{
    MoveMouser(ShapeInputHandler handler)
    {
        super(handler);
    }

    /** Whether the pointer is in a selected shape. */
    boolean hit()
    {
        return getShapeAtPointer(true) != null;
    }
}
