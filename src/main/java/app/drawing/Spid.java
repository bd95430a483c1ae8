package app.drawing;

import core.CopyInfo;
import core.CopyableObject;

/** A shape id: slot index in its shape array (its cluster); the file spid is cluster << 10 | index. */
public class Spid extends CopyableObject
{
    final int m_index;
    final ShapeArray m_array;

    Spid(int index, ShapeArray array)
    {
        m_index = index;
        m_array = array;
    }

    protected CopyableObject createCopy(CopyInfo copyInfo)
    {
        return new Spid(m_index, (ShapeArray) m_array.getDstCopy(copyInfo));
    }

    public int getSpid()
    {
        return m_array.getBaseSpid() << 10 | m_index;
    }
}
