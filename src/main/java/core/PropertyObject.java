package core;

/**
 * An object whose properties are each either defined or not (for a selection of several objects,
 * defined means all of them agree). Each property key owns one bit.
 */
public abstract class PropertyObject
{
    /** A property key; its bit comes from its family's getNextPosition when it is made. */
    public abstract static class EProperty
    {
        final int m_nPosition = getNextPosition();

        public abstract int getNextPosition();
    }

    /** One bit per defined property. */
    protected long m_defined;

    public boolean isDefineProp(EProperty prop)
    {
        return (m_defined & 1L << prop.m_nPosition) != 0;
    }

    public void setDefineProp(EProperty prop, boolean defined)
    {
        if (defined)
            m_defined |= 1L << prop.m_nPosition;
        else
            m_defined &= ~(1L << prop.m_nPosition);
    }
}
