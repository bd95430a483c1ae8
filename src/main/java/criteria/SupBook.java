package criteria;

import R.SheetProtection;

/**
 * One entry of a book's external references: the book it resolves to, and whether the last walk
 * found it pointing at the book in question (with that walk's start row).
 */
public class SupBook
{
  public SupBook( SheetProtection book )
  {
    m_book = book;
  }

  void setHit( boolean hit, int startRow )
  {
    m_bHit = hit;
    m_nStartRow = startRow;
  }

  public boolean isHit()
  {
    return m_bHit;
  }

  public int getStartRow()
  {
    return m_nStartRow;
  }

  final SheetProtection  m_book;
  boolean   m_bHit;
  int       m_nStartRow;
}
