package core;

import com.jxcell.CellException;

/** Formula text that does not parse; m_nPos is where in the text it went wrong. */
public class FormulaException extends CellException
{
    private final String m_message;
    public final int m_nPos;

    public FormulaException(String message, int pos)
    {
        m_message = message;
        m_nPos = pos;
    }

    @Override
    public String getMessage()
    {
        return m_message + " at " + m_nPos;
    }
}
