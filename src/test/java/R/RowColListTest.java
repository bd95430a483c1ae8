/*
 * Tests a book's row and column runs through its first sheet. Sizes, styles and hidden flags are
 * set over index ranges, and the tests check that neighbouring runs with equal attributes merge.
 * They also cover copying and moving runs, outline grouping and collapsing, and converting
 * positions between indexes, pixels and twips.
 */
package R;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Row and column runs through a book's sheet: sizes, copies, outlines and positions. */
class RowColListTest {
    private final Book book = new Book();
    private final Sheet sheet = book.getSheet(0);

    /**
     * Walks the linked entries of the rows (or columns) and counts them. After any edit, this
     * shows whether neighbouring runs were merged.
     */
    private int runs(final boolean columns) {
        int n = 0;
        for (RowColEntry it = (columns ? sheet.m_cols : sheet.m_rows).getFirstEntry(); it != null; it = it.next) {
            n++;
        }
        return n;
    }

    @Test
    void equalRunsMergeAndAttributesApply() throws Exception {
        final StyleRef bold = new StyleRef();
        sheet.setSize(false, 0, 4, 300);
        sheet.setSize(false, 8, 9, 300);
        // Rows 0..4 and 8..9 are at 300, and 5..7 and 10 onward are at the default. That makes
        // four runs.
        assertEquals(4, runs(false));
        sheet.setSize(false, 5, 7, 300);
        assertEquals(2, runs(false), "0..9 at 300 is one run");
        assertEquals(300, sheet.getSize(false, 6));
        assertEquals(255, sheet.getSize(false, 10));

        sheet.setStyle(true, 2, 3, bold);
        assertSame(bold, sheet.getStyle(true, 3));
        assertSame(sheet.getStyle(true, 0), sheet.getStyle(true, 4));

        sheet.setHidden(false, 1, 1, true);
        assertTrue(sheet.isHidden(false, 1));
        assertEquals(0, sheet.getSize(false, 1));
        sheet.setHidden(false, 1, 1, false);
        assertEquals(2, runs(false), "showing again merges the run back");

        final StyleRef other = new StyleRef();
        final StyleMapper mapper = new StyleMapper();
        mapper.add(bold, other);
        // With false the mapper turns bold into other. With true it maps back, which the next
        // assert checks.
        sheet.remapStyles(true, 0, 5, mapper, false);
        assertSame(other, sheet.getStyle(true, 2));
        sheet.remapStyles(true, 0, 5, mapper, true);
        assertSame(bold, sheet.getStyle(true, 2));

        // Only rows that were never sized take the new default of 400. Row 9 keeps its own 300.
        sheet.setDefaultSize(false, 400, false);
        assertEquals(400, sheet.getSize(false, 10), "default-sized rows follow the default");
        assertEquals(300, sheet.getSize(false, 9));
        // A default of 0 with true hides the default-sized rows from 10 onward. Row 9 has a size
        // of its own and stays shown.
        sheet.setDefaultSize(false, 0, true);
        assertTrue(sheet.isHidden(false, 10));
        assertFalse(sheet.isHidden(false, 9));
    }

    @Test
    void copyRepeatsAShorterSourceAndMoveResetsTheVacated() {
        sheet.setSize(false, 10, 10, 100);
        sheet.setSize(false, 11, 11, 200);
        // Fills five rows from 0 with the two source rows 10..11. The source repeats: 100, 200,
        // 100, 200, 100.
        sheet.copy(false, 0, 5, 10, 2);
        assertArrayEquals(new int[] {100, 200, 100, 200, 100},
                new int[] {sheet.getSize(false, 0), sheet.getSize(false, 1), sheet.getSize(false, 2),
                        sheet.getSize(false, 3), sheet.getSize(false, 4)});

        // Moves rows 10..11 to 20..21. Row 10 is left empty, so it returns to the default of 255.
        sheet.move(false, 20, 10, 2);
        assertEquals(100, sheet.getSize(false, 20));
        assertEquals(200, sheet.getSize(false, 21));
        assertEquals(255, sheet.getSize(false, 10));

        final Sheet other = book.addSheet();
        other.setStyle(false, 0, 0, new StyleRef());
        other.copySizes(false, sheet);
        assertEquals(200, other.getSize(false, 21));
        assertSame(book.getDefaultFormat(), other.getStyle(false, 0), "only sizes are taken");
    }

