package core;

/**
 * A copyable object kept with a stream. The copy constructor records the copy in the operation
 * at once, so links back to the cookie made while its copy is built find that copy.
 */
public abstract class StreamCookie extends CopyableObject
{
    protected StreamCookie()
    {
    }

    protected StreamCookie(StreamCookie original, CopyInfo copyInfo)
    {
        copyInfo.putCopy(original, this);
    }

    @Override
    protected final void copyState(Copyable src, CopyInfo copyInfo)
    {
        copyFrom(src, copyInfo);
    }

    /** Copies the state of src into this cookie; subclasses copy their fields and call super. */
    protected void copyFrom(Copyable src, CopyInfo copyInfo)
    {
        super.copyState(src, copyInfo);
    }
}
