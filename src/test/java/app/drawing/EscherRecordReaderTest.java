/*
 * Feeds hand-built OfficeArt record trees to EscherRecordReader and checks what it builds. The
 * first target is the drawing group in a ShapeContext: image store, spid clusters and MRU colours.
 * The second is a drawing holding a group with a child shape, a picture and a textbox, along with
 * a selection and a gel frame's properties. dgg and dg build the bytes with OfficeArt's rec
 * helpers, and other tests in the package reuse them. Further cases cover data that runs short or
 * claims too much, data delivered in small chunks, and spid remapping when the listener keeps a
 * recovery cookie.
 */
package app.drawing;

import static app.drawing.OfficeArt.*;
import static org.junit.jupiter.api.Assertions.*;

import core.FormatException;
import core.LocaleGroup;
import graphics.ImageFormat;
import org.junit.jupiter.api.Test;
import recovery.RecoveryCookieHolder;

class EscherRecordReaderTest
{
    static final LocaleGroup GROUP = new LocaleGroup(0x409, 0x409);
    /**
     * Builds each drawing the reader creates by calling Drawing's constructor.
     */
    static final DrawingHost HOST = Drawing::new;

    /**
     * A dgg: blip store (PNG "a" with 2 refs, EMF, empty entry, a JPEG kept in the delay stream), FDGG with 2
     * clusters, 2 MRU colors.
     */
    static byte[] dgg()
    {
        // The PNG blip carries the bytes that assertDrawingGroup compares with image 0's data.
        byte[] png = rec(0, 0x6E0, 0xF01E, bytes(16, 1), bytes(1, 0xFF), "PNGDATA".getBytes());
        byte[] emf = rec(0, 0x3D4, 0xF01A, bytes(16, 2), bytes(34, 0), "EMF".getBytes());
        byte[] bse1 = rec(2, 6, 0xF007, new byte[] {6, 6}, bytes(16, 1), shorts(0xFF), ints(png.length, 2, 0),
                new byte[] {0, 4, 0, 0}, shorts('a', 0), png);
        byte[] bse2 = rec(2, 2, 0xF007, new byte[] {2, 2}, bytes(16, 2), shorts(0xFF), ints(emf.length, 1, 0),
                new byte[4], emf);
        // An entry with no data still takes a slot in the image list, as a format-error image, so
        // the list keeps four entries.
        byte[] bse3 = rec(2, 0, 0xF007, new byte[2], bytes(16, 3), shorts(0), ints(0, 0, 0), new byte[4]);
        // This entry's data is not in the byte array, and it also ends up as a format-error image.
        byte[] bse4 = rec(2, 5, 0xF007, new byte[] {5, 5}, bytes(16, 4), shorts(0xFF), ints(100, 1, 0x200), new byte[4]);
        return rec(0xF, 0, 0xF000, rec(0xF, 4, 0xF001, bse1, bse2, bse3, bse4),
                rec(0, 0, 0xF006, ints(0xC02, 3, 5, 2, 1, 3, 2, 1)),
                rec(0, 2, 0xF11A, ints(0x0000FF, 0x08000005)));
    }

    /**
     * Wraps an FSP record with the given instance, spid and flags, followed by the extra records,
     * in a shape container.
     */
    static byte[] sp(int inst, int spid, int flags, byte[]... more)
    {
        return rec(0xF, 0, 0xF004, rec(2, inst, 0xF00A, ints(spid, flags)), cat(more));
    }

    /**
     * dgid 1: a FRIT, the patriarch 1024, a group 1025 holding a flipped rectangle 1026 with
     * properties, a picture 1027, a textbox 1028 and a host-control stub 1029.
     */
    static byte[] dg()
    {
        byte[] patriarch = rec(0xF, 0, 0xF004, rec(1, 0, 0xF009, new byte[16]), rec(2, 0, 0xF00A, ints(1024, 5)));
        byte[] group = rec(0xF, 0, 0xF003,
                rec(0xF, 0, 0xF004, rec(1, 0, 0xF009, ints(0, 0, 100, 100)), rec(2, 0, 0xF00A, ints(1025, 0x201)),
                        rec(0, 0, 0xF010, bytes(18, 7))),
                sp(1, 1026, 0xA42, rec(3, 3, 0xF00B, fopt(385, 0xFF, 0x1BF, 0x100000, 0x8187, 4), bytes(4, 'x')),
                        rec(0, 0, 0xF00F, ints(10, 20, 30, 40))));
        // Shape 1029, with instance 201, is the stub that the reader drops.
        byte[] tree = rec(0xF, 0, 0xF003, patriarch, group,
                sp(75, 1027, 0xA00, rec(0, 0, 0xF010, bytes(18, 8)), rec(3, 1, 0xF00B, fopt(0x4104, 1)),
                        rec(0, 0, 0xF011, new byte[0])),
                sp(202, 1028, 0xA00, rec(0, 0, 0xF010, bytes(18, 9)), rec(0, 0, 0xF00D, new byte[4])),
                sp(201, 1029, 0xA00, rec(0, 0, 0xF011, new byte[0])));
        // The drawing container also carries the FRIT record that m_fridChanges counts.
        return rec(0xF, 0, 0xF002, rec(0, 1, 0xF008, ints(5, 1029)), rec(0, 1, 0xF118, shorts(3, 2)), tree);
    }

