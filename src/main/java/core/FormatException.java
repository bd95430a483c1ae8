package core;

/** The file data is malformed or ends too early. */
public class FormatException extends Exception
{
    public FormatException()
    {
    }
}
