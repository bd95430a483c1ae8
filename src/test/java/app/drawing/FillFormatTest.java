/*
 * Tests FillFormat as it loads fill properties from a shape's property table, merges further
 * shapes and writes only the values they share. Further tests cover writing and reading back each
 * fill kind, legacy pattern codes, the MSO colour encoding, and cloning. Every fill is owned by a
 * chart in a fresh book, which supplies the palette for colour mapping. The instance initializer
 * gives the chart a drawing on ctx, so images that fills create go into ctx's image table.
 */
package app.drawing;

import static org.junit.jupiter.api.Assertions.*;

import core.ReadStream;
import format.FillModel;
import format.ShapeColor;
import org.junit.jupiter.api.Test;
import undo.BasicCopyContext;
import undo.PropertyException;

class FillFormatTest
{
    final ShapeContext ctx = new ShapeContext(EscherRecordReaderTest.GROUP);
    /** A book's chart owns the fills: the book's palette, the drawing group of the chart's drawing. */
    final chart.Chart owner = new chart.Chart(new R.Book());
    {
        // Links ctx to the owning chart before any fill is created.
        owner.createDrawing(ctx, 2, () -> null);
    }

    static Shape shape(Drawing dg, int spid, int kind) throws Exception
    {
        // Builds a shape of the given kind in the drawing.
        return new BasicShape(dg, spid, null, (short) kind, (ReadStream) () -> null);
    }

    /** Loading from one rectangle, merging a second (a line is skipped) and writing a third. */
    @Test
    void mergesShapesAndWritesWhatTheyShare() throws Exception
    {
        ReadStream rs = () -> null;
        // Registers drawing 1's spid cluster before the drawing is built.
        ctx.addCluster(ctx.getSpidFactory(1, rs), 1, rs);
        Drawing dg = new Drawing(ctx, 1, rs);
        Shape a = shape(dg, 1025, 0), b = shape(dg, 1026, 0), line = shape(dg, 1027, 2), c = shape(dg, 1028, 0);
        a.putInt((short) 385, 0x0000FF);
        b.putInt((short) 385, 0xFF0000);
        line.putInt((short) 386, 0);
        for (Shape s : new Shape[] {a, b})
            s.putDouble((short) 386, 0.5);
        c.putInt((short) 385, 0x00FF00);
        FillFormat fill = new FillFormat(owner);
        // put loads from a and each add merges another shape; the line, of kind 2, is skipped, so
        // it does not disturb the shared opacity.
        fill.put(a);
        fill.add(b);
        fill.add(line);
        // get writes only the values that a and b share: the 0.5 opacity is written, while their
        // colours differ and c keeps its green.
        fill.get(c);
        assertEquals(0x00FF00, c.getInt((short) 385)); // colors differ: not written
        assertEquals(0.5, c.getDouble((short) 386));
        assertEquals(0, c.getInt((short) 384));
        // a stores 0x0000FF, which reads back as RGB 0xFF0000 because the table keeps colours with
        // red in the low byte, as getRGB(0x123456) giving 0x563412 shows below.
        assertEquals(0xFF0000, new FillFormatTest().loaded(a).getForeColor().getRGB());
    }

    FillFormat loaded(PropertyTable table)
    {
        FillFormat fill = new FillFormat(owner);
        fill.putProperties(table);
        return fill;
    }

    /** Each fill kind is written to a table and read back; OfficeArt types 4-8 are gradients. */
    @Test
    void eachFillKindRoundTrips()
    {
        FillFormat solid = new FillFormat(owner), pattern = new FillFormat(owner), gradient = new FillFormat(owner),
                texture = new FillFormat(owner);
        solid.setSolid();
        solid.setForeColor(new ShapeColor(0xFF0000, 0));
        solid.setOpacity(0.25);
        pattern.setPattern(FillModel.ePatternWave);
        gradient.setTwoColorGradient(FillStyle.eGradientVertical, (short) 2);
        texture.setPresetTexture(FillStyle.eTextureOak);
        // The value expected in property 384 for solid, pattern, gradient and texture, in that
        // order; each is checked after writing and again after reading back.
        int[] types = {0, 1, 4, 2};
        FillFormat[] fills = {solid, pattern, gradient, texture};
        for (int i = 0; i < fills.length; i++) {
            GelFrame table = new GelFrame(), again = new GelFrame();
            fills[i].getProperties(table);
            assertEquals(types[i], table.getInt((short) 384));
            loaded(table).getProperties(again);
            assertEquals(types[i], again.getInt((short) 384));
        }
        GelFrame table = new GelFrame();
        solid.getProperties(table);
        // Red is written with its bytes swapped, as 0x0000FF.
        assertEquals(0x0000FF, table.getInt((short) 385));
        assertEquals(0.25, loaded(table).getOpacity());
        pattern.getProperties(table);
        // The pattern writes 1 to property 390 and loads back under the name wave.
        assertEquals(1, table.getInt((short) 390));
        assertEquals("wave", loaded(table).getPatternName());
        // After all four fills only one image entry exists in the table.
        assertEquals(1, ctx.m_imageTable.getSize());

        // Loading types 5, 6 and 8 gives gradients that write back as 4, while type 3 writes back
        // as 3.
        for (int type : new int[] {3, 5, 6, 8}) {
            GelFrame in = new GelFrame(), out = new GelFrame();
            in.putInt((short) 384, type);
            FillFormat fill = loaded(table);
            fill.putProperties(in);
            fill.getProperties(out);
            assertEquals(type == 3 ? 3 : 4, out.getInt((short) 384));
        }
    }

