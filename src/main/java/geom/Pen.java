package geom;

/** The line of a shape as its format resolves it. */
public class Pen extends format.Pen
{
    public Pen(int color, double width)
    {
        this.color = color;
        this.width = width;
    }
}
