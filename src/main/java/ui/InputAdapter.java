package ui;

import events.UIEvent;

/**
 * Takes input events. Each call returns whether the event was handled; the adapter itself handles
 * none, so a host or a form control overrides the calls it takes.
 */
public class InputAdapter
{
    /** Has an adapter pick the mouser of a gesture (a press or a move). */
    public interface DelegateMouserPicker
    {
        boolean pick(InputAdapter adapter, Mouser[] mouser);
    }

    public boolean focusGained(UIEvent event)
    {
        return false;
    }

    public boolean keyPressed(UIEvent event, int key)
    {
        return false;
    }

    public boolean keyReleased(UIEvent event, int key)
    {
        return false;
    }

    public boolean keyTyped(UIEvent event, char c)
    {
        return false;
    }

    /** Puts the mouser that takes a press at the pointer into mouser[0]; returns whether there is one. */
    protected boolean pickDownMouser(Mouser[] mouser)
    {
        return false;
    }

    /** Puts the mouser that takes a move of the pointer into mouser[0]; returns whether there is one. */
    protected boolean pickMoveMouser(Mouser[] mouser)
    {
        return false;
    }
}
