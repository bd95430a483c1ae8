package com.jxcell;

/** Base of the library's checked exceptions. */
public class CellException extends Exception
{
    /** A kind of error: the resources class and the id of its message there. */
    public static class EType
    {
        private final Class<?> m_resources;
        private final int m_nResId;

        public EType(Class<?> resources, int resId)
        {
            m_resources = resources;
            m_nResId = resId;
        }

        public Class<?> getResourcesClass()
        {
            return m_resources;
        }

        public int getResId()
        {
            return m_nResId;
        }
    }

    private EType m_type;

    public CellException()
    {
    }

    public CellException(EType type)
    {
        m_type = type;
    }

    /** The kind of error, or null when none was given. */
    public EType getType()
    {
        return m_type;
    }
}
