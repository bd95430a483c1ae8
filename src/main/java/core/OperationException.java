package core;

import com.jxcell.CellException;

/** An operation could not be carried out on the object in its present state. */
public class OperationException extends CellException
{
    public OperationException()
    {
    }
}
