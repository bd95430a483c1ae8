package core;

/** The common base of the library's working objects. */
public class BaseObject
{
    public BaseObject()
    {
    }
}
