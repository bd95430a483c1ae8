package core;

/** Collects characters read one at a time into a string. */
public class TextBuffer
{
    private final StringBuilder m_text = new StringBuilder();

    public TextBuffer append(char ch)
    {
        m_text.append(ch);
        return this;
    }

    public String toString()
    {
        return m_text.toString();
    }
}
