package core;

import model.Errors;

import util.Numbers;

/**
 * A value: empty, a number, text, a logical (m_nNumber 0 or 1) or an error (m_nNumber is the
 * error code). The type codes are EMPTY to ERROR.
 */
public class Variant
{
    public static final int EMPTY = 0, NUMBER = 1, TEXT = 2, LOGICAL = 3, ERROR = 4;

    public String m_text;
    public double m_nNumber;
    protected int m_nType;

    public Variant()
    {
    }

    /** A Number, String or Boolean; anything else gives an empty value. */
    public Variant(Object value)
    {
        set(value);
    }

    public void set(Object value)
    {
        if (value instanceof Number)
            setValue(((Number) value).doubleValue());
        else if (value instanceof String)
            setValue((String) value);
        else if (value instanceof Boolean)
            setValue(((Boolean) value).booleanValue());
        else
            clear();
    }

    public void clear()
    {
        m_nType = EMPTY;
        m_text = null;
        m_nNumber = 0;
    }

    public void setValue(double number)
    {
        clear();
        m_nType = NUMBER;
        m_nNumber = number;
    }

    public void setValue(boolean logical)
    {
        clear();
        m_nType = LOGICAL;
        m_nNumber = logical ? 1 : 0;
    }

    public void setValue(String text)
    {
        clear();
        m_nType = TEXT;
        m_text = text;
    }

    public void setError(short code)
    {
        clear();
        m_nType = ERROR;
        m_nNumber = code;
    }

    public void copy(Variant src)
    {
        int type = src.m_nType;
        String text = src.m_text;
        double number = src.m_nNumber;
        clear();
        m_nType = type;
        m_text = text;
        m_nNumber = number;
    }

    public int getType()
    {
        return m_nType;
    }

    public boolean isEmpty()
    {
        return m_nType == EMPTY;
    }

    public boolean isNumber()
    {
        return m_nType == NUMBER;
    }

    public boolean isText()
    {
        return m_nType == TEXT;
    }

    public boolean isLogical()
    {
        return m_nType == LOGICAL;
    }

    public boolean isError()
    {
        return m_nType == ERROR;
    }

    /** The value as a cell shows it: numbers in shortest form, TRUE/FALSE, the error's name. */
    public String toText()
    {
        switch (m_nType) {
        case NUMBER:
            return Numbers.toText(m_nNumber);
        case TEXT:
            return m_text;
        case LOGICAL:
            return m_nNumber != 0 ? "TRUE" : "FALSE";
        case ERROR:
            return Errors.getText((int) m_nNumber);
        default:
            return "";
        }
    }
}
