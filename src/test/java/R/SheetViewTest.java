/*
 * Tests a sheet's view as reached through its book: freezing and splitting into panes, which
 * selection each pane accessor reads, clamping of the scroll bounds, change notification with
 * nested batching, load-time setters, sheet selection, and copying a view with its sheet or into
 * another sheet. Every test works on the view of sheet 0 of a fresh book. The book's listener
 * appends each notification mask to masks, so a test can compare the exact masks a sequence of
 * calls produced.
 */
package R;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

/** Panes, selections, notification and copies of a sheet's view, through a book. */
class SheetViewTest {
    private final Book book = new Book();
    private final Sheet sheet = book.getSheet(0);
    private final SheetView view = sheet.getView(book);
    /**
     * Masks reported by the book's listener, in the order they arrive; tests clear it before the
     * calls whose notifications they check.
     */
    private final ArrayList<Integer> masks = new ArrayList<>();

    SheetViewTest() {
        // Registered in the constructor; JUnit 5 creates a new instance for each test, so every
        // test starts with an empty list and its own book.
        book.setChangeListener((mask, arg) -> masks.add(mask));
    }

    @Test
    void copySheetCopiesListsAndViewInOneOperation() throws Exception {
        // Gives entry 3 a size of 600 so that later changes to the copy can be told apart from the
        // source.
        sheet.setSize(false, 3, 3, 600);
        sheet.setValue(0, 0, "kept");
        view.setFrozen(2, 1, false);
        view.getSelection().setActiveCell(7, 4);
        // Cleared here so that the emptiness check below sees only what copySheet notified.
        masks.clear();
        final Book other = new Book();
        final Sheet copy = other.copySheet(sheet);
        final SheetView copyView = copy.getView(other);

        assertSame(other, copy.getBook());
        // A new book already has sheet 0, so the copy is added as sheet 1.
        assertEquals(1, copy.getSheetNumber());
        assertEquals(600, copy.getSize(false, 3));
        assertEquals("kept", copy.getCell(0, 0).m_text);
        assertSame(copy, copyView.sheet(), "the view belongs to the copied sheet");
        assertSame(copy, copy.m_rows.host);
        // The copied view takes the destination book's serial number; the undo copy in the next
        // test keeps the source's instead.
        assertEquals(other.getSerialNumber(), copyView.getSerialNumber());
        assertEquals(2, copyView.getFrozenRow());
        assertEquals(7, copyView.getSelection().getActiveRow());
        assertTrue(masks.isEmpty(), "copying notifies nothing");

        // After the copy, changes on either side stay local: the size, the cell text and the
        // selection below are each checked on the other side.
        copy.setSize(false, 3, 3, 100);
        view.getSelection().setActiveCell(1, 1);
        copy.setValue(0, 0, "changed");
        assertEquals(600, sheet.getSize(false, 3));
        assertEquals("kept", sheet.getCell(0, 0).m_text);
        assertEquals(7, copyView.getSelection().getActiveRow());
    }

    @Test
    void undoCopyKeepsTheSourceSerialNumber() {
        final CopyContext undo = new CopyContext();
        // In undo rollback mode the copy is a snapshot to restore later, so it keeps the view's
        // serial number while still getting a separate selection object.
        undo.setUndoRollback();
        // Registers a destination for the source book before the view is copied.
        undo.putCopy(book, new Book());
        final SheetView snapshot = (SheetView) view.getDstCopy(undo);
        assertEquals(view.getSerialNumber(), snapshot.getSerialNumber());
        assertNotSame(view.getSelection(), snapshot.getSelection());
    }

