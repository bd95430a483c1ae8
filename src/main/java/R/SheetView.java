/*
 * Holds the per-sheet view settings of a workbook: permission and display flags, scroll positions
 * for up to four panes, split or frozen panes, row and column bounds, zoom, and one selection per
 * pane. Panes are numbered by two bits, 1 for the upper row band and 2 for the left column band,
 * so 3 is the upper-left or only pane and 0 the lower-right one. While panes are frozen, every
 * pane shares the selection in slot 0. Public setters change a field and then notify through
 * notifyChangeWith, which fires the book's change listener at once or, inside a
 * beginNoNotify/endNoNotify bracket, collects the mask for later. Changes to bounds, offsets or
 * split are clamped by clampColumns and clampRows and mark a lazily rebuilt cache of fixed rows
 * and columns dirty, while package-private setters that skip notification serve loading and
 * copying.
 */
package R;

import core.CopyInfo;
import core.Copyable;
import core.CopyableObject;
import core.LoadContext;

import common.IntPoint;
import common.Palette;

public final class SheetView extends ViewBase implements ViewState, Cloneable {
    /**
     * Marked transient so Java serialization skips it; the copy constructor gets it from the copy
     * mapping instead.
     */
    transient private final Sheet sheet;

    /**
     * One selection per pane, indexed by pane number 0 to 3. When frozenPanes is set, the getters
     * that honour freezing all return slot 0.
     */
    private final Selection[] selections;
    private final Book book;
    private boolean sheetSelected, allowArrows, allowAutoFill, allowCellTextDlg, allowDelete, allowEditHeaders,
            allowFillRange, allowFormulas, allowInCellEditing, allowLockedCellsErrMsg, allowMoveRange,
            allowObjectSelections, allowResize, allowSelections, allowTabs, enterMovesDown, frozenPanes,
            frozenWithoutSplit, rightToLeft, rowMode, showColHeading, showFormulas, showGridLines,
            showOutlines, showRowHeading, showZeroValues, useDefaultHdrRGB, cloneFlag, containsFlag, copyFlag;
    /**
     * scale is the zoom percent that setScale and getScale use; init sets it and toArrayScale to
     * 100, and resetFlags sets both to -1.
     */
    private short showHScrollbar, showSelections, showVScrollbar, scale, toArrayScale;
    /**
     * Scroll offsets come in pairs: leftColInLeftPane and topRowInUpperPane for the left and upper
     * bands, leftColInRightPane and topRowInLowerPane for the right and lower bands.
     */
    private int activePane, backColor, minCol, minRow, maxCol, maxRow, chartSheetHPos, chartSheetVPos,
            extraColor, leftColInLeftPane, leftColInRightPane, topRowInLowerPane, serialNumber, topRowInUpperPane,
            fixedCol1, fixedCols, fixedRow1, fixedRows;
    /**
     * True when fixedCol1, fixedCols, fixedRow1 and fixedRows must be rebuilt from the split by
     * checkFixedRCs before they are read.
     */
    private boolean fixedRCsDirty;

    /**
     * x is the number of split or frozen columns and y the number of rows, measured from
     * leftColInLeftPane and topRowInUpperPane; zero or less on an axis means that axis has no
     * split.
     */
    private final IntPoint split;

    /**
     * nestDepth counts open beginNoNotify calls; while it is above zero, hasPendingNotify and
     * pendingFlags collect what notifyChangeWith would have fired.
     */
    private int nestDepth = 0;
    private boolean hasPendingNotify = false;
    private int pendingFlags = 0;
    private boolean initializing = false;

    private final ViewApi api = new ApiImpl();

    /**
     * Public face of the view; each method forwards to the outer view, its sheet or its book.
     */
    private class ApiImpl implements ViewApi {
        @Override
        public BookView getBookView() {
            return book.getAPI();
        }
        @Override
        public Sheet getSheet() {
            return sheet;
        }
        @Override
        public boolean isSheetSelected() {
            return isSelected();
        }
        @Override
        public void setSheetSelected(boolean selected) {
            if (selected) {
                if (sheet.getHiddenState() != 0) return;
            } else {
                if (sheet == book.getActiveSheet()) return;
            }
            setSelected(selected, true);
        }
    }

    SheetView(final Sheet sheet, final Book book) {
        // Construction runs inside a no-notify bracket, and endNoNotify(false) drops anything init
        // would have reported, so building a view fires no change event.
        beginNoNotify();
        this.sheet = sheet;
        // Every slot gets its own Selection tied to this view before init clears the slots and
        // sets their active cells.
        selections = new Selection[4];
        for (int ii = 0; ii < 4; ii++) {
            selections[ii] = new Selection(this);
        }
        split = new IntPoint();
        this.book = book;
        // The view takes the book's serial number at creation; getSerialNumber reports it.
        serialNumber = this.book.getSerialNumber();
        init();
        endNoNotify(false);
    }

    protected SheetView(final SheetView src, final CopyInfo copyInfo) {
        super(src, copyInfo);
        // Field values are not copied here; copyState fills them when the copy framework calls it
        // with the source.
        selections = new Selection[4];
        split = new IntPoint();
        sheet = (Sheet) src.sheet.getDstCopy(copyInfo);
        book = (Book) src.book.getDstCopy(copyInfo);
        // An undo copy keeps the source's serial number, while any other copy takes the serial
        // number of the destination book.
        if (copyInfo.isUndo()) {
            serialNumber = src.serialNumber;
        } else {
            serialNumber = book.getSerialNumber();
        }
    }

    @Override
    protected CopyableObject createCopy(final CopyInfo copyInfo) {
        return new SheetView(this, copyInfo);
    }

