package edit;

/** An edit that can be undone and redone; die gives up what it keeps for that. */
public interface UndoableEdit
{
    void undo();

    void redo();

    void die();

    String getPresentationName();

    /** An edit undone and redone together with this one, or null. */
    void setSecondaryUndo(UndoableEdit secondary);

    UndoableEdit getSecondaryUndo();
}
