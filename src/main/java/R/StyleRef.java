package R;

/** A cell or row/column format. Formats are shared and compared by reference. */
public class StyleRef {
    /** Locked cells cannot be changed while the sheet is protected. */
    public boolean m_bLocked = true;
}