    @Test
    void frozenPanesShareOneSelectionAndFixRowsAndColumns() {
        // Sets column 9 in pane 1's own selection, then makes pane 1 active; the freeze carries
        // this selection into slot 0, which every pane then reads through getSelection.
        view.getSelection(1).setActiveCell(0, 9);
        view.setPane(1);
        view.setFrozen(4, 2, false);
        assertTrue(view.isFrozenPanes());
        assertEquals(9, view.getSelection(3).getActiveCol(), "frozen panes read slot 0");
        assertEquals(0, view.getSelectionDirect(3).getActiveCol(), "the direct accessor reads the slot");
        // The active pane is worked out from the active cell: row 0 is above frozen row 4 and
        // column 9 is right of frozen column 2, so pane 1.
        assertEquals(1, view.getActivePane(), "row 0 column 9 lies in the upper right pane");
        assertEquals(2, view.getMinScrollCol());
        assertEquals(4, view.getMinScrollRow());
        assertEquals(4, view.getFixedRows());
        assertEquals(2, view.getFixedCols());
        assertEquals(0, view.getScrollingPane(), "the lower right pane scrolls");
        // The left panes end at column 1, one before the frozen column 2.
        assertEquals(1, view.getMaxCol(2), "frozen left panes stop before the frozen column");

        final SheetView copy = book.addSheet().getView(book);
        assertEquals(0, copy.getFixedRows());
        // A fresh sheet's view has no fixed rows; copyViewState carries over the fixed rows and
        // columns and the scroll minimum.
        copy.copyViewState(view, new CopyContext());
        assertEquals(4, copy.getFixedRows());
        assertEquals(2, copy.getFixedCols());
        assertEquals(4, copy.getMinScrollRow());

        // Removing the freeze makes pane 3 active, moves the shared selection into it and sets the
        // fixed counts back to zero.
        view.clearSplit();
        assertFalse(view.isSplit());
        assertEquals(3, view.getActivePane());
        assertEquals(0, view.getFixedRows());
        assertEquals(0, view.getFixedCols());
        assertEquals(9, view.getSelection().getActiveCol(), "the frozen selection moves to pane 3");
        assertEquals(3, view.getScrollingPane());
        assertTrue(view.isVisiblePane(view.getScrollingPane()));
    }

    @Test
    void splitPanesKeepOwnSelectionsAndClampToBounds() {
        // A split at x 3 with no y split; unlike a freeze, the panes keep separate selections, so
        // the cell set in pane 2 does not appear in pane 3.
        view.setSplit(3, 0);
        assertTrue(view.isSplitX());
        assertFalse(view.isFrozenPanes());
        assertEquals(0, view.getFixedCols(), "a plain split fixes nothing");
        assertEquals(1, view.getScrollingPane());
        view.getSelection(2).setActiveCell(5, 5);
        assertEquals(0, view.getSelection(3).getActiveRow());

        // Raising the minimum column to 10 moves the left pane's first column along with it; a
        // later maximum of 5 is raised to that minimum.
        view.setMinCol(10);
        assertEquals(10, view.getLeftColInLeftPane());
        view.setMaxCol(5);
        assertEquals(10, view.getMaxCol(), "max is raised to min");
        view.setMinRow(20);
        assertEquals(20, view.getMinScrollRow());
    }

    @Test
    void frozenClampsUseTheAbsoluteFrozenColumn() {
        // With minimum column 10 and a freeze at absolute column 12, the right pane still starts
        // at 12 after an attempt to set its left column to 5.
        view.setMinCol(10);
        view.setFrozen(0, 12, false);
        view.setSplitLeftCol(5);
        assertEquals(12, view.getLeftColInRightPane());
        view.setMaxCol(20);
        assertTrue(view.isFrozenPanes());
        // A maximum of 11 falls below frozen column 12.
        view.setMaxCol(11);
        assertFalse(view.isFrozenPanes(), "a freeze beyond the maximum is removed");
    }

