/*
 * Checks the tables that map each XLSX sheet and style tag enum constant, by its ordinal, to a
 * case number: two spot values, then, for all four tables, that each constant has a positive
 * number shared by no other constant in the same table.
 */
package R;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;

import org.junit.jupiter.api.Test;

class XlsxTagsTest {
    private static void assertNumbered(final int[] table, final Enum<?>[] tags) {
        final HashSet<Integer> seen = new HashSet<>();
        for (final Enum<?> tag : tags) {
            final int caseNo = table[tag.ordinal()];
            // HashSet.add returns false for a number seen before, so this one check catches both a
            // repeated case and a missing entry of zero.
            assertTrue(caseNo > 0 && seen.add(caseNo), tag + " has its own case");
        }
        assertEquals(tags.length, seen.size());
    }

    @Test
    void eachTagHasItsCaseNumber() {
        assertEquals(117, XlsxTags.attribute4SheetCases[XlsxTags.Attribute4Sheet.shapeId.ordinal()]);
        assertEquals(1, XlsxTags.element4SheetCases[XlsxTags.Element4Sheet.dimension.ordinal()]);
        assertNumbered(XlsxTags.attribute4SheetCases, XlsxTags.Attribute4Sheet.values());
        assertNumbered(XlsxTags.element4SheetCases, XlsxTags.Element4Sheet.values());
        assertNumbered(XlsxTags.attribute4StyleCases, XlsxTags.Attribute4Style.values());
        assertNumbered(XlsxTags.element4StyleCases, XlsxTags.Element4Style.values());
    }
}
