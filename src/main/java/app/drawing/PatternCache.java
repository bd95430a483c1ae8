package app.drawing;

import core.Uid;
import format.BasicFillFormat;
import format.FillModel;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The images of the fill patterns, made on first use: an 8x8 two-color DIB whose digest is its
 * uid, so a pattern image read from a file is recognised by its uid.
 */
public class PatternCache
{
    /** A pattern's image. */
    public static final class Pattern
    {
        private final String m_name;
        final byte[] m_data;
        final Uid m_uid = new Uid();

        Pattern(FillModel.EPattern pattern)
        {
            m_name = pattern.getName();
            ByteBuffer dib = ByteBuffer.allocate(80).order(ByteOrder.LITTLE_ENDIAN);
            dib.putInt(40).putInt(8).putInt(8).putShort((short) 1).putShort((short) 1).putInt(0)
                .putInt(32).putInt(0).putInt(0).putInt(2).putInt(2);
            dib.putInt(0xFFFFFF).putInt(0); // color 0 back (white), color 1 fore (black)
            for (int row = 7; row >= 0; row--) // bottom-up rows, each padded to 4 bytes
                dib.put((byte) (pattern.getBits() >>> 8 * (7 - row))).put(new byte[3]);
            m_data = dib.array();
            try {
                System.arraycopy(MessageDigest.getInstance("MD5").digest(m_data), 0, m_uid.m_bytes, 0, 16);
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }

        public String getName()
        {
            return m_name;
        }
    }

    private final Pattern[] m_cache = new Pattern[BasicFillFormat.m_patterns.length];

    public synchronized Pattern getPattern(int index)
    {
        if (m_cache[index] == null)
            m_cache[index] = new Pattern(BasicFillFormat.m_patterns[index]);
        return m_cache[index];
    }

    /** The index of the pattern whose image has the uid; 0 when none has. */
    public int getPatternIndex(Uid uid)
    {
        for (int i = 0; i < m_cache.length; i++) {
            if (getPattern(i).m_uid.equals(uid))
                return i;
        }
        return 0;
    }
}