    @Override
    protected void copyState(final Copyable srcObj, final CopyInfo copyInfo) {
        // Copies every flag, bound, offset, scale and selection under a no-notify bracket;
        // endNoNotify(false) then discards any pending change, so copying fires no event. The base
        // class state is copied last.
        final SheetView src = (SheetView) srcObj;
        beginNoNotify();
        sheetSelected = src.sheetSelected;
        cloneFlag = src.cloneFlag;
        containsFlag = src.containsFlag;
        copyFlag = src.copyFlag;
        CopyUtil.copy(src.selections, selections, copyInfo);
        split.copy(src.split, copyInfo);
        allowArrows = src.allowArrows;
        allowAutoFill = src.allowAutoFill;
        allowCellTextDlg = src.allowCellTextDlg;
        allowDelete = src.allowDelete;
        allowEditHeaders = src.allowEditHeaders;
        allowFillRange = src.allowFillRange;
        allowFormulas = src.allowFormulas;
        allowInCellEditing = src.allowInCellEditing;
        allowLockedCellsErrMsg = src.allowLockedCellsErrMsg;
        allowMoveRange = src.allowMoveRange;
        allowObjectSelections = src.allowObjectSelections;
        allowResize = src.allowResize;
        allowSelections = src.allowSelections;
        allowTabs = src.allowTabs;
        rightToLeft = src.rightToLeft;
        enterMovesDown = src.enterMovesDown;
        rowMode = src.rowMode;
        showColHeading = src.showColHeading;
        showFormulas = src.showFormulas;
        showGridLines = src.showGridLines;
        showOutlines = src.showOutlines;
        showRowHeading = src.showRowHeading;
        showZeroValues = src.showZeroValues;
        useDefaultHdrRGB = src.useDefaultHdrRGB;
        showHScrollbar = src.showHScrollbar;
        showSelections = src.showSelections;
        showVScrollbar = src.showVScrollbar;
        backColor = src.backColor;
        extraColor = src.extraColor;
        leftColInLeftPane = src.leftColInLeftPane;
        maxCol = src.maxCol;
        maxRow = src.maxRow;
        minCol = src.minCol;
        minRow = src.minRow;
        scale = src.scale;
        toArrayScale = src.toArrayScale;
        topRowInUpperPane = src.topRowInUpperPane;
        activePane = src.activePane;
        frozenPanes = src.frozenPanes;
        frozenWithoutSplit = src.frozenWithoutSplit;
        leftColInRightPane = src.leftColInRightPane;
        topRowInLowerPane = src.topRowInLowerPane;
        chartSheetHPos = src.chartSheetHPos;
        chartSheetVPos = src.chartSheetVPos;
        fixedCol1 = src.fixedCol1;
        fixedCols = src.fixedCols;
        fixedRow1 = src.fixedRow1;
        fixedRows = src.fixedRows;
        // The dirty flag travels with the cached fixed values so the copy rebuilds them exactly
        // when the source would.
        fixedRCsDirty = src.fixedRCsDirty;
        super.copyState(srcObj, copyInfo);
        endNoNotify(false);
    }

    void copy(final SheetView src) {
        // Borrows a CopyInfo from CopyContext and releases it after the copy; the release must
        // follow every borrow.
        final CopyInfo copyInfo = CopyContext.getCopyInfo();
        copy(src, copyInfo);
        copyInfo.release();
    }

    Sheet sheet() {
        return sheet;
    }

    /** Copies the pane selections from another view */
    void copySelections(final SheetView src) {
        // Copies pane by pane into the existing Selection objects, so references held by callers
        // stay valid; only selections change, not offsets or split.
        final CopyContext ctx = new CopyContext();
        for (int ii = 0; ii < 4; ii++) {
            selections[ii].copy(src.selections[ii], ctx);
        }
    }

    void clearDrawingSelections() {
        for (int ii = 0; ii < 4; ii++) {
            selections[ii].clearDrawingSelection();
        }
    }

    /**
     * Turns off both headings and the selection display and sets scale, toArrayScale and the
     * chart-sheet positions to -1, which setDefaultScale or the loaders replace later.
     */
    void resetFlags() {
        showRowHeading = showColHeading = false;
        showSelections = 0;
        scale = -1;
        toArrayScale = -1;
        chartSheetHPos = -1;
        chartSheetVPos = -1;
        containsFlag = false;
    }

    void setDefaultScale() {
        scale = 100;
        toArrayScale = 100;
        chartSheetHPos = 0;
        chartSheetVPos = 0;
    }

    /**
     * Writes the zoom without notifying, unlike setScale.
     */
    void setScaleRaw(final short percent) {
        scale = percent;
    }

    /**
     * Copies scroll offsets, selections and the split or frozen state from another view, leaving
     * permission and display flags alone. The fixed row and column cache is marked dirty because
     * the split may have changed.
     */
    public void copyViewState(final SheetView srcView, final CopyContext ctx) {
        leftColInLeftPane = srcView.leftColInLeftPane;
        topRowInUpperPane = srcView.topRowInUpperPane;
        for (int ii = 0; ii < 4; ii++) {
            selections[ii].copy(srcView.selections[ii], ctx);
        }
        activePane = srcView.activePane;
        split.copy(srcView.split);
        frozenPanes = srcView.frozenPanes;
        frozenWithoutSplit = srcView.frozenWithoutSplit;
        leftColInRightPane = srcView.leftColInRightPane;
        topRowInLowerPane = srcView.topRowInLowerPane;
        invalidateFixedRCs();
    }

    @Override
    public void clear() {
        for (int ii = 0; ii < 4; ii++) {
            selections[ii].clear();
        }
    }

    public void allowConvertFrozenToSplit() {
        frozenWithoutSplit = false;
    }

    /** Removes split and frozen panes */
    public void clearSplit() {
        // In frozen mode the selection lives in slot 0; it is copied to slot 3 because pane 3
        // becomes the single pane once the split is gone.
        if (frozenPanes) {
            selections[3].copy(selections[0], new CopyContext());
        }
        // Zeroing the split and both frozen flags returns the view to one pane, so activePane is
        // set to 3 before notifying.
        split.set(0, 0);
        frozenWithoutSplit = frozenPanes = false;
        activePane = 3;
        notifyChange();
        invalidateFixedRCs();
    }

