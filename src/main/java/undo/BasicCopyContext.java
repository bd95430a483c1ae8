package undo;

/** The copy context that undo edits create, with the hint that says what to snapshot. */
public class BasicCopyContext extends CopyContext
{
    public BasicCopyContext(int hint)
    {
        super(hint);
    }
}
