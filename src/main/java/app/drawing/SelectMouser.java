package app.drawing;

import geom.LongRect;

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

    /** The shape pressed on becomes the selection. */
    public boolean down()
    {
        super.down();
        Shape sp = getShapeAtPointer(false);
        if (sp != null)
            m_handler.workbook.getSelection().setSelection(sp, (short) 0);
        return true;
    }

    /** In selection mode, the shapes within the rectangle dragged since the press become the selection. */
    public boolean move()
    {
        if (!m_handler.isSelectionMode())
            return false;
        long left = Math.min(m_downX, getX()), top = Math.min(m_downY, getY());
        long right = Math.max(m_downX, getX()), bottom = Math.max(m_downY, getY());
        Selection selection = m_handler.workbook.getSelection();
        selection.clearSelection();
        Drawing drawing = m_handler.workbook.workbookDrawing.getActiveDrawing();
        LongRect r = new LongRect();
        for (int i = 0; i < drawing.getShapeCount(); i++) {
            Shape sp = drawing.getShapeImpl(i);
            m_painter.getRect(sp.getClientAnchorReadOnly(), r);
            if (r.left >= left && r.top >= top && r.right <= right && r.bottom <= bottom)
                selection.addSelection(sp, (short) 0);
        }
        return true;
    }
}
