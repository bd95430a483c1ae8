package criteria;

import java.util.HashSet;

import model.BookSet;

import R.Book;
import R.SheetProtection;

/**
 * Walks the external-reference tables of the books in use, calling mark once for each table.
 * m_book is the book the walk is about and m_startRow the row the caller passed to visit.
 */
public abstract class SupBookVisitor
{
  protected SupBookVisitor( SheetProtection book, BookSet usedWB )
  {
    m_book = book;
    m_usedWB = usedWB;
  }

  public void visit( int startRow )
  {
    m_startRow = startRow;
    m_visited.clear();
    for (Book book : m_usedWB)
      visit(book.m_relatedBooks);
  }

  private void visit( SupBookSet set )
  {
    if (!m_visited.contains(set))
      mark(set);
  }

  /** Records the table as done, so the walk marks it once. */
  protected void mark( SupBookSet set )
  {
    m_visited.add(set);
  }

  /** Marks, first, the tables of the books in use that this table's entries resolve to. */
  protected void markLinked( SupBookSet set )
  {
    m_visited.add(set);
    for (int i = 0; i < set.m_list.getSize(); i++)
    {
      SheetProtection book = set.getSupBook(i).m_book;
      if (book instanceof Book && m_usedWB.contains(book))
        visit(((Book) book).m_relatedBooks);
    }
  }

  protected final SheetProtection  m_book;
  protected int  m_startRow;
  private final BookSet  m_usedWB;
  private final HashSet<SupBookSet>  m_visited = new HashSet<>();
}
