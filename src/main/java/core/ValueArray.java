package core;

import java.util.Arrays;

/**
 * A rows x columns array of values. The columns allocated may exceed the columns in use; an
 * array never holds more than MAX_CELLS values, so setSize may not grow it as far as asked.
 */
public class ValueArray
{
    public static final int MAX_CELLS = 1 << 20;

    private Variant[][] m_values = new Variant[0][];
    private int m_nRows, m_nCols;

    public ValueArray(int rows, int cols)
    {
        setSize(rows, cols);
    }

    public int getAllocedColLength(int row)
    {
        return m_values[row].length;
    }

    /** Reallocates to rows x cols (columns cut to fit MAX_CELLS), keeping the values within. */
    public void setSize(int rows, int cols)
    {
        cols = Math.min(cols, MAX_CELLS / Math.max(rows, 1));
        Variant[][] values = new Variant[rows][];
        for (int r = 0; r < rows; r++)
            values[r] = r < m_values.length ? Arrays.copyOf(m_values[r], cols) : new Variant[cols];
        m_values = values;
        m_nRows = rows;
        m_nCols = cols;
    }

    /** Sets the size in use within the allocated columns. */
    public void fastSetSize(int rows, int cols)
    {
        m_nRows = rows;
        m_nCols = cols;
    }

    public int getColCount()
    {
        return m_nCols;
    }

    public Variant getValue(int row, int col)
    {
        if (m_values[row][col] == null)
            m_values[row][col] = new Variant();
        return m_values[row][col];
    }
}
