package app.drawing;

import core.CopyInfo;
import core.FormatException;
import core.ReadStream;

import java.util.ArrayList;

/** A group of shapes with its own coordinate space; the drawing's patriarch is one. */
public class ShapeGroup extends Shape
{
    geom.Rect m_coordinates;
    ArrayList<Shape> m_children = new ArrayList<>();

    public ShapeGroup(Drawing dg, int spid, ShapeGroup parent, ReadStream rs) throws FormatException
    {
        super(dg, spid, parent, rs);
    }

    /** A new group of the drawing with the spid, a child of parent (null for a patriarch). */
    ShapeGroup(Drawing dg, Spid spid, ShapeGroup parent)
    {
        super(dg, spid, parent);
    }

    /** A new group like this one with new copies of its children (see Shape.clone). */
    public Object clone(CopyInfo copyInfo)
    {
        ShapeGroup copy = (ShapeGroup) super.clone(copyInfo);
        copy.m_children = new ArrayList<>();
        for (Shape child : m_children) {
            Shape c = (Shape) child.clone(copyInfo);
            c.m_parent = copy;
            copy.addChild(c, false);
        }
        return copy;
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
