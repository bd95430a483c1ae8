/*
 * Builds a seven-record Name/Region/Sales table on the first sheet and runs FilterExtractor over
 * FilterData criteria taken from criteria sheets, fixed values, value lists and colours. The table
 * has a duplicate Banana record, a blank name in row 6 and sales stored as the text "75" in row 7.
 * Each test reads back the data-sheet rows passed to the extractor's callback, with the header at
 * row 0, so records are rows 1 to 7. Every criteria grid goes on a new sheet of the same Book, and
 * one Database and extractor serve all filters in a test.
 */
package criteria;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import com.jxcell.CellException;

import core.BookException;
import core.Variant;
import database.Database;
import database.FilterData;
import model.Region;
import R.Area;
import R.Book;
import R.PaletteColor;
import R.Sheet;
import R.StyleRef;

/** Filters over a table on a real sheet: advanced, formula, fixed-value and function criteria, DCOUNT. */
class FilterExtractorTest {
    private final Book book = new Book();
    private final Sheet data = book.getSheet(0);
    private final Region db = new Region(data, new Area(0, 0, 7, 2));
    private final Database database = new Database();
    private final FilterExtractor extractor = new FilterExtractor();
    /**
     * Set by the extractor's callback and read straight after by extract.
     */
    private int[] found;

    /**
     * Null cells are not written, so row 6 keeps a blank Name.
     */
    FilterExtractorTest() {
        put(data, new Object[][] {{"Name", "Region", "Sales"}, {"Apple", "East", 100}, {"Banana", "West", 250},
            {"Cherry", "East", 300}, {"apricot", "North", 50}, {"Banana", "West", 250}, {null, "East", 5},
            {"Date", "South", "75"}});
    }

    private static void put(final Sheet sheet, final Object[][] cells) {
        for (int r = 0; r < cells.length; r++)
            for (int c = 0; c < cells[r].length; c++)
                if (cells[r][c] != null)
                    sheet.setValue(r, c, cells[r][c]);
    }

    private int[] extract(final FilterData fd) throws CellException {
        // Only the first n entries of the row buffer are kept as the result.
        extractor.extract((n, rows) -> found = Arrays.copyOf(rows, n), fd);
        return found;
    }

    private Sheet criteria(final Object[][] cells) {
        final Sheet sheet = book.addSheet();
        put(sheet, cells);
        return sheet;
    }

    /**
     * The criteria region covers the top-left rows by cols block of the criteria sheet. Passing db
     * as the extract region filters in place.
     */
    private FilterData advanced(final Sheet crit, final int rows, final int cols, final Region extract, final boolean function) {
        return FilterData.advanced(database, db, new Region(crit, new Area(0, 0, rows - 1, cols - 1)), extract, function);
    }

    private int[] advanced(final Object[][] cells) throws CellException {
        return extract(advanced(criteria(cells), cells.length, cells[0].length, db, false));
    }

    private int[] values(final Object v1, final Object v2, final boolean join) throws CellException {
        // A null first value is passed on as a null Variant. Column 2 is Sales.
        return extract(FilterData.values(database, db, 2, v1 == null ? null : new Variant(v1), new Variant(v2), join));
    }

    private static int[] rows(final int... rows) {
        return rows;
    }

    @Test
    void advancedFilterOrsRowsAndAndsCells() throws Exception {
        // East with Sales>=100 keeps rows 1 and 3 but not row 6, which has 5. The second criteria
        // row, "west", matches West regardless of case and adds rows 2 and 5.
        assertArrayEquals(rows(1, 2, 3, 5), advanced(new Object[][] {{"Region", "Sales"}, {"East", ">=100"}, {"west", null}}));
    }

    @Test
    void formulaCriterionFollowsTheRecord() throws Exception {
        // The empty grid leaves the header cell blank, so only the formula below it counts.
        final Sheet crit = criteria(new Object[][] {{}});
        crit.setFormula(1, 0, "=C2>200");
        // The formula is written against the first record, C2, and shifts to each record. It
        // matches 250, 300 and 250, and the text "75" also passes >200.
        assertArrayEquals(rows(2, 3, 5, 7), extract(advanced(crit, 2, 1, db, false)), "text \"75\" sorts above numbers");
        crit.setFormula(1, 0, "=$C$2+C2>=400");
        // $C$2 stays at 100, so only 100+300 reaches 400.
        assertArrayEquals(rows(3), extract(advanced(crit, 2, 1, db, false)), "$ keeps the first record");
    }

