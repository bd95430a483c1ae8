package session;

import edit.UndoableEdit;

import java.util.List;

/** The link of an edit to the session that keeps the live edits: the edit stays there until it dies. */
public class UndoClient
{
    private final List<UndoableEdit> m_edits;
    private final UndoableEdit m_edit;

    public UndoClient(List<UndoableEdit> edits, UndoableEdit edit)
    {
        m_edits = edits;
        m_edit = edit;
        edits.add(edit);
    }

    /** The edit is dead: the session lets it go. */
    public void die()
    {
        m_edits.remove(m_edit);
    }
}
