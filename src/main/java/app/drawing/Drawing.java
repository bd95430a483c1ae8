package app.drawing;

import core.ObjectList;
import core.ReadStream;

import java.util.HashMap;

/** A drawing (OfficeArt dg): the patriarch group and its shape tree, mapped by spid. */
public class Drawing
{
    public final ShapeContext m_dgg;
    final int m_dgid;
    private final SpidFactory m_factory;
    ShapeGroup m_patriarch;
    private final HashMap<Spid, Shape> m_shapes = new HashMap<>();
    final ObjectList m_fridChanges = new ObjectList(ShapeFridChange.class);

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

    /** The number of top-level shapes (the patriarch's children). */
    public int getShapeCount()
    {
        return m_patriarch == null ? 0 : m_patriarch.m_children.size();
    }

    public Shape getShapeImpl(int i)
    {
        return m_patriarch.m_children.get(i);
    }
}