    /** Determine which pane is active for row:col, based on pane mode and split */
    public int pickActivePane(final int row, final int col) {
        if (frozenPanes) {
            int pane = 0;
            // With no row freeze, the upper bit is set only when columns are frozen, so a
            // column-only freeze puts every cell in the upper band (panes 1 and 3).
            if (split.y <= 0 ? split.x > 0 : row < topRowInUpperPane + split.y) {
                pane |= 1;
            }
            // Likewise a row-only freeze puts every cell in the left band, so such a view uses
            // panes 2 and 3, matching getScrollingPane's y-only case.
            if (split.x <= 0 ? split.y > 0 : col < leftColInLeftPane + split.x) {
                pane |= 2;
            }
            return pane;
        } else {
            return activePane;
        }
    }

    /** Gets the active pane. */
    public int getActivePane() {
        if (frozenPanes) { // Determine which pane is active based on split
            final Selection sel = selections[0];
            return pickActivePane(sel.getActiveRow(), sel.getActiveCol());
        } else {
            return activePane;
        }
    }

    public int getBackColor() {
        return backColor;
    }

    public int getChartSheetHPos() {
        return chartSheetHPos;
    }

    public int getChartSheetVPos() {
        return chartSheetVPos;
    }

    public int getExtraColor() {
        return extraColor;
    }

    public int getFrozenCol() {
        // First column of the right band: for leftColInLeftPane 4 and split.x 2 this is 6; 0 when
        // there is no column split.
        return split.x <= 0 ? 0 : split.x + leftColInLeftPane;
    }

    public int getFrozenRow() {
        // First row of the lower band, split.y rows below topRowInUpperPane; 0 when there is no
        // row split.
        return split.y <= 0 ? 0 : split.y + topRowInUpperPane;
    }

    /** Based on active pane */
    public int getLeftColInActivePane() {
        // Uses the stored activePane field, not getActivePane, so in frozen mode the result does
        // not follow the active cell.
        return (activePane & 2) != 0 ? leftColInLeftPane : leftColInRightPane;
    }

    public int getLeftColInPane(final int pane) {
        return (pane & 2) != 0 ? leftColInLeftPane : leftColInRightPane;
    }

    public int getLeftColInLeftPane() {
        return leftColInLeftPane;
    }

    public int getLeftColInRightPane() {
        return leftColInRightPane;
    }

    /** Ignores split */
    public int getMaxCol() {
        return maxCol;
    }

    public int getMaxCol(final int pane) {
        // Left panes of a frozen column split end one column before the frozen column; with frozen
        // column 6 they stop at 5, and any other pane or mode uses maxCol.
        return frozenPanes && split.x > 0 && (pane & 2) != 0 ? getFrozenCol() - 1 : maxCol;
    }

    /** Ignores split */
    public int getMaxRow() {
        return maxRow;
    }

    public int getMaxRow(final int pane) {
        // Upper panes of a frozen row split end one row before the frozen row; all other cases use
        // maxRow.
        return frozenPanes && split.y > 0 && (pane & 1) != 0 ? getFrozenRow() - 1 : maxRow;
    }

    public int getMinCol() {
        return minCol;
    }

    public int getMinCol(final int pane) {
        // In a frozen column split, left panes start at their scroll offset and right panes at the
        // frozen column; otherwise the global minCol applies.
        return frozenPanes && split.x > 0
                ? (pane & 2) != 0 ? leftColInLeftPane : getFrozenCol()
                : minCol;
    }

    public int getMinRow() {
        return minRow;
    }

    public int getMinRow(final int pane) {
        // Same rule for rows: upper panes start at topRowInUpperPane, lower panes at the frozen
        // row, and all others at minRow.
        return frozenPanes && split.y > 0
                ? (pane & 1) != 0 ? topRowInUpperPane : getFrozenRow()
                : minRow;
    }

    /** This is for the user, taking into account min/max and fixed columns */
    public int getMinScrollCol() {
        // Rebuilds the fixed cache first. The start is pushed past any fixed columns, then capped
        // at maxCol; with minCol 0, fixedCol1 0, fixedCols 3 and maxCol 10 the result is 3, while
        // maxCol 2 would cap it to 2.
        checkFixedRCs();
        int min = minCol;
        if (fixedCols != 0) {
            if (min < fixedCol1 + fixedCols) {
                min = fixedCol1 + fixedCols;
            }
        }
        if (min > maxCol) {
            min = maxCol;
        }
        return min;
    }

    /** This is for the user, taking into account min/max and fixed rows */
    public int getMinScrollRow() {
        // Row version of getMinScrollCol: fixed rows push the start down, and maxRow caps it.
        checkFixedRCs();
        int min = minRow;
        if (fixedRows != 0) {
            if (min < fixedRow1 + fixedRows) {
                min = fixedRow1 + fixedRows;
            }
        }
        if (min > maxRow) {
            min = maxRow;
        }
        return min;
    }

    public int getScale() {
        return scale;
    }

    /** Gets the pane that the user scrolls. */
    public int getScrollingPane() {
        // The pane away from the splits: x only gives 1 (upper right), y only gives 2 (lower
        // left), both give 0 (lower right) and none gives 3, the single pane.
        return (split.x != 0) ? (split.y != 0 ? 0 : 1) : (split.y != 0 ? 2 : 3);
    }

    /** Gets active Selection */
    public Selection getSelection() {
        // Frozen panes share slot 0, so the active pane number is ignored then.
        return selections[frozenPanes ? 0 : activePane];
    }

    /** Gets Selection for input pane */
    public Selection getSelection(final int pane) {
        // The pane argument is ignored while frozen, as in getSelection.
        return selections[frozenPanes ? 0 : pane];
    }

