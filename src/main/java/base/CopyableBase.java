package base;

import core.CopyInfo;

/**
 * Base of the base copy family: newInstance builds the new object, copy fills it. Both record
 * the pair in the running copy operation, when there is one.
 */
public abstract class CopyableBase implements Copyable, Replicable
{
    protected CopyableBase()
    {
    }

    protected CopyableBase(CopyableBase src, CloneContext ctx)
    {
        record(src, ctx);
    }

    public void copy(Copyable src, CloneContext ctx)
    {
        record(src, ctx);
    }

    public abstract void clear();

    private void record(Object src, CloneContext ctx)
    {
        if (ctx != null) {
            ((CopyInfo) ctx).putCopy(src, this);
        }
    }
}
