package common;

import core.CopyInfo;

/** A point in cell units: x is the column, y the row. */
public class IntPoint implements Cloneable
{
    public int x, y;

    public IntPoint()
    {
    }

    public void set(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    public void copy(IntPoint src)
    {
        set(src.x, src.y);
    }

    public void copy(IntPoint src, CopyInfo copyInfo)
    {
        copy(src);
    }

    @Override
    public Object clone()
    {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e);
        }
    }
}
