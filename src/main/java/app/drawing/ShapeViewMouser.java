package app.drawing;

import common.IntPoint;

/** Takes the pointer that a shape view reports (ShapeInputHandler.userMove and userClick). */
class ShapeViewMouser extends ShapeMouser
{
    /** The reported point in the pane, in view pixels. */
    final IntPoint hitPoint = new IntPoint();
    int pane;
    ShapeView shapeView;
    /** Set when a view reports the pointer, cleared when the report is taken. */
    boolean hitPending;

    ShapeViewMouser(ShapeInputHandler handler)
    {
        super(handler);
    }

    /** Whether a report is pending whose point is on its view and in the view's pane. */
    boolean hit()
    {
        return hitPending && shapeView.hit(hitPoint.x, hitPoint.y)
                && m_handler.workbook.getPane(hitPoint.x, hitPoint.y) == pane;
    }

    /** Takes the press on the reported view: its shape becomes the selection. */
    public boolean down()
    {
        hitPending = false;
        m_handler.workbook.getSelection().setSelection(shapeView.m_shape, (short) 0);
        return true;
    }
}
