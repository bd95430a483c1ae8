package R;

/** A cell or row/column format. Formats are shared and compared by reference. */
public class StyleRef {
    /** Locked cells cannot be changed while the sheet is protected. */
    public boolean m_bLocked = true;
    /** The fill (pattern foreground) colour: white by default. */
    public PaletteColor m_nFGColor = new PaletteColor(9);
    private final Font m_font = new Font();

    public Font getFont() {
        return m_font;
    }
}