    @Test
    void dcountCountsMatchingRecordsWithANumber() throws Exception {
        data.setValue(0, 4, "Sales");
        data.setValue(1, 4, ">100");
        // G1 is left blank, so this criterion is a formula.
        data.setFormula(1, 6, "=C2<>300");
        // The field name "sales" finds the Sales column regardless of case. >100 matches 250, 300
        // and 250.
        data.setFormula(9, 4, "=DCOUNT(A1:C8,\"sales\",E1:E2)");
        data.setFormula(9, 6, "=DCOUNT(A1:C8,3,G1:G2)");
        assertEquals(3, data.getCell(9, 4).m_nNumber);
        // Six records differ from 300, but row 7 holds text, so the count is 5.
        assertEquals(5, data.getCell(9, 6).m_nNumber, "text \"75\" is no number");
    }

    @Test
    void fixedValuesAndOrListAndColours() throws Exception {
        // When joined, both limits must hold: 100, 250 and 250 pass. Unjoined, either may hold:
        // 300, 50 and 5 pass.
        assertArrayEquals(rows(1, 2, 5), values(">=100", "<=250", true));
        assertArrayEquals(rows(3, 4, 6), values(">=300", "<100", false));
        final StyleRef red = new StyleRef(), blue = new StyleRef();
        red.m_nFGColor = new PaletteColor(10);
        blue.getFont().m_color = new PaletteColor(12);
        data.setFormat(3, 0, red);
        data.setFormat(1, 0, blue);
        // The test expects palette entry 10 to read back as 0xFF0000 and entry 12 as 0x0000FF.
        final Variant[] redRGB = {new Variant(0xFF0000)}, blueRGB = {new Variant(0x0000FF)};
        assertArrayEquals(rows(3), extract(FilterData.colors(database, db, 0, 8, redRGB)));
        assertArrayEquals(rows(1), extract(FilterData.colors(database, db, 0, 4, blueRGB)));
        assertArrayEquals(rows(2, 4, 5), extract(FilterData.valueList(database, db, 1,
            new Variant[] {new Variant("West"), new Variant("North")})));
    }

    @Test
    void emptyListValueIsABlankCell() throws Exception {
        // The empty Variant matches the blank name in row 6 as well as both Banana rows.
        assertArrayEquals(rows(2, 5, 6), extract(FilterData.valueList(database, db, 0,
            new Variant[] {new Variant("Banana"), new Variant()})));
        // An empty colour value matches no row.
        assertEquals(0, extract(FilterData.colors(database, db, 0, 8, new Variant[] {new Variant()})).length);
    }

    @Test
    void reusedGridForgetsEarlierCriteria() throws Exception {
        values(">=100", "<=250", true);
        // If the earlier Sales limits were still applied, row 3 (300) and rows 4 and 6 (under 100)
        // would be missing.
        assertArrayEquals(rows(1, 3, 4, 6), extract(FilterData.valueList(database, db, 1,
            new Variant[] {new Variant("East"), new Variant("North")})));
        final StyleRef red = new StyleRef();
        red.m_nFGColor = new PaletteColor(10);
        data.setFormat(3, 0, red);
        // Row 6 is red only in column 1, so the colour filter on column 0 does not pick it up.
        data.setFormat(6, 1, red);
        values(">=100", "<=250", true);
        assertArrayEquals(rows(3), extract(FilterData.colors(database, db, 0, 8, new Variant[] {new Variant(0xFF0000)})));
    }

    @Test
    void blankFirstValueLeavesTheSecond() throws Exception {
        // A null or empty first value drops out whichever join is used, leaving only <100 (rows 4
        // and 6).
        assertArrayEquals(rows(4, 6), values(null, "<100", true));
        assertArrayEquals(rows(4, 6), values("", "<100", false));
    }

