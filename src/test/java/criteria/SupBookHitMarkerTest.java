/*
 * Gives two books SupBooks that point at a target book or at each other, and visits the used books
 * with row 7. Only the SupBooks pointing at the target become hit, and the visited row is stored
 * as their start row.
 */
package criteria;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import model.BookSet;
import R.Book;

class SupBookHitMarkerTest {
    @Test
    void marksTheSupBooksPointingAtTheBook() {
        final Book target = new Book(), b = new Book(), c = new Book();
        final SupBook bToTarget = new SupBook(target), bToC = new SupBook(c), cToTarget = new SupBook(target);
        b.m_relatedBooks.add(bToTarget);
        b.m_relatedBooks.add(bToC);
        c.m_relatedBooks.add(cToTarget);
        c.m_relatedBooks.add(new SupBook(b));
        final BookSet used = new BookSet();
        used.add(b);
        used.add(c);
        new SupBookHitMarker(target, used).visit(7);
        assertTrue(bToTarget.isHit() && cToTarget.isHit());
        assertEquals(7, cToTarget.getStartRow());
        assertFalse(bToC.isHit());
    }
}