    public short getShowHScrollbar() {
        return showHScrollbar;
    }

    public short getShowSelections() {
        return showSelections;
    }

    public short getShowVScrollbar() {
        return showVScrollbar;
    }

    public IntPoint getSplit() {
        // Returns a clone so callers cannot change the view's split without going through the
        // setters.
        return (IntPoint) split.clone();
    }

    /** Gets the column split */
    public int getSplitX() {
        return split.x;
    }

    /** Gets the row split */
    public int getSplitY() {
        return split.y;
    }

    /** Based on active pane */
    public int getTopRowInActivePane() {
        return (activePane & 1) != 0 ? topRowInUpperPane : topRowInLowerPane;
    }

    public int getTopRowInPane(final int pane) {
        return (pane & 1) != 0 ? topRowInUpperPane : topRowInLowerPane;
    }

    public int getTopRowInUpperPane() {
        return topRowInUpperPane;
    }

    public int getTopRowInLowerPane() {
        return topRowInLowerPane;
    }

    /**
     * Resets every flag, bound, offset, colour index and selection to defaults without notifying.
     * The later maxRow assignment decides its value, so the limits end up at 0x3fff columns and
     * 0xfffff rows.
     */
    public void init() {
        initializing = true;
        clear();
        sheetSelected = cloneFlag = containsFlag = copyFlag = showFormulas = false;
        showGridLines = showRowHeading = showColHeading = showZeroValues = useDefaultHdrRGB = true;
        rightToLeft = false;
        showOutlines = allowResize = allowFillRange = allowMoveRange = allowSelections = allowFormulas = allowInCellEditing = allowLockedCellsErrMsg =
                allowArrows = allowTabs = true;
        allowCellTextDlg = false;
        allowDelete = allowEditHeaders = allowObjectSelections = allowAutoFill = true;
        rowMode = false;
        enterMovesDown = true;
        showSelections = 2;
        showHScrollbar = showVScrollbar = 2;
        maxRow = minCol = minRow = 0;
        maxCol = 0x3fff;
        maxRow = 0xfffff;
        scale = toArrayScale = 100;
        leftColInLeftPane = topRowInUpperPane = 0;
        // Pane 3 is the single pane when there is no split.
        activePane = 3;
        backColor = 1;
        extraColor = 2;
        for (int ii = 0; ii < 4; ii++) {
            selections[ii].setActiveCell(0, 0);
        }
        // The cache is marked clean with all zeros, which matches an unfrozen view with no fixed
        // rows or columns.
        fixedRCsDirty = false;
        fixedCol1 = fixedRow1 = fixedCols = fixedRows = 0;
        chartSheetHPos = chartSheetVPos = -1;
        initializing = false;
    }

    public boolean isAllowArrows() {
        return allowArrows;
    }

    public boolean isAllowAutoFill() {
        return allowAutoFill;
    }

    public boolean isAllowCellTextDlg() {
        return allowCellTextDlg;
    }

    public boolean isAllowDelete() {
        return allowDelete;
    }

    public boolean isAllowEditHeaders() {
        return allowEditHeaders;
    }

    public boolean isAllowFillRange() {
        return allowFillRange;
    }

    public boolean isAllowFormulas() {
        return allowFormulas;
    }

    public boolean isAllowInCellEditing() {
        return allowInCellEditing;
    }

    public boolean isAllowLockedCellsErrMsg() {
        return allowLockedCellsErrMsg;
    }

    public boolean isAllowMoveRange() {
        return allowMoveRange;
    }

    public boolean isAllowObjectSelections() {
        return allowObjectSelections;
    }

    public boolean isAllowResize() {
        return allowResize;
    }

    public boolean isAllowSelections() {
        return allowSelections;
    }

    public boolean isAllowTabs() {
        return allowTabs;
    }

    public boolean isEnterMovesDown() {
        return enterMovesDown;
    }

    /** Returns true if the panes are frozen. */
    public boolean isFrozenPanes() {
        return frozenPanes;
    }

    public boolean isFrozenWithoutSplit() {
        return frozenWithoutSplit;
    }

    public boolean isRightToLeft() {
        return rightToLeft;
    }

    public boolean isRowMode() {
        return rowMode;
    }

    public boolean isShowColHeading() {
        return showColHeading;
    }

    public boolean isShowColHeading(final int pane) {
        // Column headings show only in upper panes (bit 1 set), so lower panes of a split never
        // draw them.
        return showColHeading && (pane & 1) != 0;
    }

    public boolean isShowFormulas() {
        return showFormulas;
    }

    public boolean isShowGridLines() {
        return showGridLines;
    }

    public boolean isShowOutlines() {
        return showOutlines;
    }

    public boolean isShowRowHeading() {
        return showRowHeading;
    }

    public boolean isShowRowHeading(final int pane) {
        // Row headings show only in left panes (bit 2 set).
        return showRowHeading && (pane & 2) != 0;
    }

    public boolean isShowZeroValues() {
        return showZeroValues;
    }

    public boolean isSplit() {
        // Only positive counts mean a split on an axis; zero or negative counts do not.
        return split.x > 0 || split.y > 0;
    }

    public boolean isSplitX() {
        return split.x > 0;
    }

    public boolean isSplitY() {
        return split.y > 0;
    }

    public boolean isUseDefaultHdrRGB() {
        return useDefaultHdrRGB;
    }

    /** Returns true if the pane is visible for the current split */
    public boolean isVisiblePane(final int pane) {
        // Pane 3 is always visible, pane 1 needs a column split, pane 2 a row split, and pane 0
        // both.
        return ((pane & 1) != 0 || split.y > 0) && ((pane & 2) != 0 || split.x > 0);
    }

    public void setAllowArrows(final boolean flag) {
        allowArrows = flag;
        notifyChange();
    }

    public void setAllowAutoFill(final boolean flag) {
        allowAutoFill = flag;
        notifyChange();
    }

