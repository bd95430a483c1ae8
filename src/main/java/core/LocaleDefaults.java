package core;

/** The locale used when none is given. */
public final class LocaleDefaults
{
    private LocaleDefaults()
    {
    }

    /** The default locale id: English (United States). */
    public static int getDefault()
    {
        return 0x0409;
    }
}
