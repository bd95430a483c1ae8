/*
 * A mutable rectangle with public int edges, which the constructor stores as given without
 * ordering them.
 */
package geom;

/** A rectangle in integer coordinates. */
public class Rect
{
    public int left, top, right, bottom;

    public Rect(int left, int top, int right, int bottom)
    {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