    public void setAllowDelete(final boolean flag) {
        allowDelete = flag;
        notifyChange();
    }

    public void setAllowEditHeaders(final boolean flag) {
        allowEditHeaders = flag;
        notifyChange();
    }

    public void setAllowFillRange(final boolean flag) {
        allowFillRange = flag;
        notifyChange();
    }

    public void setAllowFormulas(final boolean flag) {
        allowFormulas = flag;
        notifyChange();
    }

    public void setAllowInCellEditing(final boolean flag) {
        allowInCellEditing = flag;
        notifyChange();
    }

    public void setAllowMoveRange(final boolean flag) {
        allowMoveRange = flag;
        notifyChange();
    }

    public void setAllowObjectSelections(final boolean flag) {
        allowObjectSelections = flag;
        notifyChange();
    }

    public void setAllowResize(final boolean flag) {
        allowResize = flag;
        notifyChange();
    }

    public void setAllowSelections(final boolean flag) {
        allowSelections = flag;
        notifyChange();
    }

    public void setAllowTabs(final boolean flag) {
        allowTabs = flag;
        notifyChange();
    }

    public void setBackColor(final int color) {
        backColor = color;
        notifyChange();
    }

    /**
     * Stores the position with no notification; the flag argument is not read here.
     */
    public void setChartSheetHPosDirect(final int hPos, final boolean active) {
        chartSheetHPos = hPos;
    }

    public void setChartSheetVPosDirect(final int vPos) {
        chartSheetVPos = vPos;
    }

    public void setEnterMovesDown(final boolean flag) {
        enterMovesDown = flag;
        notifyChange();
    }

    public void setExtraColor(final int color) {
        extraColor = color;
        notifyChange();
    }

    /**
     * The split is measured from the upper-left scroll offsets. With both at 0, setFrozen(3, 2,
     * ...) gives split (2, 3), lower rows from 3 and right columns from 2. removePanes false marks
     * the freeze as frozenWithoutSplit.
     */
    public void setFrozen(int row, int col, final boolean removePanes) {
        split.set(col - leftColInLeftPane, row - topRowInUpperPane);
        topRowInLowerPane = row;
        leftColInRightPane = col;
        // Entering frozen mode moves the active pane's selection into slot 0, since every frozen
        // pane reads slot 0. Slot 0 needs no copy when it is already active.
        if (!frozenPanes && activePane != 0) {
            selections[0].copy(selections[activePane], new CopyContext());
        }
        frozenPanes = true;
        frozenWithoutSplit = !removePanes;
        notifyChange();
        // Clamping runs after the notification, so the fired event sees the unclamped split;
        // clamping may then shrink a freeze that extends past maxRow or maxCol.
        clampRows();
        clampColumns();
    }

    /**
     * A pane mask without bit 2 moves the right band, and one with bit 2 moves the left band. With
     * no column split the left offset also follows, so both offsets stay equal for a single-pane
     * view.
     */
    void setColOffsets(final int panes, final int col) {
        if ((panes & 2) == 0) {
            leftColInRightPane = col;
        }
        if ((panes & 2) != 0 || split.x == 0) {
            leftColInLeftPane = col;
        }
    }

    /**
     * Returns true when clampColumns had to adjust any bound, offset or split.
     */
    boolean updateLeftCols(final int panes, final int col) {
        setColOffsets(panes, col);
        return clampColumns();
    }

    /**
     * Writes the offset with no clamping, cache invalidation or notification; the caller keeps it
     * in range.
     */
    void setLeftColLeftDirect(int col) {
        leftColInLeftPane = col;
    }

    void setLeftColDirect(int col) {
        leftColInRightPane = col;
    }

    /**
     * A frozen column past the new maximum removes the freeze entirely through clearSplit, which
     * fires its own notification before the clamp.
     */
    public void setMaxCol(int col) {
        maxCol = col;
        if (frozenPanes && getFrozenCol() > maxCol)
            clearSplit();
        clampColumns();
        notifyChange();
    }

    /**
     * Row version of setMaxCol: a frozen row past the new maximum clears the split before
     * clamping.
     */
    public void setMaxRow(int rowVal) {
        maxRow = rowVal;
        if (frozenPanes && getFrozenRow() > maxRow)
            clearSplit();
        clampRows();
        notifyChange();
    }

    public void setMinCol(int val) {
        minCol = val;
        clampColumns();
        notifyChange();
    }

    public void setMinRow(int rowVal) {
        minRow = rowVal;
        clampRows();
        notifyChange();
    }

    /**
     * Notifies only when the pane actually changes.
     */
    public void setPane(int val) {
        if (activePane != val) {
            activePane = val;
            notifyChange();
        }
    }

    /**
     * Turning row mode on converts all four selections; turning it off leaves them as they are.
     * Nothing fires when the value is unchanged.
     */
    public void setRowMode(boolean val) {
        if (rowMode != val) {
            rowMode = val;
            if (val) {
                for (int ii = 0; ii < 4; ii++) {
                    selections[ii].setToRowMode();
                }
            }
            notifyChange();
        }
    }

    public void setScale(int percent) {
        // The percent is narrowed to short; the change is reported with mask 4096 instead of the
        // plain 0 that notifyChange uses.
        scale = (short) percent;
        notifyChangeWith(4096);
    }

    public void setShowColHeading(boolean val) {
        showColHeading = val;
        notifyChange();
    }

    public void setShowFormulas(boolean val) {
        showFormulas = val;
        notifyChange();
    }

    public void setShowGridLines(boolean val) {
        showGridLines = val;
        notifyChange();
    }

    public void setShowHScrollbar(short val) {
        showHScrollbar = val;
        notifyChange();
    }

    public void setShowOutlines(boolean val) {
        showOutlines = val;
        notifyChange();
    }

    public void setShowRowHeading(boolean val) {
        showRowHeading = val;
        notifyChange();
    }

