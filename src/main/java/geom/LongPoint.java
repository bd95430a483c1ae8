/*
 * A mutable point with public long coordinates; set replaces both and offset shifts both by the
 * given deltas.
 */
package geom;

/** A point in long coordinates. */
public class LongPoint
{
    public long x, y;

    public LongPoint(long x, long y)
    {
        this.x = x;
        this.y = y;
    }

    public void set(long x, long y)
    {
        this.x = x;
        this.y = y;
    }

    public void offset(long dx, long dy)
    {
        x += dx;
        y += dy;
    }
}
