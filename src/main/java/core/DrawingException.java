package core;

import com.jxcell.CellException;

/** An operation on the drawing layer failed. */
public class DrawingException extends CellException
{
    public DrawingException()
    {
    }

    public DrawingException(CellException.EType exceptionType)
    {
        super(exceptionType);
    }
}
