package R;

/** A cell's row and column. */
public class CellRef {
    public final int row, col;

    public CellRef(final int row, final int col) {
        this.row = row;
        this.col = col;
    }
}
