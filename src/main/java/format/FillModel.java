/*
 * Defines what fill formats share: the fill-type numbers BasicFillFormat stores and passes on to
 * geom.Fill, the property keys it marks as defined, and the pattern constants its legacy codes map
 * onto. Palette and Owner let a format reach colors through the object that owns it. Each constant
 * is an implicitly static final interface field, created once, so every key and pattern is a
 * single shared object.
 */
package format;

/**
 * The fill model: fill types, the property keys of a fill format, and the 8x8 patterns (each row
 * a byte, top row in the high byte, a set bit drawn in the fore color) of legacy codes 0x02-0x31.
 */
public interface FillModel
{
    /** A color palette: the RGB (0xRRGGBB) of each index. */
    interface Palette
    {
        int getRGB(int index);
    }

    /** The owner of a fill format, which gives it its palette. */
    interface Owner
    {
        /**
         * BasicFillFormat.getPalette calls this anew each time, so a format keeps no palette of
         * its own.
         */
        Palette getPalette();
    }

    /**
     * A named 8x8 bit pattern; the constructor is private, so only FillModel's own initializers
     * can create instances.
     */
    final class EPattern
    {
        private final String m_name;
        /**
         * Row r, counting 0 from the top, is (m_bits >>> (56 - 8 * r)) & 0xFF, so row 7 is the low
         * byte.
         */
        private final long m_bits;

        private EPattern(String name, long bits)
        {
            m_name = name;
            m_bits = bits;
        }

        public String getName()
        {
            return m_name;
        }

        public long getBits()
        {
            return m_bits;
        }
    }

    /**
     * A fill property key; BasicFillFormat.validateProperty throws PropertyException for any key
     * that is not an instance of this class.
     */
    class EProperty extends core.PropertyObject.EProperty
    {
        /**
         * Static, so one counter serves every key rather than one per key.
         */
        private static int s_nNext;

        /**
         * Returns the counter and then increments it, so successive calls on any keys yield 0, 1,
         * 2 and so on.
         */
        public int getNextPosition()
        {
            return s_nNext++;
        }
    }

    /**
     * Values of BasicFillFormat.fillType: setSolid stores eFillSolid, setPattern(EPattern) stores
     * eFillPatterned, and getFill hands the stored number to geom.Fill as its type.
     */
    int eFillSolid = 0;
    int eFillPatterned = 1;
    int eFillGradient = 2;
    int eFillTextured = 3;
    int eFillPicture = 4;

    /**
     * setSolid and setPattern(EPattern) mark eFillType as defined through setDefineProp whenever
     * they set the fill type.
     */
    EProperty eVisible = new EProperty();
    EProperty eFillType = new EProperty();
    EProperty eAuto = new EProperty();
    EProperty eForeColor = new EProperty();
    EProperty eBackColor = new EProperty();
    EProperty eOpacity = new EProperty();

