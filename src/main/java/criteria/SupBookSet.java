/*
 * Holds a book's SupBook entries in an ItemList; add stores one and getSupBook casts one back by
 * index.
 */
package criteria;

import core.ItemList;

/** A book's table of external-book references. */
public class SupBookSet
{
  public void add( SupBook supBook )
  {
    m_list.addItem(supBook);
  }

  SupBook getSupBook( int index )
  {
    return (SupBook) m_list.getItem(index);
  }

  final ItemList  m_list = new ItemList(SupBook.class);
}
