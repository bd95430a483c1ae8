package undo;

import java.util.ArrayList;

/** The undoable edits registered with one object; a copy of the object gets them again. */
public class UndoTarget
{
    private final ArrayList<UndoableImpl> m_edits = new ArrayList<>();

    public void add(UndoableImpl edit)
    {
        m_edits.add(edit);
        edit.m_target = this;
    }

    public void remove(UndoableImpl edit)
    {
        m_edits.remove(edit);
        edit.m_target = null;
    }

    public int size()
    {
        return m_edits.size();
    }

    /** Offers each edit to the copy operation; the edits that apply register with the copies. */
    public void copyEdits(CopyContext context)
    {
        for (UndoableImpl edit : new ArrayList<>(m_edits))
            edit.clone(context);
    }
}
