package core;

import com.jxcell.CellException;

/** A book operation that cannot be done; the code is one of model.Errors' book codes. */
public class BookException extends CellException
{
    private final int m_nCode;

    public BookException(int code)
    {
        m_nCode = code;
    }

    @Override
    public String getMessage()
    {
        return "book error " + m_nCode;
    }
}
