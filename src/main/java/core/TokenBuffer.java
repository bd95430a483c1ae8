package core;

/** The text of a formula, without its leading '=', as written and read by the calc engine. */
public class TokenBuffer
{
    private final String m_text;

    public TokenBuffer(String text)
    {
        m_text = text;
    }

    @Override
    public String toString()
    {
        return m_text;
    }
}
