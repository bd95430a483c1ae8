package undo;

/**
 * An edit held by an undo target. In a copy operation that it applies to, clone makes the edit's
 * copy (copyFor) and registers it with the target getTarget names for that operation.
 */
public abstract class UndoableImpl implements Copyable
{
    UndoTarget m_target;

    protected UndoableImpl()
    {
    }

    protected UndoableImpl(UndoableImpl from, CopyContext context)
    {
        context.putCopy(from, this);
    }

    protected abstract Copyable copyFor(CopyContext context);

    protected abstract boolean canApply(CopyContext context);

    protected abstract UndoTarget getTarget(CopyContext context);

    protected void restoreFrom(CopySource from, CopyContext context)
    {
        context.putCopy(from, this);
    }

    public Object clone(CopyContext context)
    {
        if (!canApply(context))
            return null;
        Copyable copy = copyFor(context);
        getTarget(context).add((UndoableImpl) copy);
        return copy;
    }

    public void copy(CopySource from, CopyContext context)
    {
        restoreFrom(from, context);
    }

    /** Leaves the target the edit is registered with. */
    public void dispose()
    {
        if (m_target != null)
            m_target.remove(this);
    }
}
