package common;

/**
 * The colour palette of a book: indexes 0-7 are the fixed colours, 8-63 the 56 editable ones.
 * Colours are 0xRRGGBB.
 */
public class Palette
{
    private static final int[] DEFAULT_COLORS = {
        0x000000, 0xFFFFFF, 0xFF0000, 0x00FF00, 0x0000FF, 0xFFFF00, 0xFF00FF, 0x00FFFF,
        0x000000, 0xFFFFFF, 0xFF0000, 0x00FF00, 0x0000FF, 0xFFFF00, 0xFF00FF, 0x00FFFF,
        0x800000, 0x008000, 0x000080, 0x808000, 0x800080, 0x008080, 0xC0C0C0, 0x808080,
        0x9999FF, 0x993366, 0xFFFFCC, 0xCCFFFF, 0x660066, 0xFF8080, 0x0066CC, 0xCCCCFF,
        0x000080, 0xFF00FF, 0xFFFF00, 0x00FFFF, 0x800080, 0x800000, 0x008080, 0x0000FF,
        0x00CCFF, 0xCCFFFF, 0xCCFFCC, 0xFFFF99, 0x99CCFF, 0xFF99CC, 0xCC99FF, 0xFFCC99,
        0x3366FF, 0x33CCCC, 0x99CC00, 0xFFCC00, 0xFF9900, 0xFF6600, 0x666699, 0x969696,
        0x003366, 0x339966, 0x003300, 0x333300, 0x993300, 0x993366, 0x333399, 0x333333
    };

    private final int[] m_colors = DEFAULT_COLORS.clone();

    public int getRGB(int index)
    {
        return m_colors[index];
    }

    /**
     * The index of the palette colour nearest to rgb (the first of equals). A negative rgb means
     * no colour was given, and gives fallback.
     */
    public int getNearestPaletteIndex(int rgb, int fallback)
    {
        if (rgb < 0) {
            return fallback;
        }
        int best = fallback;
        long bestDist = Long.MAX_VALUE;
        for (int ii = 0; ii < m_colors.length; ii++) {
            int c = m_colors[ii];
            long dr = ((c >> 16) & 0xFF) - ((rgb >> 16) & 0xFF);
            long dg = ((c >> 8) & 0xFF) - ((rgb >> 8) & 0xFF);
            long db = (c & 0xFF) - (rgb & 0xFF);
            long dist = dr * dr + dg * dg + db * db;
            if (dist < bestDist) {
                bestDist = dist;
                best = ii;
            }
        }
        return best;
    }
}
