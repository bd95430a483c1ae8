package core;

import java.util.Arrays;

/** A 16-byte unique id (the digest that names a blip). */
public class Uid
{
    public final byte[] m_bytes = new byte[16];

    public boolean equals(Object o)
    {
        return o instanceof Uid && Arrays.equals(m_bytes, ((Uid) o).m_bytes);
    }

    public int hashCode()
    {
        return Arrays.hashCode(m_bytes);
    }
}
