package shapes;

import app.drawing.Drawing;
import app.drawing.Shape;
import app.drawing.ShapeGroup;
import core.FormatException;
import core.ReadStream;

/** A placeholder for a host control: the client data replaces it, or the shape is dropped. */
public class Stub extends Shape
{
    public Stub(Drawing dg, int spid, ShapeGroup parent, ReadStream rs) throws FormatException
    {
        super(dg, spid, parent, rs);
    }
}
