package app.drawing;

/** Places the text cursor in a selected textbox. */
class TextboxMouser extends ShapeMouser
{
    TextboxMouser(ShapeInputHandler handler)
    {
        super(handler);
    }

    /** Whether the pointer is in a selected shape with a textbox. */
    boolean hit()
    {
        Shape sp = getShapeAtPointer(true);
        return sp != null && sp.hasClientTextbox();
    }

    /** Starts editing the textbox pressed on, through the client controller. */
    public boolean down()
    {
        super.down();
        m_handler.getClientController().beginEditTextbox(getShapeAtPointer(true));
        return true;
    }
}
