package format;

/** How a line is drawn: color (0xRRGGBB) and width in points. */
public class Pen
{
    public int color;
    public double width;
}
