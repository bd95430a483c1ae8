package app.drawing;

import geom.LongRect;

/** Resizes the selected shapes by one of their eight handles (corners and edge middles). */
class ResizeMouser extends ShapeMouser
{
    /** The handle pressed: its column (0 left, 1 middle, 2 right) plus 3 times its row (0 top, 1 middle, 2 bottom). */
    private int m_handle;

    ResizeMouser(ShapeInputHandler handler)
    {
        super(handler);
    }

    /** Whether the pointer is on a handle of a selected shape. */
    boolean hit()
    {
        return getHandle() >= 0;
    }

    /** The handle of a selected shape under the pointer, or -1. */
    private int getHandle()
    {
        Selection selection = m_handler.workbook.getSelection();
        for (int i = 0; i < selection.getSelectionCount(); i++) {
            LongRect r = getRect(selection.getSelection(i));
            if (r == null)
                continue;
            long[] xs = {r.left, (r.left + r.right) / 2, r.right}, ys = {r.top, (r.top + r.bottom) / 2, r.bottom};
            for (int h = 0; h < 9; h++) {
                if (h != 4 && near(getX(), getY(), xs[h % 3], ys[h / 3]))
                    return h;
            }
        }
        return -1;
    }

    public boolean down()
    {
        super.down();
        m_handle = getHandle();
        keepSelection();
        return true;
    }

    /** The edges of the pressed handle follow the pointer's travel since the press. */
    public boolean move()
    {
        beginEdit(0x40000006); // rscResizeObject
        long dx = getX() - m_downX, dy = getY() - m_downY;
        long dLeft = m_handle % 3 == 0 ? dx : 0, dRight = m_handle % 3 == 2 ? dx : 0;
        long dTop = m_handle / 3 == 0 ? dy : 0, dBottom = m_handle / 3 == 2 ? dy : 0;
        for (int i = 0; i < m_shapes.length; i++) {
            LongRect r = m_rects[i];
            setRect(m_shapes[i], r.left + dLeft, r.top + dTop, r.right + dRight, r.bottom + dBottom);
        }
        return true;
    }
}
