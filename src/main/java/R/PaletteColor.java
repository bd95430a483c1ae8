package R;

/** A colour of a format, given as an index into the book's palette. */
public class PaletteColor {
    private final int m_nIndex;

    public PaletteColor(final int index) {
        m_nIndex = index;
    }

    /** The palette index; the book's Palette.getRGB(index) gives the 0xRRGGBB colour. */
    public int getRGB() {
        return m_nIndex;
    }
}
