package core;

import com.jxcell.CellException;

/** Thrown when a requested selection matches nothing. */
public class SelectionException
extends CellException
{
}
