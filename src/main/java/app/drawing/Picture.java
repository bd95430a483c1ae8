package app.drawing;

/** An image to draw into a rectangle. */
public class Picture
{
    public final Image image;
    public final geom.Rect bounds;

    public Picture(Image image, geom.Rect bounds)
    {
        this.image = image;
        this.bounds = bounds;
    }
}
