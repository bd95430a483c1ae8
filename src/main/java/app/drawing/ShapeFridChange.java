package app.drawing;

import core.CopyInfo;
import core.Copyable;
import core.DataRecord;

/**
 * Record of a shape's frid changing from an old to a new value.
 */
public class ShapeFridChange extends DataRecord
{
    public final short m_fridNew;
    public final short m_fridOld;

    public ShapeFridChange(short fridNew, short fridOld)
    {
        m_fridNew = fridNew;
        m_fridOld = fridOld;
    }
    
    public void copy(Copyable src, CopyInfo copyInfo)
    {
        super.copy(src, copyInfo);
    }
}
