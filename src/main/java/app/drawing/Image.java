package app.drawing;

import core.CopyInfo;
import core.CopyableObject;
import core.LocaleGroup;
import core.Uid;
import graphics.ImageFormat;

import java.awt.Dimension;
import java.nio.ByteBuffer;

/** An image of the drawing group's blip store. Images are equal when their primary uids are. */
public class Image extends CopyableObject
{
    public static final ImageFormat eFormatError = new ImageFormat("error", false);

    byte[] m_data;
    final ImageFormat m_format;
    final String m_name;
    final short m_usage;
    int refCount;
    final Uid m_uid1, m_uid2;
    final boolean m_bTwoUids;
    final LocaleGroup m_group;
    final char m_tag;

    /**
     * @param data the blip data (a metafile's begins with its metafile header)
     * @param cRef the number of references to the image
     * @param twoUids whether the blip carried a second uid
     * @param tag the bitmap blip's tag byte, 0xFF for metafiles
     */
    public Image(byte[] data, ImageFormat format, String name, short usage, int cRef, Uid uid1, Uid uid2,
            boolean twoUids, LocaleGroup group, char tag)
    {
        m_data = data;
        m_format = format;
        m_name = name;
        m_usage = usage;
        refCount = cRef;
        m_uid1 = uid1;
        m_uid2 = uid2;
        m_bTwoUids = twoUids;
        m_group = group;
        m_tag = tag;
    }

    /** The image of a fill pattern. */
    public Image(PatternCache.Pattern pattern)
    {
        this(pattern.m_data, ImageFormat.DIB, pattern.getName(), (short) 0, 0, pattern.m_uid, new Uid(), false,
                null, (char) 0xFF);
    }

    protected CopyableObject createCopy(CopyInfo copyInfo)
    {
        return new Image(m_data, m_format, m_name, m_usage, refCount, m_uid1, m_uid2, m_bTwoUids, m_group, m_tag);
    }

    /** The pixel size that the header of PNG (IHDR) or JPEG (a SOFn segment) data gives; 0x0 for other data. */
    static Dimension getPixelSize(byte[] data)
    {
        ByteBuffer buf = ByteBuffer.wrap(data);
        if (data.length > 3 && (data[0] & 0xFF) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G')
            return new Dimension(buf.getInt(16), buf.getInt(20));
        // JPEG: after the SOI marker, segments of marker, length and data up to a frame header
        for (int i = 2; i + 8 < data.length && (data[0] & 0xFF) == 0xFF && (data[i] & 0xFF) == 0xFF;
                i += 2 + (buf.getShort(i + 2) & 0xFFFF)) {
            int marker = data[i + 1] & 0xFF;
            if (marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC)
                return new Dimension(buf.getShort(i + 7) & 0xFFFF, buf.getShort(i + 5) & 0xFFFF);
        }
        return new Dimension();
    }

    public static boolean isFormatMetafile(ImageFormat format)
    {
        return format.isMetafile();
    }

    public boolean isFormatError()
    {
        return m_format == eFormatError;
    }

    public Uid getPrimaryGUID()
    {
        return m_uid1;
    }

    public void clearRefCount()
    {
        refCount = 0;
    }

    /** Frees the image data. */
    public void clear()
    {
        m_data = null;
    }

    public boolean equals(Object o)
    {
        return o instanceof Image && m_uid1.equals(((Image) o).m_uid1);
    }

    public int hashCode()
    {
        return m_uid1.hashCode();
    }
}
