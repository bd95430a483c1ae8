package app.drawing;

import geom.LongRect;
import ui.Mouser;
import ui.PointerAdapter;

/**
 * A mouser of the shape input handler. hit tells whether it takes the pending mouse event, judged
 * from the pointer and the selection of the active drawing.
 */
abstract class ShapeMouser extends Mouser
{
    /** How far (view pixels) the pointer may be from a handle to hit it. */
    static final int HANDLE = 3;

    final ShapeInputHandler m_handler;

    ShapeMouser(ShapeInputHandler handler)
    {
        m_handler = handler;
    }

    abstract boolean hit();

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
