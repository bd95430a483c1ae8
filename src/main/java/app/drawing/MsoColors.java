package app.drawing;

import format.FillModel;

/**
 * MSO colors (OfficeArtCOLORREF): 0x00BBGGRR for RGB, or a flag byte over an index: 0x08 a palette
 * index (64 and 65 are the automatic window text and window colors), 0x10 a system color. In
 * the fill API, palette indexes 0 and 1 stand for the automatic colors.
 */
final class MsoColors
{
    private static final int PALETTE = 0x08000000;
    private static final int AUTO = 64;

    private MsoColors()
    {
    }

    /** Swaps 0xRRGGBB and 0xBBGGRR. */
    static int flipRGB(int color)
    {
        return (color & 0xFF) << 16 | color & 0xFF00 | color >> 16 & 0xFF;
    }

    static int getMsoColor(FillModel.Palette palette, int paletteIdx)
    {
        return PALETTE | (paletteIdx < 2 ? AUTO + paletteIdx : paletteIdx);
    }

    static boolean hasPaletteIndex(int mso)
    {
        return (mso & 0xFF000000) == PALETTE;
    }

    static boolean isAutomaticColor(FillModel.Palette palette, int mso)
    {
        return mso == (PALETTE | AUTO) || mso == (PALETTE | AUTO + 1);
    }

    /** The RGB of an MSO color, or dfltRgb for colors the palette cannot resolve. */
    static int getRGB(FillModel.Palette palette, int mso, int dfltRgb)
    {
        if ((mso & 0xFF000000) == 0)
            return flipRGB(mso);
        int index = getPaletteIndex(palette, mso, -1);
        return index >= 0 ? palette.getRGB(index) : dfltRgb;
    }

    /** The palette index of an MSO color (an RGB one only when the palette has it), else dfltIdx. */
    static int getPaletteIndex(FillModel.Palette palette, int mso, int dfltIdx)
    {
        if (hasPaletteIndex(mso)) {
            int index = mso & 0xFFFF;
            return index < AUTO ? index : index < AUTO + 2 ? index - AUTO : dfltIdx;
        }
        if ((mso & 0xFF000000) == 0) {
            int rgb = flipRGB(mso);
            for (int i = 8; i < AUTO; i++) {
                if (palette.getRGB(i) == rgb)
                    return i;
            }
        }
        return dfltIdx;
    }
}
