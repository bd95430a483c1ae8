package app.drawing;

import geom.LongRect;

/** Rotates the selected shape by its rotation handle, which sits above the middle of its top edge. */
class RotateMouser extends ShapeMouser
{
    /** How far (view pixels) the rotation handle sits above the shape. */
    static final int ABOVE = 16;
    /** The shape's rotation property (degrees, 16.16 fixed point, clockwise). */
    static final short ROTATION = 4;

    /** The shape's centre, and its rotation and the pointer's angle around the centre at the press. */
    private double m_cx, m_cy, m_rotation, m_angle;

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

    public boolean down()
    {
        super.down();
        keepSelection();
        m_cx = (m_rects[0].left + m_rects[0].right) / 2.0;
        m_cy = (m_rects[0].top + m_rects[0].bottom) / 2.0;
        m_rotation = m_shapes[0].getDouble(ROTATION);
        m_angle = getAngle();
        return true;
    }

    /** The rotation turns by the pointer's turn around the centre since the press. */
    public boolean move()
    {
        beginEdit(0x40000007); // rscRotateObject
        m_shapes[0].putDouble(ROTATION, m_rotation + getAngle() - m_angle);
        m_shapes[0].m_drawing.invalidateObjLayout();
        return true;
    }

    /** The pointer's angle around the centre, in degrees clockwise from the right. */
    private double getAngle()
    {
        return Math.toDegrees(Math.atan2(getY() - m_cy, getX() - m_cx));
    }
}
