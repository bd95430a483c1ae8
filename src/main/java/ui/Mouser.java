package ui;

/**
 * Takes one mouse gesture (a press and what follows, or a move) for the input handler that picked
 * it. Handlers and form controls extend it with their own; a plain one stands for a move that only
 * shows the cursor.
 */
public class Mouser
{
}
