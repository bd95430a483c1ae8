package ui;

/** Where the pointer is: its place at the last mouse event, in view pixels. */
public class PointerAdapter
{
    private int m_x, m_y;

    public int getMouseX()
    {
        return m_x;
    }

    public int getMouseY()
    {
        return m_y;
    }

    void set(int x, int y)
    {
        m_x = x;
        m_y = y;
    }
}
