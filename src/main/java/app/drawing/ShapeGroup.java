package app.drawing;

import core.FormatException;
import core.ReadStream;

import java.util.ArrayList;

/** A group of shapes with its own coordinate space; the drawing's patriarch is one. */
public class ShapeGroup extends Shape
{
    geom.Rect m_coordinates;
    final ArrayList<Shape> m_children = new ArrayList<>();

    public ShapeGroup(Drawing dg, int spid, ShapeGroup parent, ReadStream rs) throws FormatException
    {
        super(dg, spid, parent, rs);
    }

    public void setCoordinateSpace(geom.Rect coordinates)
    {
        m_coordinates = coordinates;
    }

    /** Adds the shape as the first (bottom) child when bFirst, else as the last, and maps its spid. */
    public void addChild(Shape sp, boolean bFirst)
    {
        m_children.add(bFirst ? 0 : m_children.size(), sp);
        m_drawing.register(sp);
    }
}
