package core;

import java.util.IdentityHashMap;

/**
 * One copy operation. Maps each source object to its copy, so an object reached several times is
 * copied once and links between copied objects point at the copies. It also carries the caller's
 * hint and the undo and rollback flags. The other copy context names (base.CloneContext,
 * R.CopyContext, undo.CopyContext, core.CopyContext) are thin subclasses of this one.
 */
public class CopyInfo extends base.CloneContext
{
    private final IdentityHashMap<Object, Object> m_copies = new IdentityHashMap<>();
    private int m_nHint;
    private boolean m_bUndo;
    private boolean m_bRollback;

    public CopyInfo()
    {
    }

    public CopyInfo(int hint)
    {
        m_nHint = hint;
    }

    /** The copy of src made in this operation, or null if there is none yet. */
    public Object getCopy(Object src)
    {
        return m_copies.get(src);
    }

    /** Records dst as the copy of src in this operation. */
    public void putCopy(Object src, Object dst)
    {
        m_copies.put(src, dst);
    }

    public int getHint()
    {
        return m_nHint;
    }

    /** True when the copy is an undo snapshot or its restore. */
    public boolean isUndo()
    {
        return m_bUndo;
    }

    /** Marks the operation as an undo rollback: the copy restores an earlier snapshot. */
    public void setUndoRollback()
    {
        m_bUndo = true;
        m_bRollback = true;
    }

    public boolean isRollback()
    {
        return m_bRollback;
    }

    /** Ends the operation: forgets every mapping and resets the flags, so it can be used again. */
    public void release()
    {
        m_copies.clear();
        m_nHint = 0;
        m_bUndo = m_bRollback = false;
    }
}