    @Test
    void readsDrawingGroup()
    {
        ShapeContext ctx = new ShapeContext(GROUP);
        byte[] data = dgg();
        assertDoesNotThrow(() -> new EscherRecordReader(new Listener()).read(ctx, null, data, 0, data.length));
        assertDrawingGroup(ctx);
    }

    static void assertDrawingGroup(ShapeContext ctx)
    {
        ImageList images = ctx.m_imageTable;
        assertEquals(4, images.getSize());
        Image png = images.getImage(0);
        assertEquals(ImageFormat.PNG, png.m_format);
        assertEquals("a", png.m_name);
        assertEquals(2, png.refCount);
        assertArrayEquals("PNGDATA".getBytes(), png.m_data);
        assertEquals(37, images.getImage(1).m_data.length); // metafile header kept
        assertTrue(images.getImage(2).isFormatError() && images.getImage(3).isFormatError());
        assertEquals(0xC02, ctx.m_spidMax);
        assertEquals(3, ctx.m_handleFactories.get(1).m_arrays.get(0).getCount());
        assertEquals(2, ctx.m_handleFactories.get(2).m_arrays.get(0).getBaseSpid());
        assertEquals(2, ctx.m_nMruColors);
        assertEquals(0x08000005, ctx.m_mruColors[1]);
    }

    @Test
    void readsDrawingSelectionAndGelFrame() throws Exception
    {
        ShapeContext ctx = new ShapeContext(GROUP);
        Listener listener = new Listener();
        EscherRecordReader reader = new EscherRecordReader(listener);
        byte[] data = dgg();
        reader.read(ctx, null, data, 0, data.length);
        data = dg();
        Drawing dg = reader.readDrawing(null, HOST, data, 0, data.length);

        // The reader hands the new drawing to the listener as its client.
        assertSame(dg, listener.client);
        assertEquals(1, ctx.getDrawingCount());
        assertEquals(1, dg.m_fridChanges.getSize());
        assertEquals(3, dg.getShapeCount()); // group, picture, textbox: the stub is dropped
        // The dropped stub's spid finds no shape.
        assertNull(dg.findShape(dg.mapSpid(1029, reader)));
        BasicShape rect = (BasicShape) dg.findShape(dg.mapSpid(1026, reader));
        // The rectangle's parent is the group, which is top-level shape 0.
        assertSame(dg.getShapeImpl(0), rect.getParentGroupShape());
        assertEquals(0, rect.m_kind);
        assertTrue(rect.m_bFlipH && !rect.m_bFlipV);
        // The child anchor comes from the 0xF00F record's four ints, whose third is 30.
        assertEquals(30, rect.m_childAnchor.right);
        assertEquals(0xFF, rect.getInt((short) 385));
        assertFalse(rect.getBool((short) 443));
        assertEquals(1.0, rect.getDouble((short) 386)); // absent: default
        Shape picture = dg.getShapeImpl(1);
        assertTrue(picture instanceof PictureShape);
        // The picture's client anchor keeps the 18 raw bytes, each 8, as built by bytes(18, 8).
        assertEquals(8, ((Anchor) picture.m_clientAnchor).data[0]);
        assertEquals(1, picture.getInt((short) 260));
        // Only the textbox is reported to the listener.
        assertEquals(java.util.List.of(dg.getShapeImpl(2)), listener.textboxes);

        Selection sel = new Selection();
        // The selection record lists 1026, 1027 and the unknown spid 9999; 1026 becomes the
        // primary shape, the list holds 1027, and 9999 adds nothing.
        byte[] fdgsl = rec(0, 0, 0xF119, ints(2, 1, 1026, 1027, 9999));
        reader.readSelection(sel, null, fdgsl, 0, fdgsl.length);
        assertSame(rect, sel.primary);
        assertArrayEquals(new Shape[] {picture}, sel.getShapes());

        GelFrame frame = new GelFrame();
        byte[] fopt = rec(3, 1, 0xF00B, fopt(387, 0x123456));
        reader.readGelFrame(frame, null, fopt, 0, fopt.length);
        assertEquals(0x123456, frame.getInt((short) 387));
    }

