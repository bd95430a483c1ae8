package core;

/**
 * Base of the core copy family. getDstCopy makes the copy of this object in a copy operation at
 * most once: createCopy builds the new object (mapping its links through the same operation) and
 * copyState fills it from the source.
 */
public abstract class CopyableObject implements Copyable
{
    protected CopyableObject()
    {
    }

    protected abstract CopyableObject createCopy(CopyInfo copyInfo);

    /** Copies src's state into this object; subclasses copy their own fields and call super. */
    protected void copyState(Copyable src, CopyInfo copyInfo)
    {
        copyInfo.putCopy(src, this);
    }

    public void copy(Copyable src, CopyInfo copyInfo)
    {
        copyState(src, copyInfo);
    }

    /** The copy of this object in the operation, made now if the operation has none yet. */
    public Object getDstCopy(CopyInfo copyInfo)
    {
        Object dst = copyInfo.getCopy(this);
        if (dst == null) {
            CopyableObject copy = createCopy(copyInfo);
            copyInfo.putCopy(this, copy);
            copy.copyState(this, copyInfo);
            dst = copy;
        }
        return dst;
    }

    /** Drops the object's contents; the base holds none. */
    public void clear()
    {
    }
}
