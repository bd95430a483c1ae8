package app.drawing;

import core.CopyInfo;
import core.FormatException;
import core.ReadStream;
import undo.CopyContext;

import java.lang.ref.WeakReference;

/** A shape of a drawing, with its properties. */
public class Shape extends PropertyTable implements Cloneable, DrawingObject
{
    public boolean m_bFlipH, m_bFlipV;
    Drawing m_drawing;
    Spid m_spid;
    ShapeGroup m_parent;
    geom.Rect m_childAnchor;
    ClientAnchor m_clientAnchor;
    /** Set while the anchor is shared with a copy (or its original): it is then not written to. */
    private boolean m_bSharedAnchor;
    private int m_copyHint;
    WeakShapeViewRef m_viewRef;
    /** The shape's rectangle while it is on the clipboard. */
    geom.LongRect bounds;

    /** The view of a shape, held weakly: the shape does not keep its view alive. */
    public static class WeakShapeViewRef extends WeakReference<ShapeView>
    {
        WeakShapeViewRef(ShapeView view)
        {
            super(view);
        }

        public ShapeView getShapeView()
        {
            return get();
        }
    }

    /** A shape of the drawing with the file spid, a child of parent (null for the patriarch). */
    protected Shape(Drawing dg, int spid, ShapeGroup parent, ReadStream rs) throws FormatException
    {
        this(dg, dg.mapSpid(spid, rs), parent);
        if (m_spid == null)
            throw new FormatException();
    }

    /** A new shape of the drawing with the spid, a child of parent. */
    protected Shape(Drawing dg, Spid spid, ShapeGroup parent)
    {
        m_drawing = dg;
        m_spid = spid;
        m_parent = parent;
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

    /**
     * The anchor to change (bReadOnly false): null while the shape shares its anchor with a copy, so
     * the client makes a new one. releaseClientAnchor(false) ends the change.
     */
    public ClientAnchor getClientAnchor(boolean bReadOnly)
    {
        return bReadOnly || !m_bSharedAnchor ? m_clientAnchor : null;
    }

    /** Ends a change begun by getClientAnchor(false): the anchor set since is the shape's own. */
    public void releaseClientAnchor(boolean bReadOnly)
    {
        if (!bReadOnly)
            m_bSharedAnchor = false;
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

    public WeakShapeViewRef getShapeViewRef()
    {
        return m_viewRef;
    }

    //--------------------------------------------------------------------------------------------
    // copies

    /** A copy with its own properties and the anchor shared, and no view. */
    private Shape copyShape()
    {
        Shape copy;
        try {
            copy = (Shape) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
        copy.copyProperties(this);
        copy.m_bSharedAnchor = m_bSharedAnchor = true;
        copy.m_viewRef = null;
        return copy;
    }

    /**
     * A new shape like this one, with a new spid from the drawing that the copy operation maps this
     * shape's drawing to, as a top-level shape there (not yet added).
     */
    public Object clone(CopyInfo copyInfo)
    {
        Shape copy = copyShape();
        copy.m_drawing = (Drawing) copyInfo.getCopy(m_drawing);
        copy.m_spid = copy.m_drawing.getHandleFactory().createSpid();
        copy.m_parent = copy.m_drawing.m_patriarch;
        copy.m_copyHint = 0;
        copyInfo.putCopy(this, copy);
        return copy;
    }

    /**
     * The saved state of this shape in a snapshot: the shape itself when its copy hint is the
     * operation's (shared), else a copy of its properties and anchor.
     */
    Shape getDstCopy(CopyInfo copyInfo)
    {
        Shape copy = (Shape) copyInfo.getCopy(this);
        if (copy == null) {
            copy = m_copyHint != 0 && m_copyHint == copyInfo.getHint() ? this : copyShape();
            copyInfo.putCopy(this, copy);
        }
        return copy;
    }

    /** Restores the properties, anchor and flips saved in the state from. */
    void copy(Shape from, CopyInfo copyInfo)
    {
        copyProperties(from);
        m_clientAnchor = from.m_clientAnchor;
        m_bSharedAnchor = from.m_bSharedAnchor = true;
        m_bFlipH = from.m_bFlipH;
        m_bFlipV = from.m_bFlipV;
        copyInfo.putCopy(from, this);
    }

    /** The counterpart of this shape in the copy operation (its saved state, or the shape restored from it), or null. */
    public Object getUndoRef(CopyContext copyContext)
    {
        return copyContext.getCopy(this);
    }

    public void setCopyHint(int hint)
    {
        m_copyHint = hint;
    }
}
