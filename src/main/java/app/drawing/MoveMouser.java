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

    public boolean down()
    {
        super.down();
        keepSelection();
        return true;
    }

    /** The selected shapes follow the pointer's travel since the press. */
    public boolean move()
    {
        beginEdit(0x40000005); // rscMoveObject
        long dx = getX() - m_downX, dy = getY() - m_downY;
        for (int i = 0; i < m_shapes.length; i++)
            setRect(m_shapes[i], m_rects[i].left + dx, m_rects[i].top + dy, m_rects[i].right + dx, m_rects[i].bottom + dy);
        return true;
    }
}
