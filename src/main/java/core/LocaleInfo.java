package core;

import java.text.DecimalFormatSymbols;
import java.util.Locale;

import util.Numbers;

/** How a locale writes numbers and lists in cells and formulas. */
public class LocaleInfo
{
    private static final int[] LANGUAGE_IDS = {0x07, 0x09, 0x0a, 0x0c, 0x10, 0x11, 0x13, 0x16, 0x19};
    private static final String[] LANGUAGES = {"de", "en", "es", "fr", "it", "ja", "nl", "pt", "ru"};

    public final Locale m_locale;
    public final char m_cDecimal;
    /** Separates function arguments: ';' where the decimal separator is ','. */
    public final char m_cListSep;

    public LocaleInfo(Locale locale)
    {
        m_locale = locale;
        m_cDecimal = DecimalFormatSymbols.getInstance(locale).getDecimalSeparator();
        m_cListSep = m_cDecimal == ',' ? ';' : ',';
    }

    /** The locale of a Windows locale id, by its primary language; the root locale if unknown. */
    public static Locale toLocale(int lcid)
    {
        for (int ii = 0; ii < LANGUAGE_IDS.length; ii++) {
            if (LANGUAGE_IDS[ii] == (lcid & 0x3ff))
                return new Locale(LANGUAGES[ii]);
        }
        return Locale.ROOT;
    }

    /** The number the whole text writes (sign, digits, decimals, exponent), or NaN. */
    public double parseNumber(String text)
    {
        String s = text.trim().replace(m_cDecimal, '.');
        return s.matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?") ? Double.parseDouble(s) : Double.NaN;
    }

    public String format(double number)
    {
        return Numbers.toText(number).replace('.', m_cDecimal);
    }
}
