package app.drawing;

import geom.LongRect;

/** Rotates the selected shape by its rotation handle, which sits above the middle of its top edge. */
class RotateMouser extends ShapeMouser
{
    /** How far (view pixels) the rotation handle sits above the shape. */
    static final int ABOVE = 16;

    RotateMouser(ShapeInputHandler handler)
    {
        super(handler);
    }

    /** Whether one shape is selected and the pointer is on its rotation handle. */
    boolean hit()
    {
        Selection selection = m_handler.workbook.getSelection();
        LongRect r = selection.getSelectionCount() == 1 ? getRect(selection.getSelection(0)) : null;
        return r != null && near(getX(), getY(), (r.left + r.right) / 2, r.top - ABOVE);
    }
}