    @Test
    void legacyCodesPickPatternsGradientsAndTextures() throws Exception
    {
        FillFormat fill = new FillFormat(owner);
        // Each of these legacy codes reads back unchanged from getCompatGradient; the last one,
        // 0x3c, leaves the from-corner gradient style.
        for (int code : new int[] {0x33, 0x37, 0x3a, 0x3c}) {
            fill.setPattern((short) code);
            assertEquals(code, fill.getCompatGradient());
        }
        assertEquals(FillStyle.eGradientFromCorner, fill.getGradientStyle());
        // Code 0x45 picks a preset texture, and palette index 3 as back colour gives RGB 0x00FF00.
        fill.setPattern((short) 0x45, new ShapeColor(2), new ShapeColor(3));
        assertEquals(ETexture.GreenMarble, fill.getPresetTexture());
        assertEquals(0x00FF00, fill.getBackColor().getRGB());
        fill.setPattern((short) 0x20);
        assertEquals("dashVert", fill.getPatternName());
        fill.setPattern((short) 5);
        assertEquals("dkHorz", fill.getPatternName());
        // Code 0 turns the fill off, while an unknown code such as 0x99 throws.
        fill.setPattern((short) 0);
        assertFalse(fill.isFillUsed());
        assertThrows(PropertyException.class, () -> fill.setPattern((short) 0x99));
    }

    @Test
    void colorsUseTheMsoEncoding()
    {
        FillModel.Palette palette = owner.getPalette();
        // Palette indexes 1 and 12 encode as 0x08000041 and 0x0800000C, and decoding 0x08000002
        // gives palette red.
        assertEquals(0x08000041, MsoColors.getMsoColor(palette, 1));
        assertEquals(0x0800000C, MsoColors.getMsoColor(palette, 12));
        assertEquals(0xFF0000, MsoColors.getRGB(palette, 0x08000002, 0));
        assertEquals(0x563412, MsoColors.getRGB(palette, 0x123456, 0));
        // A value the palette cannot decode gives the supplied default, here 7.
        assertEquals(7, MsoColors.getRGB(palette, 0x10000001, 7));
        // The stored 0x0000FF is RGB red, which is palette index 10; a colour with no palette
        // match gives the default, 5.
        assertEquals(10, MsoColors.getPaletteIndex(palette, 0x0000FF, 5));
        assertEquals(5, MsoColors.getPaletteIndex(palette, 0x123456, 5));

        FillFormat fill = new FillFormat(owner);
        // An automatic fill reports white as its foreground colour.
        fill.setAuto(true);
        assertTrue(fill.isAuto());
        assertEquals(0xFFFFFF, fill.getForeColor().getRGB());
        fill.setAuto(false);
        assertFalse(fill.isAuto());
        fill.setForeColor(new ShapeColor(0xFF0000, 0));
        GelFrame table = new GelFrame();
        // Rewrites the colour in palette form, so red becomes 0x0800000A.
        fill.updateMSOColors(table);
        assertEquals(0x0800000A, table.getInt((short) 385)); // red is palette index 10
    }

    @Test
    void copyKeepsEveryField()
    {
        FillFormat fill = new FillFormat(owner);
        fill.setTwoColorGradient(FillStyle.eGradientFromCenter, (short) 2);
        fill.setOpacity(0.5);
        // The clone keeps the gradient style, the opacity and the gradient type.
        FillFormat copy = (FillFormat) fill.clone(new BasicCopyContext(0));
        GelFrame table = new GelFrame();
        copy.getProperties(table);
        assertEquals(0.5, table.getDouble((short) 386));
        assertEquals(FillStyle.eGradientFromCenter, copy.getGradientStyle());
        assertEquals(4, table.getInt((short) 384));
    }
}
