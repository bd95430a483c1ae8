package events;

/** An input event: the pointer's place in view pixels and the modifier keys (java.awt.event.InputEvent masks). */
public class UIEvent
{
    public final int x, y, modifiers;

    public UIEvent(int x, int y, int modifiers)
    {
        this.x = x;
        this.y = y;
        this.modifiers = modifiers;
    }
}
