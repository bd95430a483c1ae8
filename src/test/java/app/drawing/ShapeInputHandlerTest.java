package app.drawing;

import static org.junit.jupiter.api.Assertions.*;

import chart.ChartController;
import controls.FormControlFactory;
import events.UIEvent;
import org.junit.jupiter.api.Test;
import ui.InputAdapter;
import ui.Mouser;

class ShapeInputHandlerTest
{
    @Test
    void keysDrawingModesAndMouseDownReachTheShapes() throws Exception
    {
        ChartBook book = new ChartBook();
        Workbook wb = book.wb;
        Selection selection = wb.getSelection();
        ShapeInputHandler h = new ShapeInputHandler(new InputAdapter(), wb);
        UIEvent key = new UIEvent(0, 0, 0);

        h.drawShape((short) 1);
        assertTrue(h.mouseDown(new UIEvent(180, 140, 0)));
        assertSame(h.drawShapeMouser, h.getMouser());
        FormControlFactory buttons = new FormControlFactory() {};
        h.drawFormControl(buttons);
        assertSame(buttons, h.getDrawingModeFormControlFactory());
        h.cancelDrawingMode();
        assertFalse(h.mouseDown(new UIEvent(180, 140, 0)));

        // a selected: its corner handle, its rotation handle, its inside; then b, then t's text
        selection.setSelection(book.a, (short) 0);
        int[][] downs = {{61, 49}, {40, 14}, {30, 40}, {70, 60}};
        Mouser[] picked = {h.resizeMouser, h.rotateMouser, h.moveMouser, h.selectMouser};
        for (int i = 0; i < downs.length; i++) {
            h.mouseDown(new UIEvent(downs[i][0], downs[i][1], 0));
            assertSame(picked[i], h.getMouser());
        }
        selection.setSelection(book.t, (short) 0);
        h.mouseDown(new UIEvent(120, 70, 0));
        assertSame(h.textboxMouser, h.getMouser());

        // a form control's view picks its own mouser; a view that reports the pointer takes the press
        Mouser press = new Mouser();
        new ShapeView(book.b, wb.getClientPainter(3)) {
            {
                m_controller = new InputAdapter() {
                    protected boolean pickDownMouser(Mouser[] mouser)
                    {
                        mouser[0] = press;
                        return true;
                    }
                };
            }
        };
        h.mouseDown(new UIEvent(70, 60, 0));
        assertSame(press, h.getMouser());
        ShapeView face = new ShapeView(book.a, wb.getClientPainter(3)) {};
        h.userMove(face, 5, 5);
        h.mouseDown(new UIEvent(0, 0, 0));
        assertSame(h.shapeViewMouser, h.getMouser());
        assertTrue(h.userClick(face));
        assertSame(book.a, selection.getSelection(0));

        assertTrue(h.keyPressed(key, 27));
        assertEquals(0, selection.getSelectionCount());
        selection.setSelection(book.a, (short) 0);
        assertTrue(h.keyTyped(key, 'x'));
        assertTrue(h.keyPressed(key, 127));
        assertEquals(2, book.drawing.getShapeCount());
        ChartController controller = (ChartController) wb.getClientController();
        controller.beginEditTextbox(book.t);
        assertTrue(h.focusGained(key));
        assertTrue(h.keyPressed(key, 27));
        assertFalse(controller.isEditTextbox(key));
        assertEquals(0, selection.kind);
        assertSame(book.t, selection.getSelection(0));
    }
}
