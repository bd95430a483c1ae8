package app.drawing;

/** The colors of a gradient: one color, two colors, or a preset. */
public enum EGradientColor
{
    OneColor, TwoColors, Preset
}
