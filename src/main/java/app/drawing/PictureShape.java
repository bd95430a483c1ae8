package app.drawing;

import core.FormatException;
import core.ReadStream;

/** A picture: its blip property (pib, 260) names its image in the group's image table. */
public class PictureShape extends Shape
{
    public PictureShape(Drawing dg, int spid, ShapeGroup parent, ReadStream rs) throws FormatException
    {
        super(dg, spid, parent, rs);
    }

    /** A new picture of the drawing with the spid, a child of parent. */
    PictureShape(Drawing dg, Spid spid, ShapeGroup parent)
    {
        super(dg, spid, parent);
    }
}
