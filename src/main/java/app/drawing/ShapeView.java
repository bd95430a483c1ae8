package app.drawing;

import geom.LongRect;
import geom.Rect;
import ui.InputAdapter;

/**
 * The view of a shape in a drawing client's pane, made by the host. Its rectangle is where its
 * painter puts the shape's anchor. A form control's view has the control's input controller.
 */
public abstract class ShapeView
{
    final Shape m_shape;
    private final ClientPainter m_painter;
    /** The next view up in the pane, or null. */
    ShapeView m_next;
    /** The input controller of a form control's view; null for other views. */
    protected InputAdapter m_controller;
    /** Whether the control keeps a state of its own while selected (it then takes the keys). */
    protected boolean m_bPrivateState;
    /** Whether the view paints above the drawing (an active control), so it takes the pointer first. */
    protected boolean m_bPaintOnTop;

    /** A view that shows no shape of a drawing (the chart view's own face). */
    protected ShapeView()
    {
        m_shape = null;
        m_painter = null;
    }

    /** The view of the shape in the painter's pane, on top of the views there. */
    protected ShapeView(Shape shape, ClientPainter painter)
    {
        m_shape = shape;
        m_painter = painter;
        shape.m_viewRef = new Shape.WeakShapeViewRef(this);
        painter.addShapeView(this);
    }

    public ClientPainter getPainter()
    {
        return m_painter;
    }

    public ShapeView getNext()
    {
        return m_next;
    }

    /** The view's rectangle in its pane, in view pixels. */
    public Rect getRC()
    {
        LongRect r = new LongRect();
        m_painter.getRect(m_shape.getClientAnchorReadOnly(), r);
        return new Rect((int) r.left, (int) r.top, (int) r.right, (int) r.bottom);
    }

    public boolean hit(int x, int y)
    {
        Rect rc = getRC();
        return x >= rc.left && x < rc.right && y >= rc.top && y < rc.bottom;
    }

    /** Whether the shape is selected in its book's drawing client. */
    public boolean isSelected()
    {
        Workbook wb = m_shape == null ? null : m_shape.m_drawing.m_dgg.m_client;
        if (wb != null) {
            for (Shape sp : wb.getSelection().getShapes()) {
                if (sp == m_shape)
                    return true;
            }
        }
        return false;
    }

    public boolean isFormControl()
    {
        return m_controller != null;
    }

    public InputAdapter getController()
    {
        return m_controller;
    }

    public boolean isPrivateState()
    {
        return m_bPrivateState;
    }

    public boolean isPaintOnTop()
    {
        return m_bPaintOnTop;
    }
}
