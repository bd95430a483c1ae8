package core;

import com.jxcell.CellException;

/** Thrown when an operation is not allowed on the object. */
public class NotAllowedException
extends CellException
{
}
