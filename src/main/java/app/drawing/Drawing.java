package app.drawing;

import core.CopyInfo;
import core.Copyable;
import core.CopyableObject;
import core.InvalidArgumentException;
import core.ObjectList;
import core.ReadStream;
import core.Uid;
import graphics.ImageFormat;
import undo.CopyContext;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;

/**
 * A drawing (OfficeArt dg): the patriarch group and its shape tree, mapped by spid. Its copy is a
 * snapshot of its top-level shapes (each saved as Shape.getDstCopy gives it); copying a snapshot
 * back restores them, the views of the shapes it drops leaving their painters and those it brings
 * back asked for again.
 */
public class Drawing extends CopyableObject
{
    public final ShapeContext m_dgg;
    final int m_dgid;
    private final SpidFactory m_factory;
    ShapeGroup m_patriarch;
    private final HashMap<Spid, Shape> m_shapes = new HashMap<>();
    final ObjectList m_fridChanges = new ObjectList(ShapeFridChange.class);
    private int m_copyHint;
    /** In a snapshot: the top-level shapes, and the saved state of each (null when shared). */
    private Shape[] m_saved, m_states;

    public Drawing(ShapeContext dgg, int dgid, ReadStream rs)
    {
        m_dgg = dgg;
        m_dgid = dgid;
        m_factory = dgg.getSpidFactory(dgid, rs);
    }

    public SpidFactory getHandleFactory()
    {
        return m_factory;
    }

    /**
     * The spid of a file spid: in recovery the same file spid gives the same new spid, else the
     * slot of its cluster; null when the cluster is unknown.
     */
    public Spid mapSpid(int spid, ReadStream rs)
    {
        if (SpidHolder.RunawaySpids.hasRunawayCookie(rs))
            return SpidHolder.RunawaySpids.getOrCreateSpid(m_factory, spid, rs);
        ShapeArray array = m_dgg.m_clusterIndex.get(spid >>> 10);
        return array == null ? null : array.getOrCreate(spid & 0x3FF, rs);
    }

    public Shape findShape(Spid spid)
    {
        return spid == null ? null : m_shapes.get(spid);
    }

    void register(Shape sp)
    {
        m_shapes.put(sp.m_spid, sp);
    }

    public void addFridChange(ShapeFridChange change, ReadStream rs)
    {
        m_fridChanges.add(change);
    }

    /** The first group added is the patriarch; later shapes become its children. */
    public void addShape(Shape sp, ReadStream rs)
    {
        if (m_patriarch == null && sp instanceof ShapeGroup) {
            m_patriarch = (ShapeGroup) sp;
            register(sp);
        } else {
            m_patriarch.addChild(sp, false);
        }
    }

    /** Adds the shape on top of the others; the active client asks its host for the shape's view. */
    public void addShape(Shape sp)
    {
        addShape(sp, null);
        showView(sp);
    }

    /** Deletes the shape; its view leaves its painter. */
    public void deleteShape(Shape sp)
    {
        m_patriarch.m_children.remove(sp);
        m_shapes.remove(sp.m_spid);
        dropView(sp);
    }

    /** Has the client that shows this drawing ask its host for the view of the shape, unless it has one. */
    private void showView(Shape sp)
    {
        Workbook wb = m_dgg.m_client;
        if (sp.m_viewRef == null && wb != null && wb.workbookDrawing.getActiveDrawing() == this)
            wb.drawingView.newShapeView(sp, wb.drawingView.getAdapter());
    }

    /** Takes the shape's view off its painter. */
    private static void dropView(Shape sp)
    {
        ShapeView view = sp.m_viewRef == null ? null : sp.m_viewRef.getShapeView();
        if (view != null)
            view.getPainter().removeShapeView(view);
        sp.m_viewRef = null;
    }