    @Test
    void dataThatRunsShortIsAFormatError()
    {
        // The FDGG record holds one int where the reader needs more, so reading fails.
        byte[] data = rec(0xF, 0, 0xF000, rec(0, 0, 0xF006, ints(0xC02)));
        assertThrows(FormatException.class,
                () -> new EscherRecordReader(new Listener()).read(new ShapeContext(GROUP), null, data, 0, data.length));
        byte[] dg = rec(0xF, 0, 0xF002, rec(0, 1, 0xF008, ints(5)), new byte[0]);
        // Byte 4 is the low byte of the container's length field.
        dg[4] += 8; // the container claims more than there is
        assertThrows(FormatException.class, () -> {
            EscherRecordReader reader = new EscherRecordReader(new Listener());
            byte[] dgg = dgg();
            reader.read(new ShapeContext(GROUP), null, dgg, 0, dgg.length);
            reader.readDrawing(null, HOST, dg, 0, dg.length);
        });
    }

    /** The data comes 1, 2, 3 or 5 bytes at a time, placed from offset 3, through getMoreBytes. */
    @Test
    void readsDataSplitAcrossRefills() throws Exception
    {
        for (int chunk : new int[] {1, 2, 3, 5})
        {
            ShapeContext ctx = new ShapeContext(GROUP);
            Listener listener = new Listener();
            EscherRecordReader reader = new EscherRecordReader(listener);
            // split places the bytes in listener.buffer from offset 3 and returns the length to
            // pass on; the rest arrives in chunks through getMoreBytes.
            int length = listener.split(dgg(), 3, chunk);
            reader.read(ctx, null, listener.buffer, 3, length);
            assertDrawingGroup(ctx);

            length = listener.split(dg(), 3, chunk);
            Drawing dg = reader.readDrawing(null, HOST, listener.buffer, 3, length);
            assertEquals(3, dg.getShapeCount());
            // The textbox anchor's last byte proves that the final bytes of the stream survived
            // the refills.
            assertEquals(9, ((Anchor) dg.getShapeImpl(2).m_clientAnchor).data[17]);
            assertEquals(0xFF, dg.findShape(dg.mapSpid(1026, reader)).getInt((short) 385));
        }
    }

    /** With a listener that keeps a recovery cookie, file spids map to new spids through its cache. */
    @Test
    void recoveryMapsFileSpidsThroughTheRunawayCache() throws Exception
    {
        class Holder extends Listener implements RecoveryCookieHolder
        {
            Object cookie;

            public Object getFileRecoveryCookie()
            {
                return cookie;
            }

            public void setFileRecoveryCookie(Object cookie)
            {
                this.cookie = cookie;
            }
        }
        ShapeContext ctx = new ShapeContext(GROUP);
        EscherRecordReader reader = new EscherRecordReader(new Holder());
        byte[] data = dgg();
        reader.read(ctx, null, data, 0, data.length);
        // The cluster list stays empty as well, so spids are handed out afresh rather than taken
        // from the file.
        assertEquals(0, ctx.m_spidMax); // FDGG not trusted
        assertTrue(ctx.m_clusters.isEmpty());
        data = dg();
        Drawing dg = reader.readDrawing(null, HOST, data, 0, data.length);
        Spid spid = dg.mapSpid(1026, reader);
        // The mapping is cached: the same file spid gives back the same Spid object.
        assertSame(spid, dg.mapSpid(1026, reader));
        assertEquals(1024 + 2, spid.getSpid()); // third spid handed out by the drawing's factory
        assertTrue(dg.findShape(spid) instanceof BasicShape);
        // A file spid that appears nowhere in the drawing still gets a new spid from the same
        // factory.
        assertEquals(1024 + 6, dg.mapSpid(4242, reader).getSpid());
    }
}
