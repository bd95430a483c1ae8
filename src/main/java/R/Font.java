package R;

/** The font of a format; its colour is black by default. */
public class Font {
    public PaletteColor m_color = new PaletteColor(8);

    public PaletteColor getColor() {
        return m_color;
    }
}
