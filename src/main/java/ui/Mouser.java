package ui;

/**
 * Takes one mouse gesture (a press and what follows, or a move) for the input handler that picked
 * it: the press, the moves of the pointer while pressed, and the release, each read from the
 * handler's pointer. Handlers and form controls extend it with their own; a plain one stands for a
 * move that only shows the cursor, and takes no gesture.
 */
public class Mouser
{
    /** Takes the press that begins the gesture; returns whether it acted on it. */
    public boolean down()
    {
        return false;
    }

    /** Takes a move of the pointer while the press is under way. */
    public boolean move()
    {
        return false;
    }

    /** Takes the release that ends the gesture. */
    public boolean up()
    {
        return false;
    }
}