    @Test
    void oneIndexSourceFillsADestinationOfSeveralRuns() {
        sheet.setSize(false, 10, 10, 500);
        sheet.setSize(false, 0, 1, 100);
        sheet.setSize(false, 2, 2, 200);
        sheet.setSize(false, 3, 4, 300);
        // The single source row 10 at 500 fills rows 0..4, even though they span three runs (100,
        // 200, 300).
        sheet.copy(false, 0, 5, 10, 1);
        for (int row = 0; row < 5; row++) {
            assertEquals(500, sheet.getSize(false, row), "row " + row);
        }
    }

    @Test
    void outlineGroupsCollapseAndShowToALevel() throws Exception {
        sheet.group(false, 1, 3, 1);
        sheet.group(false, 2, 2, 1);
        assertEquals(2, sheet.getOutlineLevel(false, 2));
        // Adding 9 to level 2 stops at 7. The following -5 then brings row 2 to level 2, which
        // showOutlineLevel relies on below.
        sheet.group(false, 2, 2, 9);
        assertEquals(7, sheet.getOutlineLevel(false, 2), "levels stop at 7");
        sheet.group(false, 2, 2, -5);

        // The summary row 4 follows the group, so rows 1..3 hide. Row 4 itself is marked as
        // collapsed, and nextVisible from 0 skips to 4.
        sheet.collapse(false, 4, true);
        assertTrue(sheet.isHidden(false, 1) && sheet.isHidden(false, 2) && sheet.isHidden(false, 3));
        assertTrue(sheet.isHiddenByOutline(false, 4));
        assertEquals(4, sheet.nextVisible(false, 0));
        assertEquals(0, sheet.previousVisible(false, 4));
        sheet.collapse(false, 4, false);
        assertFalse(sheet.isHidden(false, 2));
        assertEquals(1, sheet.nextVisible(false, 0));

        sheet.showOutlineLevel(false, 1);
        assertTrue(sheet.isHidden(false, 2), "level 2 is deeper than 1");
        assertFalse(sheet.isHidden(false, 1));
        // Nothing comes before row 0, so the result is -1.
        assertEquals(-1, sheet.previousVisible(false, 0));
    }

    @Test
    void summaryBeforeTheGroupCollapsesTheRowsAfterIt() throws Exception {
        sheet.setSummaryBefore(false, true);
        sheet.group(false, 1, 3, 1);
        sheet.collapse(false, 0, true);
        assertTrue(sheet.isHidden(false, 3));
        assertFalse(sheet.isHidden(false, 4));
        assertTrue(sheet.isHiddenByOutline(false, 0));
        // Past row 0xfffff the result is one beyond it, not -1.
        assertEquals(0x100000, sheet.nextVisible(false, 0xfffff));
    }

    @Test
    void positionsConvertBetweenIndexesPixelsAndTwips() {
        sheet.setSize(false, 0, 9, 300);
        // Rows of 300 twips are 20 pixels each. Offset 128 of 256 is half a row, so 20 + 20 + 10 =
        // 50 pixels, and 300 + 300 + 150 = 750 twips.
        assertEquals(50, sheet.getPixelPos(false, 2, 128));
        assertEquals(750, sheet.getTwipsPos(false, 2, 128));
        assertArrayEquals(new int[] {2, 128}, sheet.getIndexAtPixels(false, 50));
        // 40 pixels ends row 1 exactly, so it reads as row 2 at offset 0.
        assertArrayEquals(new int[] {2, 0}, sheet.getIndexAtPixels(false, 40), "a boundary starts the next");
        assertArrayEquals(new int[] {2, 128}, sheet.getIndexAtTwips(false, 750));

        sheet.setSize(true, 0, 0, 512);
        assertEquals(14, sheet.getPixelPos(true, 1, 0), "512/256 characters of 7 pixels");
        book.setColumnWidthsInTwips(true);
        sheet.setSize(true, 0, 0, 1440);
        assertEquals(96, sheet.getPixelPos(true, 1, 0), "an inch at 96 pixels per inch");
    }
}
