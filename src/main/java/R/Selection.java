package R;

import core.CopyInfo;
import core.Copyable;
import core.CopyableObject;

/**
 * The selection of one pane of a sheet view: the active cell, the selected areas, and the drawing
 * objects selected in the pane.
 */
public class Selection extends CopyableObject {
    private final SheetView owner;
    private final Area.Array areas = new Area.Array();
    private int activeRow, activeCol;
    private Object drawingSelection;

    Selection(final SheetView owner) {
        this.owner = owner;
    }

    private Selection(final Selection src, final CopyInfo copyInfo) {
        owner = (SheetView) src.owner.getDstCopy(copyInfo);
    }

    @Override
    protected CopyableObject createCopy(final CopyInfo copyInfo) {
        return new Selection(this, copyInfo);
    }

    @Override
    protected void copyState(final Copyable srcGB, final CopyInfo copyInfo) {
        final Selection src = (Selection) srcGB;
        activeRow = src.activeRow;
        activeCol = src.activeCol;
        areas.clear();
        for (int ii = 0; ii < src.areas.getSize(); ii++) {
            areas.add(src.areas.get(ii));
        }
        drawingSelection = src.drawingSelection;
        super.copyState(srcGB, copyInfo);
    }

    public int getActiveRow() {
        return activeRow;
    }

    public int getActiveCol() {
        return activeCol;
    }

    /** Selects the single cell row:col and makes it active. */
    public void setActiveCell(final int row, final int col) {
        activeRow = row;
        activeCol = col;
        areas.clear();
        areas.add(new Area(row, col, row, col));
    }

    /** Adds an area to the selection; the active cell stays. */
    public void addArea(final Area area) {
        areas.add(area);
    }

    public Area.Array getAreas() {
        return areas;
    }

    /** Widens every area to whole rows, up to the view's last column. */
    void setToRowMode() {
        for (int ii = 0; ii < areas.getSize(); ii++) {
            final Area a = areas.get(ii);
            areas.set(ii, new Area(a.getRow1(), owner.getMinCol(), a.getRow2(), owner.getMaxCol()));
        }
    }

    public Object getDrawingSelection() {
        return drawingSelection;
    }

    /** The drawing objects selected in this pane, or null while cells are selected. */
    public void setDrawingSelection(final Object selected) {
        drawingSelection = selected;
    }

    void clearDrawingSelection() {
        drawingSelection = null;
    }

    @Override
    public void clear() {
        areas.clear();
        activeRow = activeCol = 0;
        drawingSelection = null;
    }
}
