package app.drawing;

import geom.LongRect;

/** Resizes the selected shapes by one of their eight handles (corners and edge middles). */
class ResizeMouser extends ShapeMouser
{
    ResizeMouser(ShapeInputHandler handler)
    {
        super(handler);
    }

    /** Whether the pointer is on a handle of a selected shape. */
    boolean hit()
    {
        Selection selection = m_handler.workbook.getSelection();
        for (int i = 0; i < selection.getSelectionCount(); i++) {
            LongRect r = getRect(selection.getSelection(i));
            if (r == null)
                continue;
            long[] xs = {r.left, (r.left + r.right) / 2, r.right}, ys = {r.top, (r.top + r.bottom) / 2, r.bottom};
            for (int h = 0; h < 9; h++) {
                if (h != 4 && near(getX(), getY(), xs[h % 3], ys[h / 3]))
                    return true;
            }
        }
        return false;
    }
}
