package app.drawing;

import core.CopyInfo;
import core.Copyable;
import core.CopyableObject;
import core.LocaleGroup;
import core.ReadStream;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The drawing group (OfficeArt dgg) of a book: its image table (blip store), the spid clusters and
 * their factories, the recently used colors, the drawings and the pattern images. A copy copies
 * the tables (not the drawings).
 */
public class ShapeContext extends CopyableObject
{
    public ImageList m_imageTable = new ImageList();
    public int m_spidMax;
    /** Spid factories by drawing id. */
    public final HashMap<Integer, SpidFactory> m_handleFactories = new HashMap<>();
    /** Clusters by cluster number (spid >> 10). */
    final HashMap<Integer, ShapeArray> m_clusterIndex = new HashMap<>();
    /** Clusters in the order they were added. */
    final ArrayList<ShapeArray> m_clusters = new ArrayList<>();
    public int[] m_mruColors = new int[8];
    public int m_nMruColors, m_nMruPos;
    /** Set while the header/footer drawing is read; its drawing gets no drawing client. */
    public boolean bHeaderFooter;
    /** The group's client: the book's drawing facade, which gives undo clients and clipboard drawings. */
    public Workbook m_client;
    /** The copy hint of an object shared by a copy operation of the same hint rather than copied. */
    public static final int COPY_SUBSET = 1;
    public final PatternCache m_cache = new PatternCache();
    private final ArrayList<Drawing> m_drawings = new ArrayList<>();
    private final LocaleGroup m_group;

    public ShapeContext(LocaleGroup group)
    {
        m_group = group;
    }

    protected CopyableObject createCopy(CopyInfo copyInfo)
    {
        return new ShapeContext(m_group);
    }

    protected void copyState(Copyable src, CopyInfo copyInfo)
    {
        super.copyState(src, copyInfo);
        ShapeContext from = (ShapeContext) src;
        m_imageTable = (ImageList) from.m_imageTable.getDstCopy(copyInfo);
        m_spidMax = from.m_spidMax;
        m_mruColors = from.m_mruColors.clone();
        m_nMruColors = from.m_nMruColors;
        m_nMruPos = from.m_nMruPos;
        from.m_handleFactories.forEach((dgid, f) -> m_handleFactories.put(dgid, (SpidFactory) f.getDstCopy(copyInfo)));
        for (ShapeArray array : from.m_clusters) {
            ShapeArray copy = (ShapeArray) array.getDstCopy(copyInfo);
            m_clusters.add(copy);
            m_clusterIndex.put(copy.getBaseSpid(), copy);
        }
    }

    public LocaleGroup getGroup()
    {
        return m_group;
    }

    public void getLock()
    {
        m_group.getLock();
    }

    public void releaseLock()
    {
        m_group.releaseLock();
    }

    /** The spid factory of the drawing, made when it has none. */
    public SpidFactory getSpidFactory(int dgid, ReadStream rs)
    {
        return m_handleFactories.computeIfAbsent(dgid, id -> new SpidFactory(this, id));
    }

    /** Adds cluster clusterNo to the factory; returns the factory, whose last cluster it now is. */
    SpidFactory addCluster(SpidFactory factory, int clusterNo, ReadStream rs)
    {
        ShapeArray array = new ShapeArray(this, clusterNo, factory);
        m_clusterIndex.put(clusterNo, array);
        m_clusters.add(array);
        factory.m_arrays.add(array);
        return factory;
    }

    /** The lowest cluster number (from 1) not in use. */
    int getFreeCluster()
    {
        int clusterNo = 1;
        while (m_clusterIndex.containsKey(clusterNo))
            clusterNo++;
        return clusterNo;
    }

    /** A new cluster for the factory of the full one. */
    ShapeArray nextShapeArray(ShapeArray full)
    {
        int clusterNo = getFreeCluster();
        addCluster(full.getSharedSpidFactory(), clusterNo, null);
        return m_clusterIndex.get(clusterNo);
    }

    /** Notes that the spid is used: spidMax stays above every spid handed out. */
    void setCount(int spid)
    {
        if (spid >= m_spidMax)
            m_spidMax = spid + 1;
    }

    public void addDrawing(Drawing dg, int dgid, ReadStream rs)
    {
        m_drawings.add(dg);
    }

    public Drawing getDrawing(int i)
    {
        return m_drawings.get(i);
    }

    public int getDrawingCount()
    {
        return m_drawings.size();
    }
}