    // codes 0x02-0x12
    EPattern ePatternGray50 = new EPattern("pct50", 0xAA55AA55AA55AA55L);
    EPattern ePatternGray75 = new EPattern("dkGray", 0x77DD77DD77DD77DDL);
    EPattern ePatternGray25 = new EPattern("pct25", 0x8822882288228822L);
    EPattern ePatternDarkHorizontal = new EPattern("dkHorz", 0xFFFF0000FFFF0000L);
    EPattern ePatternDarkVertical = new EPattern("dkVert", 0xCCCCCCCCCCCCCCCCL);
    EPattern ePatternDarkDownDiagonal = new EPattern("dkDnDiag", 0xCC663399CC663399L);
    EPattern ePatternDarkUpDiagonal = new EPattern("dkUpDiag", 0x3366CC993366CC99L);
    EPattern ePatternDarkGrid = new EPattern("smCheck", 0xCCCC3333CCCC3333L);
    EPattern ePatternDarkTrellis = new EPattern("trellis", 0xFF66FF99FF66FF99L);
    EPattern ePatternLightHorizontal = new EPattern("ltHorz", 0xFF000000FF000000L);
    EPattern ePatternLightVertical = new EPattern("ltVert", 0x8888888888888888L);
    EPattern ePatternLightDown = new EPattern("ltDnDiag", 0x8844221188442211L);
    EPattern ePatternLightUp = new EPattern("ltUpDiag", 0x1122448811224488L);
    EPattern ePatternLightGrid = new EPattern("smGrid", 0xFF888888FF888888L);
    EPattern ePatternLightTrellis = new EPattern("cross", 0x8855225588552255L);
    EPattern ePatternGray125 = new EPattern("pct10", 0x8800220088002200L);
    /**
     * Last pattern BasicFillFormat.getEPattern accepts: code 0x12 gives index 0x12 - 2 = 16 of
     * m_patterns, which lists these constants in this order.
     */
    EPattern ePatternGray0625 = new EPattern("pct5x", 0x8000080080000800L);
    // codes 0x13-0x31
    EPattern ePattern5Percent = new EPattern("pct5", 0x8000000008000000L);
    EPattern ePattern40Percent = new EPattern("pct40", 0xAA44AA11AA44AA11L);
    EPattern ePattern60Percent = new EPattern("pct60", 0xEE55BB55EE55BB55L);
    EPattern ePattern75Percent = new EPattern("pct75", 0xDDFF77FFDDFF77FFL);
    EPattern ePattern80Percent = new EPattern("pct80", 0xF7FF7FFFF7FF7FFFL);
    EPattern ePattern90Percent = new EPattern("pct90", 0xFFFFF7FFFFFF7FFFL);
    EPattern ePatternLargeCheckerBoard = new EPattern("lgCheck", 0xF0F0F0F00F0F0F0FL);
    EPattern ePatternLargeGrid = new EPattern("lgGrid", 0xFF80808080808080L);
    EPattern ePatternDottedGrid = new EPattern("dotGrid", 0xAA00800080008000L);
    EPattern ePatternHorizontalBrick = new EPattern("horzBrick", 0xFF808080FF080808L);
    EPattern ePatternDiagonalBrick = new EPattern("diagBrick", 0x8040201008142241L);
    EPattern ePatternNarrowVertical = new EPattern("narVert", 0xAAAAAAAAAAAAAAAAL);
    EPattern ePatternNarrowHorizontal = new EPattern("narHorz", 0xFF00FF00FF00FF00L);
    EPattern ePatternDashedVertical = new EPattern("dashVert", 0xC0C0C0C00C0C0C0CL);
    EPattern ePatternDashedHorizontal = new EPattern("dashHorz", 0xF00000000F000000L);
    EPattern ePatternWideDownwardDiagonal = new EPattern("wdDnDiag", 0xC1E070381C0E0783L);
    EPattern ePatternWideUpwardDiagonal = new EPattern("wdUpDiag", 0x83070E1C3870E0C1L);
    EPattern ePatternDashedDownwardDiagonal = new EPattern("dashDnDiag", 0x8844000011880000L);
    EPattern ePatternDashedUpwardDiagonal = new EPattern("dashUpDiag", 0x1122000088110000L);
    EPattern ePatternSolidDiamond = new EPattern("solidDmnd", 0x10387CFE7C381000L);
    EPattern ePatternOutlinedDiamond = new EPattern("openDmnd", 0x1028448244281000L);
    EPattern ePatternDottedDiamond = new EPattern("dotDmnd", 0x8000220000002200L);
    EPattern ePatternLargeConfetti = new EPattern("lgConfetti", 0x4C0CC0C8191B3010L);
    EPattern ePatternSmallConfetti = new EPattern("smConfetti", 0x8010020140082004L);
    EPattern ePatternZigZag = new EPattern("zigZag", 0x8142241881422418L);
    EPattern ePatternDivot = new EPattern("divot", 0x0010080000201000L);
    EPattern ePatternWave = new EPattern("wave", 0x00304A8500304A85L);
    EPattern ePatternShingle = new EPattern("shingle", 0x03840830C0201008L);
    EPattern ePatternWeave = new EPattern("weave", 0x8850200588412212L);
    EPattern ePatternPlaid = new EPattern("plaid", 0xAA55AA55F0F0F0F0L);
    /**
     * Last entry of m_patterns, at index 47, which is code 47 + 2 = 49, or 0x31.
     */
    EPattern ePatternSphere = new EPattern("sphere", 0x7E8181F9F9F9817EL);
}
