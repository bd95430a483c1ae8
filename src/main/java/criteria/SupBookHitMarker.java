package criteria;

import model.BookSet;
import R.SheetProtection;

public class SupBookHitMarker
    extends SupBookVisitor {

  public SupBookHitMarker(SheetProtection book, BookSet usedWB) {
    super(book, usedWB);
  }

  // marks the supbooks that refer to this book as hit
  @Override
  protected void mark(SupBookSet set) {
    // Only supbooks whose book is this book are marked as hit. Linked sets are marked before the
    // base class runs.
    for (int i = set.m_list.getSize(); --i >= 0; ) {
      SupBook book = set.getSupBook(i);
      book.setHit(book.m_book == m_book, m_startRow);
    }
    markLinked(set);
    super.mark(set);
  }
}
