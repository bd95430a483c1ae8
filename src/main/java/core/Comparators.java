package core;

import java.text.Collator;

/** Makes the comparators of cell values. */
public class Comparators
{
    /**
     * A case-insensitive text comparator using the collator given, or else one for the format
     * locale (the UI locale when the format locale is 0).
     */
    public static TextComparator getStringComparator(Collator collator, int formatLocale, int uiLocale)
    {
        if (collator == null) {
            collator = Collator.getInstance(LocaleInfo.toLocale(formatLocale != 0 ? formatLocale : uiLocale));
            collator.setStrength(Collator.SECONDARY);
        }
        return new TextComparator(collator);
    }
}
