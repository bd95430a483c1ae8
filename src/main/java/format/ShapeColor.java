package format;

/** A color given as RGB (0xRRGGBB) and an index; a palette color made from its index alone has RGB 0. */
public class ShapeColor
{
    private final int m_rgb;
    private final int m_index;

    public ShapeColor(int paletteIndex)
    {
        this(0, paletteIndex);
    }

    public ShapeColor(int rgb, int index)
    {
        m_rgb = rgb;
        m_index = index;
    }

    public int getRGB()
    {
        return m_rgb;
    }

    public int getIndex()
    {
        return m_index;
    }
}
