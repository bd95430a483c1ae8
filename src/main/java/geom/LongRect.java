/*
 * A mutable rectangle with public long edges, all zero at first; offset moves all four edges.
 */
package geom;

/** A rectangle in long coordinates. */
public class LongRect
{
    public long left, top, right, bottom;

    public LongRect()
    {
    }

    public void offset(long dx, long dy)
    {
        left += dx;
        right += dx;
        top += dy;
        bottom += dy;
    }
}
