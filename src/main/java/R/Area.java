/*
 * An immutable cell rectangle with inclusive bounds, plus an ordered list of rectangles that any
 * caller may read or extend but only this package may replace or clear.
 */
package R;

import java.util.ArrayList;

/** A rectangle of cells, rows row1..row2 and columns col1..col2, both inclusive. */
public class Area {
    private final int row1, col1, row2, col2;

    public Area(final int row1, final int col1, final int row2, final int col2) {
        this.row1 = row1;
        this.col1 = col1;
        this.row2 = row2;
        this.col2 = col2;
    }

    public int getRow1() {
        return row1;
    }

    public int getCol1() {
        return col1;
    }

    public int getRow2() {
        return row2;
    }

    public int getCol2() {
        return col2;
    }

    /**
     * Both ends count: Area(0, 0, 4, 2) holds (4, 2) but not (5, 0); bounds are never reordered,
     * so an area whose row1 exceeds row2 contains no cell.
     */
    public boolean contains(final CellRef cell) {
        return cell.row >= row1 && cell.row <= row2 && cell.col >= col1 && cell.col <= col2;
    }

    /** An ordered list of areas. */
    public static class Array {
        private final ArrayList<Area> areas = new ArrayList<>();

        public int getSize() {
            return areas.size();
        }

        public Area get(final int index) {
            return areas.get(index);
        }

        public void add(final Area area) {
            areas.add(area);
        }

        void set(final int index, final Area area) {
            areas.set(index, area);
        }

        void clear() {
            areas.clear();
        }

        /**
         * The returned array's runtime type is Area[], so callers may cast it.
         */
        public Object[] toArray() {
            return areas.toArray(new Area[0]);
        }
    }
}
