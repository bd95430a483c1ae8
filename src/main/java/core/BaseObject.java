package core;

/** Base of the library's worker objects (readers and writers of the file streams). */
public abstract class BaseObject
{
    protected BaseObject()
    {
    }
}