    public void setShowSelections(short val) {
        showSelections = val;
        notifyChange();
    }

    public void setShowVScrollbar(short val) {
        showVScrollbar = val;
        notifyChange();
    }

    public void setShowZeroValues(boolean val) {
        showZeroValues = val;
        notifyChange();
    }

    /**
     * Sets a plain split and leaves frozen mode. The shared slot 0 selection is first copied into
     * the pane derived from the active cell, so the selection stays where the user was working.
     */
    public void setSplit(final int x, final int y) {
        if (frozenPanes) {
            activePane = getActivePane();
            if (activePane != 0) {
                selections[activePane].copy(selections[0], new CopyContext());
            }
        }
        split.set(x, y);
        frozenPanes = frozenWithoutSplit = false;
        notifyChange();
        invalidateFixedRCs();
    }

    public void setSplitLeftCol(int val) {
        leftColInRightPane = val;
        clampColumns();
        notifyChange();
    }

    public void setSplitTopRow(int val) {
        topRowInLowerPane = val;
        clampRows();
        notifyChange();
    }

    /**
     * Row version of setColOffsets: a mask without bit 1 moves the lower band, one with bit 1
     * moves the upper band, and without a row split the upper offset follows too.
     */
    void setRowOffsets(final int panes, final int row) {
        if ((panes & 1) == 0) {
            topRowInLowerPane = row;
        }
        if ((panes & 1) != 0 || split.y == 0) {
            topRowInUpperPane = row;
        }
    }

    boolean updateTopRows(final int panes, final int row) {
        setRowOffsets(panes, row);
        return clampRows();
    }

    void setTopRowDirect(int val) {
        topRowInUpperPane = val;
    }

    void setTopRowLowerDirect(int val) {
        topRowInLowerPane = val;
    }

    /**
     * Order matters: maxCol is raised to minCol, then the left offset is bounded, then the split
     * is limited to what fits before maxCol. With minCol 0, maxCol 100, left offset 95 and a
     * frozen split.x of 10, split.x becomes 5, the frozen column 100, and the right offset is kept
     * within 100..100.
     */
    private boolean clampColumns() { // CLAMP
        boolean clamped = false;
        if (maxCol < minCol) {
            clamped = true;
            maxCol = minCol;
        }
        if (leftColInLeftPane < minCol) {
            clamped = true;
            leftColInLeftPane = minCol;
        } else if (leftColInLeftPane > maxCol) {
            clamped = true;
            leftColInLeftPane = maxCol;
        }
        if (frozenPanes && split.x > 0) {
            if (split.x > maxCol - leftColInLeftPane) {
                clamped = true;
                split.x = maxCol - leftColInLeftPane;
            }
            // A split that clamps down to zero columns drops out, and the right offset then uses
            // minCol as its lower bound instead of the frozen column.
            int min = getFrozenCol();
            if (split.x <= 0) {
                clamped = true;
                split.x = 0;
                min = minCol;
            }
            if (leftColInRightPane < min) {
                clamped = true;
                leftColInRightPane = min;
            } else if (leftColInRightPane > maxCol) {
                clamped = true;
                leftColInRightPane = maxCol;
            }
        }
        // The cache is invalidated even when nothing changed, because the caller may have moved an
        // offset that checkFixedRCs reads.
        invalidateFixedRCs();
        return clamped;
    }

    /**
     * Same steps as clampColumns applied to rows, split.y, topRowInUpperPane and
     * topRowInLowerPane; returns true when anything was adjusted.
     */
    private boolean clampRows() { // CLAMP
        boolean clamped = false;
        if (maxRow < minRow) {
            clamped = true;
            maxRow = minRow;
        }
        if (topRowInUpperPane < minRow) {
            clamped = true;
            topRowInUpperPane = minRow;
        } else if (topRowInUpperPane > maxRow) {
            clamped = true;
            topRowInUpperPane = maxRow;
        }
        if (frozenPanes && split.y > 0) {
            if (split.y > maxRow - topRowInUpperPane) {
                clamped = true;
                split.y = maxRow - topRowInUpperPane;
            }
            int min = getFrozenRow();
            if (split.y <= 0) {
                clamped = true;
                split.y = 0;
                min = minRow;
            }
            if (topRowInLowerPane < min) {
                clamped = true;
                topRowInLowerPane = min;
            } else if (topRowInLowerPane > maxRow) {
                clamped = true;
                topRowInLowerPane = maxRow;
            }
        }
        invalidateFixedRCs();
        return clamped;
    }

    protected final void notifyChange() {
        notifyChangeWith(0);
    }

    /** Notifies now, or collects the mask while notifications are suspended */
    protected final void notifyChangeWith(final int mask) {
        // Outside a bracket the event fires at once; inside, masks are OR-ed together, so two
        // changes with 4096 and 0 fire once with 4096 when the bracket closes.
        if (nestDepth == 0) {
            fireModified(mask);
        } else {
            hasPendingNotify = true;
            pendingFlags |= mask;
        }
    }

    /**
     * Nothing fires before the book is initialised or while the book disables notification. The
     * listener always receives bit 8 added to the mask. Mask 256 also refreshes the book when this
     * view's sheet is the active one.
     */
    protected void fireModified(final int mask) {
        if (!sheet.m_book.isInited() || sheet.m_book.isNotifyDisabled())
            return;
        final ChangeListener listener = book.getChangeListener();
        if (listener != null)
            listener.modified(mask | 8, 0);
        if (mask == 256 && book.getActiveSheet() == sheet) {
            book.refreshActiveSheet();
        }
    }

    public void beginNoNotify() {
        // Only the outermost call resets the pending state, so nested brackets share one
        // collection.
        if (nestDepth++ == 0) {
            hasPendingNotify = false;
            pendingFlags = 0;
        }
    }

