package app.drawing;

import core.FormatException;
import core.ReadStream;

/** A shape of a drawing, with its properties. */
public class Shape extends PropertyTable
{
    public boolean m_bFlipH, m_bFlipV;
    final Drawing m_drawing;
    final Spid m_spid;
    final ShapeGroup m_parent;
    geom.Rect m_childAnchor;
    ClientAnchor m_clientAnchor;

    /** A shape of the drawing with the file spid, a child of parent (null for the patriarch). */
    protected Shape(Drawing dg, int spid, ShapeGroup parent, ReadStream rs) throws FormatException
    {
        m_drawing = dg;
        m_parent = parent;
        m_spid = dg.mapSpid(spid, rs);
        if (m_spid == null)
            throw new FormatException();
    }

    /** True for the patriarch and its children; the others sit in a group and have child anchors. */
    public boolean isTopLevel()
    {
        return m_parent == null || m_parent.m_parent == null;
    }

    public ShapeGroup getParentGroupShape()
    {
        return m_parent;
    }

    /** The anchor in the parent group's coordinate space. */
    public void setChildAnchor(geom.Rect anchor)
    {
        m_childAnchor = anchor;
    }

    public void initClientAnchor(ClientAnchor anchor)
    {
        m_clientAnchor = anchor;
    }

    public ClientAnchor getClientAnchorReadOnly()
    {
        return m_clientAnchor;
    }

    public boolean hasClientTextbox()
    {
        return false;
    }

    /** True when a fill format applies to the shape. */
    public boolean usesFillFormat()
    {
        return false;
    }
}
