package graphics;

/** The format of an image's data. */
public final class ImageFormat
{
    public static final ImageFormat EMF = new ImageFormat("EMF", true);
    public static final ImageFormat WMF = new ImageFormat("WMF", true);
    public static final ImageFormat PICT = new ImageFormat("PICT", true);
    public static final ImageFormat JPEG = new ImageFormat("JPEG", false);
    public static final ImageFormat PNG = new ImageFormat("PNG", false);
    public static final ImageFormat DIB = new ImageFormat("DIB", false);

    private final String m_name;
    private final boolean m_bMetafile;

    public ImageFormat(String name, boolean metafile)
    {
        m_name = name;
        m_bMetafile = metafile;
    }

    /** True for vector formats, whose data starts with a metafile header. */
    public boolean isMetafile()
    {
        return m_bMetafile;
    }

    public String toString()
    {
        return m_name;
    }
}