    /**
     * Each call must pair with a beginNoNotify. When the outermost bracket closes, collected
     * changes fire only if finishedOperation is true; with false they are dropped.
     */
    public void endNoNotify(final boolean finishedOperation) {
        if (--nestDepth == 0) {
            if (finishedOperation && hasPendingNotify) {
                fireModified(pendingFlags);
            }
            hasPendingNotify = false;
        }
    }

    public void invalidateFixedRCs() {
        fixedRCsDirty = true;
    }

    /**
     * Rebuilds lazily: fixed counts are zero unless panes are frozen, and then come from the
     * split. With the upper-left at row 4 col 2 and split (1, 3), fixedRow1 is 4 with 3 rows and
     * fixedCol1 is 2 with 1 column.
     */
    public void checkFixedRCs() {
        if (fixedRCsDirty) {
            fixedRows = 0;
            fixedCols = 0;
            if (frozenPanes) {
                fixedRow1 = fixedCol1 = 0;
                if (split.x > 0) {
                    fixedCol1 = leftColInLeftPane;
                    fixedCols = split.x;
                }
                if (split.y > 0) {
                    fixedRow1 = topRowInUpperPane;
                    fixedRows = split.y;
                }
            }
            fixedRCsDirty = false;
        }
    }

    public int getFixedCol1() {
        checkFixedRCs();
        return fixedCol1;
    }

    public int getFixedCols() {
        checkFixedRCs();
        return fixedCols;
    }

    public int getFixedRow1() {
        checkFixedRCs();
        return fixedRow1;
    }

    public int getFixedRows() {
        checkFixedRCs();
        return fixedRows;
    }

    /**
     * Rebuilding first keeps a pending rebuild from overwriting the value written here; the value
     * then holds until the next invalidateFixedRCs.
     */
    public void setFixedCol1(final int val) {
        checkFixedRCs();
        fixedCol1 = val;
    }

    public void setFixedCols(final int val) {
        checkFixedRCs();
        fixedCols = val;
    }

    public void setFixedRow1(final int val) {
        checkFixedRCs();
        fixedRow1 = val;
    }

    public void setFixedRows(final int val) {
        checkFixedRCs();
        fixedRows = val;
    }

    public boolean checkAllowInCellEditing() {
        // Both this view's flag and the sheet's permission check must allow in-cell editing.
        return allowInCellEditing && sheet.isAllowed(134217728);
    }

    /** Returns whether the sheet is selected */
    boolean isSelected() {
        return sheetSelected;
    }

    boolean isClone() {
        return cloneFlag;
    }

    boolean isContains() {
        return containsFlag;
    }

    boolean isCopy() {
        return copyFlag;
    }

    short getToArray() {
        return toArrayScale;
    }

    /**
     * Sets the sheet-selected flag. When notifying, selecting copies the selections
     * of the active sheet's view.
     */
    void setSelected(boolean value, final boolean notifyIfChanged) {
        // Acts only on a real change. With notifyIfChanged, selecting copies the active sheet's
        // selections into this view, and deselecting asks the book to update its sheet selection.
        if (sheetSelected != value) {
            sheetSelected = value;
            if (notifyIfChanged) {
                if (value) {
                    final Sheet activeSheet = book.getActiveSheet();
                    if (activeSheet != sheet) {
                        copySelections(activeSheet.getView(book));
                    }
                } else {
                    book.updateSheetSelection();
                }
            }
        }
    }

    /**
     * Replaces the slot's object outright, unlike copySelections, so references held elsewhere
     * keep the old Selection.
     */
    void setSelection(final int pane, final Selection select) {
        selections[pane] = select;
    }

    Book getBook() {
        return book;
    }

    ChangeListener getChangeListener() {
        // Tolerates a null book by returning null.
        return book != null ? book.getChangeListener() : null;
    }

    @Override
    int getSerialNumber() {
        return serialNumber;
    }

    @Override
    void resetSelection() {
        // Moves every pane's active cell to the top-left allowed cell, and marks the view selected
        // only for sheet number 0, without notifying.
        for (int ii = 0; ii < 4; ii++) {
            selections[ii].setActiveCell(minRow, minCol);
        }
        setSelected(sheet.getSheetNumber() == 0, false);
    }

    public ViewApi getAPI() {
        return api;
    }

    /**
     * Load-time setter with no notification or clamping. The fixed start row and column are
     * written straight into the cache alongside the scroll offsets, without touching the dirty
     * flag; the bounds argument is not read here.
     */
    void setFlagsAndFixed(final boolean showFormulas, final boolean showGridLines, final boolean enableFrozenPanes,
            final boolean showZeroValues, final boolean useDefaultHdrRGB, final boolean rightToLeft, final boolean showOutlines,
            final boolean isFrozenWithoutSplit, final boolean sheetSelected, final int topDown, final int leftRight, final LoadContext bounds) {
        this.showFormulas = showFormulas;
        this.showGridLines = showGridLines;
        frozenPanes = enableFrozenPanes;
        this.showZeroValues = showZeroValues;
        this.useDefaultHdrRGB = useDefaultHdrRGB;
        this.rightToLeft = rightToLeft;
        this.showOutlines = showOutlines;
        frozenWithoutSplit = isFrozenWithoutSplit;
        this.sheetSelected = sheetSelected;
        topRowInUpperPane = topDown;
        fixedRow1 = topDown;
        leftColInLeftPane = leftRight;
        fixedCol1 = leftRight;
    }

    /**
     * Same as setFlagsAndFixed, with one flag that turns both row and column headings on or off
     * together.
     */
    void setFlagsAndFixedHeading(final boolean showFormulas, final boolean showGridLines, final boolean useHeadings,
            final boolean isFrozenPanes, final boolean showZeroValues, final boolean useDefaultHdrRGB, final boolean rightToLeft,
            final boolean showOutlines, final boolean isFrozenWithoutSplit, final boolean sheetSelected, final int topDown,
            final int leftRight, final LoadContext bounds) {
        this.showFormulas = showFormulas;
        this.showGridLines = showGridLines;
        showColHeading = showRowHeading = useHeadings;
        frozenPanes = isFrozenPanes;
        this.showZeroValues = showZeroValues;
        this.useDefaultHdrRGB = useDefaultHdrRGB;
        this.rightToLeft = rightToLeft;
        this.showOutlines = showOutlines;
        frozenWithoutSplit = isFrozenWithoutSplit;
        this.sheetSelected = sheetSelected;
        topRowInUpperPane = topDown;
        fixedRow1 = topDown;
        leftColInLeftPane = leftRight;
        fixedCol1 = leftRight;
    }

