package geom;

/** The fill of a shape as its format resolves it. */
public class Fill extends format.Fill
{
    public Fill(int type, int foreColor, int backColor, double opacity)
    {
        this.type = type;
        this.foreColor = foreColor;
        this.backColor = backColor;
        this.opacity = opacity;
    }
}
