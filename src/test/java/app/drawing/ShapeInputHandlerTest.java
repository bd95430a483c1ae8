/*
 * Drives ShapeInputHandler on the ChartBook fixture through drawing modes, mouse presses and keys,
 * checking which mouser each press picks and what happens to the shapes and the selection. drag
 * sends a down, a single move and an up at the target point, and that is enough for moving,
 * resizing, rotating, rubber-band selecting and drawing. The move, resize, rotate and draw tests
 * then undo, and two of them redo, through the workbook's last edit to show that each gesture is
 * one edit.
 */
package app.drawing;

import static org.junit.jupiter.api.Assertions.*;

import chart.ChartController;
import controls.FormControlFactory;
import events.UIEvent;
import org.junit.jupiter.api.Test;
import ui.InputAdapter;
import ui.Mouser;

import java.util.List;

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

        // Shape type 1 puts the handler in drawing mode, so the next press starts drawing through
        // drawShapeMouser.
        h.drawShape((short) 1);
        assertTrue(h.mouseDown(new UIEvent(180, 140, 0)));
        assertSame(h.drawShapeMouser, h.getMouser());
        FormControlFactory buttons = new FormControlFactory() {};
        h.drawFormControl(buttons);
        assertSame(buttons, h.getDrawingModeFormControlFactory());
        h.cancelDrawingMode();
        // Once the drawing mode is cancelled, a press at the same empty point returns false.
        assertFalse(h.mouseDown(new UIEvent(180, 140, 0)));

        // a selected: its corner handle, its rotation handle, its inside; then b, then t's text
        selection.setSelection(book.a, (short) 0);
        // a spans 20..60 by 30..50. (61,49) sits at its bottom-right corner, (40,14) lies 16 above
        // the middle of its top edge, (30,40) is inside it, and (70,60) is on b.
        int[][] downs = {{61, 49}, {40, 14}, {30, 40}, {70, 60}};
        Mouser[] picked = {h.resizeMouser, h.rotateMouser, h.moveMouser, h.selectMouser};
        for (int i = 0; i < downs.length; i++) {
            h.mouseDown(new UIEvent(downs[i][0], downs[i][1], 0));
            assertSame(picked[i], h.getMouser());
        }
        assertSame(book.b, selection.getSelection(0)); // the press selected b
        selection.setSelection(book.t, (short) 0);

        // a form control's view picks its own mouser; a view that reports the pointer takes the press
        Mouser press = new Mouser();
        // The view is built for b and not kept, and the next press at (70,60) takes the mouser
        // that its controller's pickDownMouser supplies.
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
        // A move and then a click on a view of a is reported as handled and selects a.
        h.userMove(face, 5, 5);
        assertTrue(h.userClick(face));
        assertSame(book.a, selection.getSelection(0));
        h.mouseDown(new UIEvent(0, 0, 0));
        assertSame(h.shapeViewMouser, h.getMouser());

        // Key code 27 clears the selection.
        assertTrue(h.keyPressed(key, 27));
        assertEquals(0, selection.getSelectionCount());
        selection.setSelection(book.a, (short) 0);
        assertTrue(h.keyTyped(key, 'x'));
        assertTrue(h.keyPressed(key, 127));
        // After the typed 'x' and key code 127 with a selected, the drawing holds 2 of its 3
        // shapes.
        assertEquals(2, book.drawing.getShapeCount());
        // a press in the selected textbox starts editing it
        selection.setSelection(book.t, (short) 0);
        // (120,70) lies inside t, which is selected, so the press goes to textboxMouser.
        h.mouseDown(new UIEvent(120, 70, 0));
        assertSame(h.textboxMouser, h.getMouser());
        ChartController controller = (ChartController) wb.getClientController();
        assertTrue(h.focusGained(key));
        // Key code 27 while editing ends the edit: the controller stops editing, the selection
        // kind returns to 0, and t stays selected.
        assertTrue(h.keyPressed(key, 27));
        assertFalse(controller.isEditTextbox(key));
        assertEquals(0, selection.kind);
        assertSame(book.t, selection.getSelection(0));
    }

    /**
     * Only one move is sent between down and up, so a gesture sees just its start point and its
     * end point.
     */
    static void drag(ShapeInputHandler h, int x, int y, int toX, int toY)
    {
        h.mouseDown(new UIEvent(x, y, 0));
        h.mouseMove(new UIEvent(toX, toY, 0));
        h.mouseUp(new UIEvent(toX, toY, 0));
    }

    @Test
    void aDragMovesTheSelectedShapesInOneEdit() throws Exception
    {
        ChartBook book = new ChartBook();
        ShapeInputHandler h = new ShapeInputHandler(new InputAdapter(), book.wb);
        book.wb.getSelection().setSelection(book.a, (short) 0);
        drag(h, 30, 40, 70, 80);
        // Dragging from (30,40) to (70,80) shifts a by 40 on both axes: 20 to 60 and 30 to 70. A
        // single undo and redo restore and reapply the whole move.
        assertArrayEquals(new long[] {60, 70, 100, 90}, book.rect(book.a));
        book.wb.getLastEdit().undo();
        assertArrayEquals(new long[] {20, 30, 60, 50}, book.rect(book.a));
        book.wb.getLastEdit().redo();
        assertArrayEquals(new long[] {60, 70, 100, 90}, book.rect(book.a));
    }

    @Test
    void aCornerHandleResizes() throws Exception
    {
        ChartBook book = new ChartBook();
        ShapeInputHandler h = new ShapeInputHandler(new InputAdapter(), book.wb);
        book.wb.getSelection().setSelection(book.a, (short) 0);
        drag(h, 60, 50, 80, 60);
        // Dragging the bottom-right corner from (60,50) to (80,60) moves the right edge by 20 and
        // the bottom edge by 10, and the top-left corner stays at (20,30).
        assertArrayEquals(new long[] {20, 30, 80, 60}, book.rect(book.a));
        book.wb.getLastEdit().undo();
        assertArrayEquals(new long[] {20, 30, 60, 50}, book.rect(book.a));
    }

    @Test
    void theRotationHandleTurnsTheShapeAroundItsCentre() throws Exception
    {
        ChartBook book = new ChartBook();
        ShapeInputHandler h = new ShapeInputHandler(new InputAdapter(), book.wb);
        book.wb.getSelection().setSelection(book.a, (short) 0);
        // from above the centre (40,40) to its right: a quarter turn clockwise
        drag(h, 40, 14, 70, 40);
        // Property 4 reads 90 after the quarter turn, and undo sets it back to 0.
        assertEquals(90, book.a.getDouble((short) 4), 1e-9);
        book.wb.getLastEdit().undo();
        assertEquals(0, book.a.getDouble((short) 4));
    }

    @Test
    void aDraggedRectangleSelectsInSelectionMode() throws Exception
    {
        ChartBook book = new ChartBook();
        ShapeInputHandler h = new ShapeInputHandler(new InputAdapter(), book.wb);
        h.setSelectionMode(true);
        drag(h, 10, 20, 80, 70);
        // The rectangle from (10,20) to (80,70) picks a and b, in that order, but not t.
        assertArrayEquals(new Shape[] {book.a, book.b}, book.wb.getSelection().getShapes());
    }

    @Test
    void aDragInDrawingModeAddsTheShapeWithItsView() throws Exception
    {
        ChartBook book = new ChartBook();
        Selection selection = book.wb.getSelection();
        ShapeInputHandler h = new ShapeInputHandler(new InputAdapter(), book.wb);
        h.drawShape((short) 3);
        drag(h, 190, 140, 150, 100);
        Shape sp = book.drawing.getShapeImpl(3);
        assertTrue(sp.hasClientTextbox());
        // The drag runs up and to the left, yet the stored rectangle is ordered from 150,100 to
        // 190,140.
        assertArrayEquals(new long[] {150, 100, 190, 140}, book.rect(sp));
        assertSame(sp, selection.getSelection(0));
        // Drawing mode ends after one shape, and the mode type reads -1.
        assertEquals(-1, h.getDrawingModeType());
        assertEquals(List.of(book.a, book.b, book.t, sp), book.viewed());
        // Undo removes the new shape, its view and the selection together; redo brings the view
        // back.
        book.wb.getLastEdit().undo();
        assertEquals(3, book.drawing.getShapeCount());
        assertEquals(List.of(book.a, book.b, book.t), book.viewed());
        assertEquals(0, selection.getSelectionCount());
        book.wb.getLastEdit().redo();
        assertEquals(List.of(book.a, book.b, book.t, sp), book.viewed());

        h.drawFormControl(new FormControlFactory() {});
        drag(h, 0, 0, 10, 10);
        // In form-control mode, a drag leaves a shapes.Stub selected.
        assertTrue(selection.getSelection(0) instanceof shapes.Stub);
    }
}
