package undo;

import core.CopyInfo;

/** A copy operation as the undo copy family names it; core.CopyInfo does the work. */
public class CopyContext extends CopyInfo
{
    public CopyContext(int hint)
    {
        super(hint);
    }
}
