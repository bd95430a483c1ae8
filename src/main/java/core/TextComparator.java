package core;

import java.text.Collator;

/**
 * Compares text in a locale's order, ignoring case. preparse compiles a criterion's text, whose
 * '*' (any run) and '?' (any one character) are wildcards unless escaped by '~'.
 */
public class TextComparator
{
    private final Collator m_collator;
    private String m_pattern = "";
    private boolean[] m_wild = new boolean[0];
    private boolean m_bWild;

    public TextComparator(Collator collator)
    {
        m_collator = collator;
    }

    /** Compiles text[0..len) (wildcards only when bWildcards); true when it has any wildcard. */
    public boolean preparse(char[] text, int len, boolean bWildcards)
    {
        StringBuilder pattern = new StringBuilder();
        m_wild = new boolean[len];
        m_bWild = false;
        for (int ii = 0; ii < len; ii++) {
            char ch = text[ii];
            if (bWildcards && ch == '~' && ii + 1 < len) {
                pattern.append(text[++ii]);
                continue;
            }
            if (bWildcards && (ch == '*' || ch == '?')) {
                m_wild[pattern.length()] = true;
                m_bWild = true;
            }
            pattern.append(ch);
        }
        m_pattern = pattern.toString();
        return m_bWild;
    }

    /** The sign of a - b in the locale's order. */
    public int compare(String a, String b)
    {
        return Integer.signum(m_collator.compare(a, b));
    }

    /**
     * The sign of pattern - text: 0 when the text matches the pattern's wildcards, or only begins
     * with the pattern when bPrefix; otherwise the locale's order, never 0.
     */
    public int compare(String text, boolean bPrefix)
    {
        if (!m_bWild && !bPrefix)
            return compare(m_pattern, text);
        if (matches(0, text, 0, bPrefix))
            return 0;
        int order = compare(m_pattern, text);
        return order != 0 ? order : 1;
    }

    private boolean matches(int nPat, String text, int nText, boolean bPrefix)
    {
        for (; nPat < m_pattern.length(); nPat++, nText++) {
            char ch = m_pattern.charAt(nPat);
            if (m_wild[nPat] && ch == '*') {
                for (int ii = nText; ii <= text.length(); ii++) {
                    if (matches(nPat + 1, text, ii, bPrefix))
                        return true;
                }
                return false;
            }
            if (nText >= text.length() || !m_wild[nPat] && Character.toUpperCase(ch) != Character.toUpperCase(text.charAt(nText))
                    && Character.toLowerCase(ch) != Character.toLowerCase(text.charAt(nText)))
                return false;
        }
        return bPrefix || nText == text.length();
    }
}
