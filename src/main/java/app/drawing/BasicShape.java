package app.drawing;

import core.FormatException;
import core.ReadStream;

/** A preset shape; kind 0 rectangle, 1 ellipse, 2 line, 3 textbox, 9 freeform, 19 arc. */
public class BasicShape extends Shape
{
    final short m_kind;

    public BasicShape(Drawing dg, int spid, ShapeGroup parent, short kind, ReadStream rs) throws FormatException
    {
        super(dg, spid, parent, rs);
        m_kind = kind;
    }

    public boolean hasClientTextbox()
    {
        return m_kind == 3;
    }

    /** Every kind but the line is filled. */
    public boolean usesFillFormat()
    {
        return m_kind != 2;
    }
}
