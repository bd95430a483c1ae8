/*
 * Drawing exception built from a CellException type.
 */
package app.drawing;

import core.DrawingException;

import com.jxcell.CellException;

public class RegroupException extends DrawingException
{
    /**
     * Exception type keyed to ShapeResources with the id given.
     */
    public static final CellException.EType eRegroupUnavailable = new CellException.EType(ShapeResources.class, 
            1073741838);
    
    public RegroupException(CellException.EType exceptionType)
    {
        super(exceptionType);
    }

}