    /**
     * Adds a picture of the image data (PNG or JPEG) at the anchor, on top of the other shapes. The
     * image goes into the group's image table unless an equal one is there.
     */
    public Shape addPicture(byte[] data, ClientAnchor anchor) throws InvalidArgumentException
    {
        ImageFormat format;
        if (data.length > 3 && (data[0] & 0xFF) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G')
            format = ImageFormat.PNG;
        else if (data.length > 1 && (data[0] & 0xFF) == 0xFF && (data[1] & 0xFF) == 0xD8)
            format = ImageFormat.JPEG;
        else
            throw new InvalidArgumentException();
        Uid uid = new Uid();
        try {
            System.arraycopy(MessageDigest.getInstance("MD5").digest(data), 0, uid.m_bytes, 0, 16);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        ImageList images = m_dgg.m_imageTable;
        int index = images.makeNewIndex(new Image(data, format, "", (short) 0, 0, uid, new Uid(), false,
                m_dgg.getGroup(), (char) 0xFF));
        images.getImage(index).refCount++;
        PictureShape sp = new PictureShape(this, m_factory.createSpid(), m_patriarch);
        sp.putBlipID((short) 260, index + 1);
        sp.initClientAnchor(anchor);
        addShape(sp);
        return sp;
    }

    /** Has the active client show the shapes where their anchors now put them. */
    public void invalidateObjLayout()
    {
        Workbook wb = m_dgg.m_client;
        if (wb != null && wb.workbookDrawing.getActiveDrawing() == this)
            wb.drawingView.invalidate();
    }

    /** The number of top-level shapes (the patriarch's children). */
    public int getShapeCount()
    {
        return m_patriarch == null ? 0 : m_patriarch.m_children.size();
    }

    public Shape getShapeImpl(int i)
    {
        return m_patriarch.m_children.get(i);
    }

    //--------------------------------------------------------------------------------------------
    // snapshots

    private Drawing(Drawing from)
    {
        m_dgg = from.m_dgg;
        m_dgid = from.m_dgid;
        m_factory = from.m_factory;
    }

    protected CopyableObject createCopy(CopyInfo copyInfo)
    {
        return new Drawing(this);
    }

    /** The drawing itself when its copy hint is the operation's (shared), else its snapshot. */
    public Object getDstCopy(CopyInfo copyInfo)
    {
        if (copyInfo.getCopy(this) == null && m_copyHint != 0 && m_copyHint == copyInfo.getHint())
            copyInfo.putCopy(this, this);
        return super.getDstCopy(copyInfo);
    }

    /** Takes a snapshot of the live drawing src, or restores this live drawing from the snapshot src. */
    protected void copyState(Copyable src, CopyInfo copyInfo)
    {
        super.copyState(src, copyInfo);
        Drawing from = (Drawing) src;
        if (from.m_saved == null) {
            int n = from.getShapeCount();
            m_saved = new Shape[n];
            m_states = new Shape[n];
            for (int i = 0; i < n; i++) {
                Shape sp = m_saved[i] = from.getShapeImpl(i);
                Shape state = sp.getDstCopy(copyInfo);
                m_states[i] = state == sp ? null : state;
            }
        } else {
            for (Shape sp : m_patriarch.m_children) {
                m_shapes.remove(sp.m_spid);
                if (!Arrays.asList(from.m_saved).contains(sp))
                    dropView(sp);
            }
            m_patriarch.m_children.clear();
            for (int i = 0; i < from.m_saved.length; i++) {
                if (from.m_states[i] != null)
                    from.m_saved[i].copy(from.m_states[i], copyInfo);
                m_patriarch.addChild(from.m_saved[i], false);
                showView(from.m_saved[i]);
            }
        }
    }

    /** The counterpart of this drawing in the copy operation (its snapshot, or the drawing restored from it), or null. */
    public Object getUndoRef(CopyContext copyContext)
    {
        return copyContext.getCopy(this);
    }

    public void setCopyHint(int hint)
    {
        m_copyHint = hint;
    }

    public int getCopyHint()
    {
        return m_copyHint;
    }
}