    void setCloneContains(final boolean cloneFlag, final boolean containsFlag) {
        this.cloneFlag = cloneFlag;
        this.containsFlag = containsFlag;
    }

    void setToArrayCopy(final short toArrayScale, final boolean copyFlag) {
        this.toArrayScale = toArrayScale;
        this.copyFlag = copyFlag;
    }

    void restoreState(final int backColor, final int extraColor, final int maxCol, final int maxRow, final short showSelections,
            final short showHScrollbar, final short showVScrollbar, final boolean allowResize, final boolean allowFillRange,
            final boolean allowMoveRange, final boolean allowSelections, final boolean allowFormulas, final boolean allowInCellEditing,
            final boolean showRowHeading, final boolean showColHeading, final boolean allowArrows, final boolean allowTabs,
            final boolean rowMode, final boolean allowDelete, final boolean enterMovesDown, final LoadContext bounds) {
        // The colours are stored as the nearest palette index, passing 1 and 2, the same values
        // init uses for these colours. The bounds and flags are taken as given, with no clamping
        // or notification.
        final Palette palette = sheet().getBook().getPalette();
        this.backColor = palette.getNearestPaletteIndex(backColor, 1);
        this.extraColor = palette.getNearestPaletteIndex(extraColor, 2);
        this.maxCol = maxCol;
        this.maxRow = maxRow;
        this.showSelections = showSelections;
        this.showHScrollbar = showHScrollbar;
        this.showVScrollbar = showVScrollbar;
        this.allowResize = allowResize;
        this.allowFillRange = allowFillRange;
        this.allowMoveRange = allowMoveRange;
        this.allowSelections = allowSelections;
        this.allowFormulas = allowFormulas;
        this.allowInCellEditing = allowInCellEditing;
        this.showRowHeading = showRowHeading;
        this.showColHeading = showColHeading;
        this.allowArrows = allowArrows;
        this.allowTabs = allowTabs;
        this.rowMode = rowMode;
        this.allowDelete = allowDelete;
        this.enterMovesDown = enterMovesDown;
    }

    /**
     * Sets PANE_... activePane int, whether pane is frozen or split, and split, col,
     * row, leftCol, topRow.
     */
    public void setPane(final boolean frozen, final boolean frozenWithoutSplit, final int splitX, final int splitY, final int topRow,
            final int leftCol, final int activePane) {
        setSplitBounds(splitX, splitY, topRow, leftCol, activePane, null);
        if (frozen) {
            this.frozenPanes = true;
            this.frozenWithoutSplit = frozenWithoutSplit;
        } else {
            setSplit(splitX, splitY);
        }
    }

    /**
     * Writes the raw split and offsets without clamping and fills the fixed row and column counts
     * from the split; the bounds argument is not read.
     */
    void setSplitBounds(final int x, final int y, final int topRow, final int leftCol, final int activePane, final LoadContext bounds) {
        this.split.x = x;
        this.split.y = y;
        this.topRowInLowerPane = topRow;
        this.leftColInRightPane = leftCol;
        this.activePane = activePane;
        fixedRows = this.split.y;
        fixedCols = this.split.x;
    }

    void setMinBounds(final int minCol, final int minRow, final LoadContext bounds) {
        this.minCol = minCol;
        this.minRow = minRow;
    }

    void setModifiedColors(final int backColor, final int extraColor, final LoadContext bounds) {
        this.backColor = backColor;
        this.extraColor = extraColor;
    }

    void setActiveFlags(final boolean allowEditHeaders, final boolean allowObjectSelections, final boolean allowAutoFill,
            final LoadContext bounds) {
        this.allowEditHeaders = allowEditHeaders;
        this.allowObjectSelections = allowObjectSelections;
        this.allowAutoFill = allowAutoFill;
    }

    void clearMaxBounds(final LoadContext bounds) {
        // Zeroes both maxima with no clamping; a caller sets real limits afterwards.
        maxRow = maxCol = 0;
    }

    void setScaleState(final short scale, final LoadContext bounds) {
        this.scale = scale;
    }

    public CellRef getSplitTopLeftCell() {
        // The top-left cell of the lower and right bands, the first cell past the split.
        return new CellRef(getTopRowInLowerPane(), getLeftColInRightPane());
    }

    public CellRef getActiveCell(final int pane) {
        // Reads the slot for the pane directly, without the frozen redirection to slot 0 that
        // getSelection applies.
        final Selection sel = selections[pane];
        return new CellRef(sel.getActiveRow(), sel.getActiveCol());
    }

    public int getActiveCellId(final int pane) {
        final Selection sel = selections[pane];
        final CellRef actCell = getActiveCell(pane);
        final Area.Array areas = sel.getAreas();
        // Searches from the last area backwards, so when areas overlap the highest index
        // containing the active cell wins; with no areas, or none containing it, the result is 0.
        for (int ii = areas.getSize() - 1; ii >= 0; ii--) {
            if (areas.get(ii).contains(actCell))
                return ii;
        }
        return 0;
    }

    public Area[] getSelectedAreas(final int pane) {
        // Reads the pane's slot directly, like getActiveCell; the cast assumes toArray returns an
        // Area array.
        return (Area[]) selections[pane].getAreas().toArray();
    }

    public Selection getSelectionDirect(final int pane) {
        return selections[pane];
    }
}
