package undo;

/** A property or property value does not apply to the object. */
public class PropertyException extends Exception
{
    public PropertyException()
    {
    }
}
