package format;

/**
 * The legacy fill codes: 0 none, 1 solid, 0x02-0x31 patterns, 0x32 a named (user) texture,
 * 0x33-0x40 gradients, 0x41-0x58 preset textures.
 */
public final class PatternCodes
{
    private PatternCodes()
    {
    }

    public static boolean isStandardTexture(short code)
    {
        return code >= 0x41 && code <= 0x58;
    }

    public static boolean isNamedTexture(short code)
    {
        return code == 0x32;
    }

    public static boolean isGradient(short code)
    {
        return code >= 0x33 && code <= 0x40;
    }
}
