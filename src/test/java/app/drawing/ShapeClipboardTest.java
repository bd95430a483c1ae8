/*
 * Exercises ShapeClipboard on the ChartBook fixture. Copying with nothing selected fails. Copy
 * followed by paste adds a shifted duplicate with a new shape id and selects it. A cut removes the
 * selected shape, its view and the selection. pasteImage turns PNG or JPEG bytes into a selected
 * picture sized in pixels, and each shape added here lands at index 3 of the drawing.
 */
package app.drawing;

import static org.junit.jupiter.api.Assertions.*;

import core.DrawingException;
import core.InvalidArgumentException;
import org.junit.jupiter.api.Test;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.List;
import javax.imageio.ImageIO;

class ShapeClipboardTest
{
    @Test
    void copiesCutsAndPastesTheSelectedShapesAndPastesAnImage() throws Exception
    {
        ChartBook book = new ChartBook();
        Workbook wb = book.wb;
        Selection selection = wb.getSelection();
        ShapeClipboard clipboard = new ShapeClipboard(wb);
        // With an empty selection, copy throws DrawingException.
        assertThrows(DrawingException.class, () -> clipboard.copy(wb));

        selection.setSelection(book.a, (short) 0);
        clipboard.copy(wb);
        clipboard.paste(wb);
        // 16 past a's corner is b's corner, so the copy goes 16 further
        Shape pasted = selection.getSelection(0);
        assertSame(pasted, book.drawing.getShapeImpl(3));
        // Every coordinate of a grows by 32 in the pasted copy (20 to 52, 60 to 92), while a
        // itself stays where it was.
        assertArrayEquals(new long[] {52, 62, 92, 82}, book.rect(pasted));
        assertArrayEquals(new long[] {20, 30, 60, 50}, book.rect(book.a));
        // The paste gets a fresh spid, 1028, instead of a's id.
        assertEquals(1028, pasted.m_spid.getSpid());

        ShapeClipboard cut = new ShapeClipboard(wb);
        selection.setSelection(book.b, (short) 0);
        // viewed() lists the shapes that have views, in order, and the pasted shape comes last.
        assertEquals(List.of(book.a, book.b, book.t, pasted), book.viewed());
        cut.cut(wb);
        assertEquals(3, book.drawing.getShapeCount());
        assertNull(book.drawing.findShape(book.b.m_spid));
        assertEquals(0, selection.getSelectionCount());
        assertEquals(List.of(book.a, book.t, pasted), book.viewed());

        ShapeClipboard.pasteImage(wb, image("png", 24, 12));
        Shape picture = selection.getSelection(0);
        assertSame(picture, book.drawing.getShapeImpl(3));
        // The new picture has property 260 set to 1, and the image table holds its image with a
        // reference count of 1.
        assertEquals(1, picture.getInt((short) 260));
        assertEquals(1, book.drawing.m_dgg.m_imageTable.getImage(0).refCount);
        // The picture sits at the origin at the image's pixel size, 24 by 12.
        assertArrayEquals(new long[] {0, 0, 24, 12}, book.rect(picture));
        ShapeClipboard.pasteImage(wb, image("jpg", 10, 20));
        assertArrayEquals(new long[] {0, 0, 10, 20}, book.rect(selection.getSelection(0)));
        // Two bytes that decode to no image make pasteImage throw InvalidArgumentException.
        assertThrows(InvalidArgumentException.class, () -> ShapeClipboard.pasteImage(wb, new byte[] {1, 2}));
    }

    /**
     * Encodes a blank RGB image of the given size through ImageIO in the named format, which here
     * is png or jpg.
     */
    static byte[] image(String format, int w, int h) throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), format, out);
        return out.toByteArray();
    }
}
