/*
 * Tests MarginProperties on shapes of kind 3: it loads from a, merges b, skips a rectangle of kind
 * 0, and writes the shared result to out. The callback records each property the merge defines,
 * which comes to five entries.
 */
package app.drawing;

import static org.junit.jupiter.api.Assertions.*;

import core.ReadStream;
import org.junit.jupiter.api.Test;

class MarginPropertiesTest
{
    /** Margins load as points from EMU, merge over textboxes, and write back as EMU; other shapes are skipped. */
    @Test
    void marginsArePointsOverEmu() throws Exception
    {
        ReadStream rs = () -> null;
        ShapeContext ctx = new ShapeContext(EscherRecordReaderTest.GROUP);
        ctx.addCluster(ctx.getSpidFactory(1, rs), 1, rs);
        Drawing dg = new Drawing(ctx, 1, rs);
        Shape a = new BasicShape(dg, 1025, null, (short) 3, rs), b = new BasicShape(dg, 1026, null, (short) 3, rs);
        Shape rect = new BasicShape(dg, 1027, null, (short) 0, rs), out = new BasicShape(dg, 1028, null, (short) 3, rs);
        // 127000 EMU is 10 points at 12700 EMU per point.
        a.putInt((short) 129, 127000);
        b.putInt((short) 129, 127000);
        // b's value 0 for property 130 differs from a's, so the merge leaves out's 1 alone.
        b.putInt((short) 130, 0);
        rect.putInt((short) 131, 0);
        // The flag is set on b alone, so the merged value is not written to out and b keeps its
        // own.
        b.putBool((short) 188, true);
        out.putInt((short) 130, 1);
        java.util.List<Object> defined = new java.util.ArrayList<>();
        MarginProperties margins = new MarginProperties((child, prop) -> defined.add(prop));
        margins.put(a);
        margins.add(b);
        // A rectangle of kind 0 is skipped, so its property 131 has no effect.
        margins.add(rect);
        margins.get(out);
        assertEquals(5, defined.size());
        assertEquals(127000, out.getInt((short) 129)); // 10 pt
        assertEquals(91440, out.getInt((short) 131));  // default 7.2 pt written back
        assertEquals(1, out.getInt((short) 130));      // top differed: not written
        assertFalse(out.getBool((short) 188));
        assertTrue(b.getBool((short) 188));
    }
}
