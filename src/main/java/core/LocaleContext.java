package core;

/** Where the locale objects of a set of books and views are kept (the group). */
public interface LocaleContext
{
    int getUILocale();

    /** The object of the class group for lcid, else for lcidFallback (when not 0), else null. */
    LocaleObject getLocaleObj(int classGroupId, int lcidFallback, int lcid);

    void addLocaleObj(LocaleObject obj);
}
