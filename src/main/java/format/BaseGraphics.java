package format;

/** Graphics that draw with a current pen and fill. */
public abstract class BaseGraphics
{
    protected Pen currentPen;
    protected Fill currentFill;

    public void setPen(Pen pen)
    {
        currentPen = pen;
    }

    public void setFill(Fill fill)
    {
        currentFill = fill;
    }
}
