package app.drawing;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ImageListTest
{
    /** After a recount, compact drops unreferenced images at the end and frees the data of the others. */
    @Test
    void compactAfterRecount() throws Exception
    {
        ShapeContext ctx = new ShapeContext(EscherRecordReaderTest.GROUP);
        byte[] dgg = EscherRecordReaderTest.dgg();
        new EscherRecordReader(new OfficeArt.Listener()).read(ctx, null, dgg, 0, dgg.length);
        ImageList images = ctx.m_imageTable;
        images.clearRefCounts();
        images.getImage(1).refCount++;
        images.compact();
        assertEquals(2, images.getSize());
        assertNull(images.getImage(0).m_data);
        assertNotNull(images.getImage(1).m_data);
    }
}
