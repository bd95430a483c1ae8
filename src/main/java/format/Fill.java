package format;

/** How an area is filled: fill type, fore and back colors (0xRRGGBB) and opacity. */
public class Fill
{
    public int type;
    public int foreColor;
    public int backColor;
    public double opacity = 1.0;
}
