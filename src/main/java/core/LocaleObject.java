package core;

/** An object made for one locale of one class group (resources, formats). */
public interface LocaleObject
{
    int getClassGroupId();

    int getLocaleId();
}
