package format;

import undo.CopyContext;
import undo.CopySource;
import undo.PropertyException;
import undo.PropertyObject;

/**
 * Fill format base: fill type, visibility, pattern and shadow with their defined bits. The
 * subclass keeps the colors and the opacity; from them this class resolves the shape's fill.
 */
public abstract class BasicFillFormat extends PropertyObject implements FillModel
{
    /** The patterns of the legacy codes 0x02-0x31, indexed by code - 2 (PatternCache's order). */
    public static final FillModel.EPattern[] m_patterns = {
        ePatternGray50, ePatternGray75, ePatternGray25, ePatternDarkHorizontal, ePatternDarkVertical,
        ePatternDarkDownDiagonal, ePatternDarkUpDiagonal, ePatternDarkGrid, ePatternDarkTrellis,
        ePatternLightHorizontal, ePatternLightVertical, ePatternLightDown, ePatternLightUp,
        ePatternLightGrid, ePatternLightTrellis, ePatternGray125, ePatternGray0625,
        ePattern5Percent, ePattern40Percent, ePattern60Percent, ePattern75Percent, ePattern80Percent,
        ePattern90Percent, ePatternLargeCheckerBoard, ePatternLargeGrid, ePatternDottedGrid,
        ePatternHorizontalBrick, ePatternDiagonalBrick, ePatternNarrowVertical, ePatternNarrowHorizontal,
        ePatternDashedVertical, ePatternDashedHorizontal, ePatternWideDownwardDiagonal,
        ePatternWideUpwardDiagonal, ePatternDashedDownwardDiagonal, ePatternDashedUpwardDiagonal,
        ePatternSolidDiamond, ePatternOutlinedDiamond, ePatternDottedDiamond, ePatternLargeConfetti,
        ePatternSmallConfetti, ePatternZigZag, ePatternDivot, ePatternWave, ePatternShingle,
        ePatternWeave, ePatternPlaid, ePatternSphere,
    };

    private final FillModel.Owner m_owner;
    protected int fillType;
    protected boolean visible = true;
    protected FillModel.EPattern pattern;
    private boolean m_bShadow;

    protected BasicFillFormat(FillModel.Owner owner)
    {
        m_owner = owner;
    }

    public FillModel.Palette getPalette()
    {
        return m_owner.getPalette();
    }

    public abstract boolean isAuto();
    public abstract void setAuto(boolean value);
    public abstract double getOpacity();
    public abstract ShapeColor getBackColor();
    public abstract ShapeColor getBackColorIndex();
    public abstract ShapeColor getForeColor();
    public abstract ShapeColor getForeColorIndex();
    public abstract boolean isBackColorIndex();
    public abstract boolean isForeColorIndex();
    public abstract void setBackColor(ShapeColor color);
    public abstract void setBackColorIndex(ShapeColor color);
    public abstract void setForeColor(ShapeColor color);
    public abstract void setForeColorIndex(ShapeColor color);
    public abstract void setVisible(boolean visible);

    public void setSolid()
    {
        setVisible(true);
        fillType = eFillSolid;
        setDefineProp(eFillType, true);
    }

    public void setPattern(FillModel.EPattern pattern)
    {
        setVisible(true);
        this.pattern = pattern;
        fillType = eFillPatterned;
        setDefineProp(eFillType, true);
    }

    /** Applies a legacy code: 0 hides the fill, 1 is solid, the others are patterns. */
    public void setPattern(short pattern) throws PropertyException
    {
        if (pattern == 0)
            setVisible(false);
        else if (pattern == 1)
            setSolid();
        else
            setPattern(getEPattern(pattern));
    }

    /** Applies a legacy code with its palette colors (the colors first, as code 0 hides the fill). */
    public void setPattern(short pattern, ShapeColor foreColor, ShapeColor backColor) throws PropertyException
    {
        setForeColorIndex(foreColor);
        setBackColorIndex(backColor);
        setPattern(pattern);
    }

    public void addPattern(short pattern, ShapeColor foreColor, ShapeColor backColor) throws PropertyException
    {
        setPattern(pattern, foreColor, backColor);
    }

    /** The pattern of legacy codes 0x02-0x12. */
    public FillModel.EPattern getEPattern(short pattern) throws PropertyException
    {
        if (pattern < 2 || pattern > 0x12)
            throw new PropertyException();
        return m_patterns[pattern - 2];
    }

    public void validateProperty(PropertyObject.EProperty prop) throws PropertyException
    {
        if (!(prop instanceof FillModel.EProperty))
            throw new PropertyException();
    }

    public void copy(CopySource other, CopyContext context)
    {
        super.copy(other, context);
        BasicFillFormat from = (BasicFillFormat) other;
        fillType = from.fillType;
        visible = from.visible;
        pattern = from.pattern;
        m_bShadow = from.m_bShadow;
    }

    // ShapeProperties ......................................................................

    public boolean isFillUsed()
    {
        return visible;
    }

    /** A fill format draws no line. */
    public boolean isLineUsed()
    {
        return false;
    }

    /** The resolved fill, or null when the fill is hidden. */
    public geom.Fill getFill()
    {
        return visible ? new geom.Fill(fillType, getForeColor().getRGB(), getBackColor().getRGB(), getOpacity()) : null;
    }

    /** A fill format has no pen. */
    public geom.Pen getPen()
    {
        return null;
    }

    public boolean isDefaultFormat()
    {
        return m_defined == 0;
    }

    /** The default shape fill of Excel 2007: solid accent blue. */
    public void setExcel2007ShapePropertiesDefaults()
    {
        setSolid();
        setForeColor(new ShapeColor(0x4F81BD, -1));
    }

    public boolean isShadow()
    {
        return m_bShadow;
    }

    public void setShadow(boolean bShadow)
    {
        m_bShadow = bShadow;
    }
}