    @Test
    void functionCriteriaSkipUnmatchedHeaders() throws Exception {
        final Sheet crit = criteria(new Object[][] {{"Sales", "Note"}, {">200", null}});
        // The blank cell under Note is ignored, so only Sales>200 applies.
        assertArrayEquals(rows(2, 3, 5), extract(advanced(crit, 2, 2, db, true)));
        crit.setValue(1, 1, "x");
        assertEquals(0, extract(advanced(crit, 2, 2, db, true)).length, "a constant under an unknown header never matches");
    }

    @Test
    void eachOperatorOnNumbers() throws Exception {
        // The plain number 250 behaves like "=250". "<>250" also keeps the text row 7, while
        // "<=100" leaves it out.
        final Object[][] cases = {{"<=100", rows(1, 4, 6)}, {">=250", rows(2, 3, 5)}, {"<>250", rows(1, 3, 4, 6, 7)},
            {"<100", rows(4, 6)}, {"=250", rows(2, 5)}, {">250", rows(3)}, {250, rows(2, 5)}};
        for (final Object[] c : cases)
            assertArrayEquals((int[]) c[1], advanced(new Object[][] {{"Sales"}, {c[0]}}), c[0].toString());
    }

    @Test
    void textAgainstNumbersWildcardsAndEmptyCells() throws Exception {
        // As a criterion cell, "75" is read as a number, so the text cell does not match. A fixed
        // value of "75" matches it, and "250" matches the numbers.
        assertEquals(0, advanced(new Object[][] {{"Sales"}, {"75"}}).length, "\"75\" reads as a number");
        assertArrayEquals(rows(7), extract(FilterData.values(database, db, 2, new Variant("75"), null, false)));
        assertArrayEquals(rows(2, 5), extract(FilterData.values(database, db, 2, new Variant("250"), null, false)));
        // Without an operator, text matches names that begin with it, regardless of case. With "="
        // it must match the whole name, and * and ? act as wildcards.
        assertArrayEquals(rows(1, 4), advanced(new Object[][] {{"Name"}, {"ap"}}), "no operator: begins with");
        assertArrayEquals(rows(1), advanced(new Object[][] {{"Name"}, {"=apple"}}));
        assertArrayEquals(rows(4), advanced(new Object[][] {{"Name"}, {"=a*t"}}));
        assertArrayEquals(rows(2, 5), advanced(new Object[][] {{"Name"}, {"=?anana"}}));
        // "=" alone matches only the blank name, and "<>" matches every name that is not blank.
        assertArrayEquals(rows(6), advanced(new Object[][] {{"Name"}, {"="}}));
        assertArrayEquals(rows(1, 2, 3, 4, 5, 7), advanced(new Object[][] {{"Name"}, {"<>"}}));
    }

    @Test
    void uniqueRecordsAndUnknownFields() throws Exception {
        final Sheet crit = criteria(new Object[][] {{"Region"}, {"West"}});
        // The duplicate Banana record in row 5 is dropped.
        assertArrayEquals(rows(2), extract(advanced(crit, 2, 1, db, false).setUniqueRecords(true)));
        crit.setValue(0, 0, "Colour");
        final Region elsewhere = new Region(data, new Area(20, 0, 20, 2));
        // An unknown field name throws when the rows are extracted elsewhere, but filtering in
        // place over the table's area returns no rows.
        assertThrows(BookException.class, () -> extract(advanced(crit, 2, 1, elsewhere, false)));
        assertEquals(0, extract(advanced(crit, 2, 1, new Region(data, new Area(0, 0, 7, 2)), false)).length,
            "in place, an unknown field is an empty criterion");
    }

    @Test
    void lotusEvaluationNeedsAgreeingTypes() throws Exception {
        // With Lotus evaluation a number and text criterion still match rows 2 and 5. After row
        // 6's name is set to true, the logical criterion picks that row.
        data.m_bLotusEvaluation = true;
        assertArrayEquals(rows(2, 5), advanced(new Object[][] {{"Sales"}, {250}}));
        assertArrayEquals(rows(2, 5), advanced(new Object[][] {{"Region"}, {"West"}}));
        data.setValue(6, 0, true);
        assertArrayEquals(rows(6), advanced(new Object[][] {{"Name"}, {true}}), "a logical cell");
        // Here "75" finds no record, not even row 7, whose cell holds the text "75".
        assertEquals(0, advanced(new Object[][] {{"Sales"}, {"75"}}).length, "text never matches a number column");
    }
}
