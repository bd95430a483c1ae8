package app.drawing;

import geom.LongRect;
import ui.Mouser;
import ui.PointerAdapter;

/**
 * A mouser of the shape input handler. hit tells whether it takes the pending mouse event, judged
 * from the pointer and the selection of the active drawing. The press keeps its point and its
 * pane's painter for the moves that follow; a gesture that changes the drawing makes its edit
 * before the first change, and the release ends it.
 */
abstract class ShapeMouser extends Mouser
{
    /** How far (view pixels) the pointer may be from a handle to hit it. */
    static final int HANDLE = 3;

    final ShapeInputHandler m_handler;
    /** Where the press was, in view pixels, and the painter of its pane. */
    int m_downX, m_downY;
    ClientPainter m_painter;
    /** The selected shapes at the press and their rectangles then. */
    Shape[] m_shapes;
    LongRect[] m_rects;
    /** The edit of the gesture, once it has changed the drawing. */
    DrawingUndoEdit m_edit;

    ShapeMouser(ShapeInputHandler handler)
    {
        m_handler = handler;
    }

    abstract boolean hit();

    /** Keeps the press's point and painter. */
    public boolean down()
    {
        m_downX = getX();
        m_downY = getY();
        m_painter = m_handler.workbook.getPainter(m_handler.workbook.getPane(m_downX, m_downY), 3);
        return true;
    }

    /** Ends the gesture: a later change is another edit. */
    public boolean up()
    {
        m_edit = null;
        return true;
    }

    /** Keeps the selected shapes and their rectangles. */
    void keepSelection()
    {
        m_shapes = m_handler.workbook.getSelection().getShapes();
        m_rects = new LongRect[m_shapes.length];
        for (int i = 0; i < m_shapes.length; i++) {
            m_rects[i] = new LongRect();
            m_painter.getRect(m_shapes[i].getClientAnchorReadOnly(), m_rects[i]);
        }
    }

    /** Makes the gesture's properties edit (named by the resource) before its first change. */
    void beginEdit(int resId)
    {
        if (m_edit == null)
            m_edit = DrawingUndoEdit.getPropertiesEdit(m_handler.workbook, resId);
    }

    /** Puts the shape at the rectangle (view pixels) of the press's pane. */
    void setRect(Shape sp, long left, long top, long right, long bottom)
    {
        sp.initClientAnchor(m_painter.getClientAnchor(sp.getClientAnchor(false), left, top, right, bottom));
        sp.releaseClientAnchor(false);
        sp.m_drawing.invalidateObjLayout();
    }

    int getX()
    {
        return m_handler.getAdapter().getMouseX();
    }

    int getY()
    {
        return m_handler.getAdapter().getMouseY();
    }

    /** The shape's rectangle in the pointer's pane, or null when it has no anchor or the pointer is in no pane. */
    LongRect getRect(Shape sp)
    {
        PointerAdapter p = m_handler.getAdapter();
        int pane = m_handler.workbook.getPane(p.getMouseX(), p.getMouseY());
        if (pane < 0 || sp.getClientAnchorReadOnly() == null)
            return null;
        LongRect r = new LongRect();
        m_handler.workbook.getClientPainter(pane).getRect(sp.getClientAnchorReadOnly(), r);
        return r;
    }

    static boolean near(long x, long y, long hx, long hy)
    {
        return Math.abs(x - hx) <= HANDLE && Math.abs(y - hy) <= HANDLE;
    }

    /**
     * The topmost shape under the pointer: a selected one when bSelected, else any but the
     * unselected form controls (they take the press themselves); null for none.
     */
    Shape getShapeAtPointer(boolean bSelected)
    {
        Workbook wb = m_handler.workbook;
        Drawing drawing = wb.workbookDrawing.getActiveDrawing();
        for (int i = drawing.getShapeCount(); i-- > 0; ) {
            Shape sp = drawing.getShapeImpl(i);
            boolean bIsSelected = isSelected(sp);
            if (bSelected ? !bIsSelected : !bIsSelected && isFormControl(sp))
                continue;
            LongRect r = getRect(sp);
            if (r != null && getX() >= r.left && getX() < r.right && getY() >= r.top && getY() < r.bottom)
                return sp;
        }
        return null;
    }

    boolean isSelected(Shape sp)
    {
        Selection selection = m_handler.workbook.getSelection();
        for (int i = 0; i < selection.getSelectionCount(); i++) {
            if (selection.getSelection(i) == sp)
                return true;
        }
        return false;
    }

    private static boolean isFormControl(Shape sp)
    {
        ShapeView view = sp.getShapeViewRef() == null ? null : sp.getShapeViewRef().getShapeView();
        return view != null && view.isFormControl();
    }
}
