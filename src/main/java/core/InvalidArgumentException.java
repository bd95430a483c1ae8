package core;

/** A value or property passed in is not valid for the object. */
public class InvalidArgumentException extends Exception
{
    public InvalidArgumentException()
    {
    }
}
