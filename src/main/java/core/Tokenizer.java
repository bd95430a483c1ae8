package core;

/**
 * Reads a criterion's text: clipToken takes a leading operator off, and the unread rest is
 * m_chars[m_nNext .. m_nNext + getNrCharsLeft()).
 */
public class Tokenizer
{
    public char[] m_chars = new char[0];
    public int m_nNext;

    /** The group is the one of the book whose criteria the tokenizer reads. */
    public Tokenizer(LocaleGroup group)
    {
    }

    public void clear()
    {
        m_chars = new char[0];
        m_nNext = 0;
    }

    /** No text (an empty value's) reads as "". */
    public void init(String text)
    {
        m_chars = text == null ? new char[0] : text.toCharArray();
        m_nNext = 0;
    }

    public int getNrCharsLeft()
    {
        return m_chars.length - m_nNext;
    }

    /** If the unread text starts with these character codes, reads past them and returns true. */
    public boolean clipToken(short[] codes)
    {
        if (codes.length > getNrCharsLeft())
            return false;
        for (int ii = 0; ii < codes.length; ii++) {
            if (m_chars[m_nNext + ii] != codes[ii])
                return false;
        }
        m_nNext += codes.length;
        return true;
    }
}
