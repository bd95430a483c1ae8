/*
 * Tests drawing undo edits on the chart book's drawing. An insert/delete edit is recorded before
 * the selected rectangle is deleted, and a properties edit is recorded before a fill value and the
 * anchor change. Undo restores the shape, its position in the drawing and the selection; redo
 * repeats the change.
 */
package app.drawing;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class DrawingUndoEditTest
{
    @Test
    void undoesAndRedoesAnInsertDeleteEditAndAPropertiesEdit() throws Exception
    {
        ChartBook book = new ChartBook();
        Workbook wb = book.wb;
        Drawing drawing = book.drawing;
        Selection selection = wb.getSelection();
        selection.setSelection(book.a, (short) 0);
        // The edit is created before the deletion so that it holds the state to restore.
        DrawingUndoEdit delete = DrawingUndoEdit.getInsDelShapeEdit(wb, "Clear");
        wb.deleteSelection();
        assertEquals(2, drawing.getShapeCount());
        delete.undo();
        assertSame(book.a, drawing.getShapeImpl(0));
        assertSame(book.a, selection.getSelection(0));
        delete.redo();
        assertEquals(2, drawing.getShapeCount());
        assertEquals(0, selection.getSelectionCount());
        // Undone again so that the properties edit starts from the restored rectangle a.
        delete.undo();

        DrawingUndoEdit format = DrawingUndoEdit.getPropertiesEdit(wb, 0x40000008); // rscFormatObject
        book.a.putInt((short) 385, 0xFF);
        ClientPainter painter = wb.getClientPainter(3);
        // Gives a a new anchor from (0,0) to (10,10) through the painter, which rect reports after
        // redo.
        book.a.initClientAnchor(painter.getClientAnchor(book.a.getClientAnchor(false), 0, 0, 10, 10));
        book.a.releaseClientAnchor(false);
        format.undo();
        assertEquals(0xFFFFFF, book.a.getInt((short) 385));
        // Undo restores both the property value and the original rectangle (20,30)-(60,50).
        assertArrayEquals(new long[] {20, 30, 60, 50}, book.rect(book.a));
        format.redo();
        assertEquals(0xFF, book.a.getInt((short) 385));
        assertArrayEquals(new long[] {0, 0, 10, 10}, book.rect(book.a));
    }
}
