package R;

/** Handed in by the library's caller (Book.setChangeListener) to hear of view changes. */
public interface ChangeListener {
    /** mask says what changed (8: view state; 256: the sheet must be redrawn). */
    void modified(int mask, int arg);
}
