package core;

/** Base of the library's worker objects (the file stream readers, the filter extractor and criteria). */
public abstract class BaseObject
{
    protected BaseObject()
    {
    }
}