    @Test
    void changesNotifyTheListenerUnlessBatched() throws Exception {
        // Without batching each setter notifies at once: the grid lines report mask 8, and the
        // scale reports 4096 together with 8.
        view.setShowGridLines(false);
        view.setScale(150);
        assertEquals(java.util.List.of(8, 4096 | 8), masks);

        masks.clear();
        // Nested begin/end pairs count depth; only the outermost end sends anything, and the
        // changes of both levels come out as one combined mask.
        view.beginNoNotify();
        view.setShowFormulas(true);
        view.beginNoNotify();
        view.setScale(90);
        view.endNoNotify(true);
        assertTrue(masks.isEmpty());
        view.endNoNotify(true);
        assertEquals(java.util.List.of(4096 | 8), masks, "one notification at the outermost end");

        masks.clear();
        // Ending with false sends no notification for the changes made inside the batch.
        view.beginNoNotify();
        view.setShowZeroValues(false);
        view.endNoNotify(false);
        assertTrue(masks.isEmpty(), "an unfinished operation drops its changes");

        // Sheet 0 is the active sheet, so hiding on it sends both 256 | 8 and 256; the same call
        // on an added, inactive sheet sends only 256 | 8.
        sheet.setHidden(true, 2, 2, true);
        assertTrue(masks.contains(256 | 8) && masks.contains(256), "hiding refreshes the active sheet");
        masks.clear();
        book.addSheet().setHidden(true, 2, 2, true);
        assertTrue(masks.contains(256 | 8) && !masks.contains(256), "only the active sheet is refreshed");
    }

    @Test
    void loadTimeSettersBypassNotificationAndMapColours() {
        // Load-time state with RGB red as the background and -1 for the extra colour; 100 is later
        // read back as the maximum column, and in-cell editing comes out off.
        view.restoreState(0xFF0000, -1, 100, 200, (short) 1, (short) 0, (short) 0, true, true, true, true, true, false,
                true, true, true, true, false, true, true, null);
        // The load-time pane setter gives split y 3; of these calls only this split and the later
        // editing flag notify.
        view.setPane(false, false, 2, 3, 0, 0, 3);
        assertEquals(2, view.getBackColor(), "red is palette index 2");
        assertEquals(2, view.getExtraColor(), "no colour keeps the default");
        assertEquals(100, view.getMaxCol());
        assertFalse(view.checkAllowInCellEditing());
        view.setAllowInCellEditing(true);
        // With the sheet protected, the protection flags decide: flags of 0 forbid in-cell
        // editing, and the value set below allows it.
        sheet.setProtection(true, 0);
        assertFalse(view.checkAllowInCellEditing(), "a protected sheet forbids it");
        sheet.setProtection(true, 0x8000000);
        assertTrue(view.checkAllowInCellEditing());
        assertEquals(3, view.getSplitY());
        assertEquals(java.util.List.of(8, 8), masks, "only setPane's split and the editing flag notify");
    }

    @Test
    void selectingASheetCopiesTheActiveSheetsSelections() {
        final Sheet second = book.addSheet();
        final SheetView secondView = second.getView(book);
        // The active cell (4, 6) plus an added area give the active sheet two areas, which
        // selecting the second sheet copies.
        view.getSelection().setActiveCell(4, 6);
        view.getSelection().addArea(new Area(0, 0, 9, 9));
        assertTrue(view.getAPI().isSheetSelected());
        assertFalse(secondView.getAPI().isSheetSelected());

        secondView.getAPI().setSheetSelected(true);
        assertTrue(secondView.getAPI().isSheetSelected());
        assertEquals(6, secondView.getActiveCell(3).col);
        // The active cell lies in both areas, and the id is that of the last one, index 1.
        assertEquals(1, secondView.getActiveCellId(3), "the last area holding the active cell");
        assertEquals(2, secondView.getSelectedAreas(3).length);

        // Deselecting is ignored for the active sheet but works for any other sheet.
        view.getAPI().setSheetSelected(false);
        assertTrue(view.getAPI().isSheetSelected(), "the active sheet stays selected");
        secondView.getAPI().setSheetSelected(false);
        assertFalse(secondView.getAPI().isSheetSelected());
        // Hidden state 1 stops a later select from taking effect.
        second.setHiddenState(1);
        secondView.getAPI().setSheetSelected(true);
        assertFalse(secondView.getAPI().isSheetSelected(), "a hidden sheet is not selected");

        final SheetView target = book.addSheet().getView(book);
        // copyViewState also brings the active sheet's selection into another sheet.
        target.copyViewState(view, new CopyContext());
        assertEquals(4, target.getSelection().getActiveRow());
        // Row mode widens the second area's right edge to column 0x3fff.
        view.setRowMode(true);
        assertEquals(0x3fff, view.getSelectedAreas(3)[1].getCol2());
    }
}
