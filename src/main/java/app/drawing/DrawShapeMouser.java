package app.drawing;

import core.FormatException;
import core.ReadStream;

/** Draws a new shape or form control while the handler is in a drawing mode. */
class DrawShapeMouser extends ShapeMouser
{
    DrawShapeMouser(ShapeInputHandler handler)
    {
        super(handler);
    }

    /** In a drawing mode it takes every press. */
    boolean hit()
    {
        return m_handler.getDrawingModeType() > 0;
    }

    /**
     * Adds the shape of the drawing mode over the rectangle dragged since the press, selects it and
     * ends the drawing mode; one edit. Mode 1 adds a basic shape of the chosen kind, mode 2 a form
     * control's host control shape (a Stub), whose view the host makes with the control.
     */
    public boolean up()
    {
        Workbook wb = m_handler.workbook;
        boolean bShape = m_handler.getDrawingModeType() == 1;
        DrawingUndoEdit.getInsDelShapeEdit(wb, bShape ? 0x40000000 : 0x40000001); // rscInsertAutoShape, rscInsertControl
        Drawing drawing = wb.workbookDrawing.getActiveDrawing();
        // a new spid of the drawing, read as from a stream without a recovery cookie
        ReadStream rs = () -> null;
        int spid = drawing.getHandleFactory().createSpid().getSpid();
        Shape sp;
        try {
            sp = bShape ? new BasicShape(drawing, spid, drawing.m_patriarch, m_handler.getDrawingModeShape(), rs)
                    : new shapes.Stub(drawing, spid, drawing.m_patriarch, rs);
        } catch (FormatException e) {
            throw new IllegalStateException(e);
        }
        sp.initClientAnchor(m_painter.getClientAnchor(null, Math.min(m_downX, getX()), Math.min(m_downY, getY()),
                Math.max(m_downX, getX()), Math.max(m_downY, getY())));
        drawing.addShape(sp);
        wb.getSelection().setSelection(sp, (short) 0);
        m_handler.cancelDrawingMode();
        drawing.invalidateObjLayout();
        return true;
    }
}
