package app.drawing;

import core.CopyInfo;
import core.Copyable;
import core.CopyableObject;
import core.ReadStream;
import undo.CopyContext;
import undo.UndoTarget;

import java.util.ArrayList;

/**
 * Hands out the spids of one drawing (dgid) from its clusters, 1024 spids each. Each new spid is
 * registered by an undoable index edit; a copy of the factory in an undo copy operation gets
 * those edits again where they apply.
 */
public class SpidFactory extends CopyableObject
{
    private final ShapeContext m_dgg;
    final int m_dgid;
    final ArrayList<ShapeArray> m_arrays = new ArrayList<>();
    private final UndoTarget m_undo = new UndoTarget();

    SpidFactory(ShapeContext dgg, int dgid)
    {
        m_dgg = dgg;
        m_dgid = dgid;
    }

    protected CopyableObject createCopy(CopyInfo copyInfo)
    {
        return new SpidFactory((ShapeContext) m_dgg.getDstCopy(copyInfo), m_dgid);
    }

    protected void copyState(Copyable src, CopyInfo copyInfo)
    {
        super.copyState(src, copyInfo);
        SpidFactory from = (SpidFactory) src;
        for (ShapeArray array : from.m_arrays)
            m_arrays.add((ShapeArray) array.getDstCopy(copyInfo));
        if (copyInfo instanceof CopyContext)
            from.m_undo.copyEdits((CopyContext) copyInfo);
    }

    /** A new spid from the last cluster (a new cluster when there is none or it is full). */
    public Spid createSpid()
    {
        if (m_arrays.isEmpty())
            m_dgg.addCluster(this, m_dgg.getFreeCluster(), null);
        Spid spid = m_arrays.get(m_arrays.size() - 1).allocate();
        m_undo.add(new DrawingIndexEdit(spid.m_index, spid.m_array));
        return spid;
    }

    /** Sets the number of spids used in the last cluster added (FIDCL.cspidCur). */
    void setMaxSpid(int cspidCur, ReadStream rs)
    {
        m_arrays.get(m_arrays.size() - 1).setCount(cspidCur, rs);
    }

    /** Marks the file spid (FDG.spidCur) and those below it in its cluster as used. */
    void setCurrentSpid(int spid, ReadStream rs)
    {
        for (ShapeArray array : m_arrays) {
            if (array.getBaseSpid() == spid >> 10 && array.getCount() <= (spid & 0x3FF))
                array.setCount((spid & 0x3FF) + 1, rs);
        }
    }

    public UndoTarget getUndoTarget()
    {
        return m_undo;
    }
}
