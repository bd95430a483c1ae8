/*
 * Checks that MEDIAN gathers numbers from ranges and literal operands, skips text inside a range
 * and gives an error for a text literal, and that calling median directly fills the operand's row
 * array.
 */
package criteria;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import R.Area;
import R.Book;
import R.Sheet;

/** MEDIAN collects its operands' numbers through ArrayCollector. */
class ArrayCollectorTest {
    @Test
    void medianCollectsTheNumbersOfEachOperand() throws Exception {
        final Book book = new Book();
        final Sheet sheet = book.getSheet(0);
        for (int r = 0; r < 10; r++)
            sheet.setValue(r, 0, r + 1);
        sheet.setValue(10, 0, "text");
        // The eleven numbers 1 to 10 and 100 leave 6 in the middle.
        sheet.setFormula(0, 1, "=MEDIAN(A1:A11, 100)");
        assertEquals(6, sheet.getCell(0, 1).m_nNumber, "text in a range is skipped");
        // The median of 1 to 4 is 2.5, and 2.5*2-1 gives 4 before it is joined to the text.
        sheet.setFormula(1, 1, "=MEDIAN(A1:A4)*2-1&\"!\"");
        assertEquals("4!", sheet.getCell(1, 1).m_text);
        sheet.setFormula(2, 1, "=MEDIAN(\"x\")");
        assertTrue(sheet.getCell(2, 1).isError());

        final CalcValue[] args = {new CalcValue(sheet, new Area(0, 0, 9, 0))};
        assertEquals(5.5, book.getCalcEngine().median(args).m_nNumber);
        assertEquals(18, args[0].m_rwArray.getAllocedColLength(0), "ten numbers grow the array to 9 * 2");
    }
}
