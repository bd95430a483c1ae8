package database;

import core.TextComparator;

import R.Area;
import R.Sheet;

import model.Cell;

/**
 * The state that the criteria of a database share: a pool of text comparators, one per text
 * criterion of the criteria loaded last. Slots 0..getNumComparatorsUsed() are in use.
 */
public class Database
{
  private TextComparator[] m_comparators = new TextComparator[0];
  private int m_nComparatorsUsed;

  /** The sheet column of the field named field (ignoring case) in the area's header row, or -1. */
  public static int match(String field, Sheet sheet, Area area)
  {
    for (int nCol = area.getCol1(); nCol <= area.getCol2(); nCol++)
    {
      Cell cell = sheet.getCell(area.getRow1(), nCol);
      if (cell != null && cell.isText() && cell.m_text.equalsIgnoreCase(field))
        return nCol;
    }
    return -1;
  }

  public int getNumComparators()
  {
    return m_comparators.length;
  }

  public TextComparator[] getComparators()
  {
    return m_comparators;
  }

  public void setComparators(TextComparator[] comparators)
  {
    m_comparators = comparators;
  }

  public TextComparator getComparator(int index)
  {
    return m_comparators[index];
  }

  public int getNumComparatorsUsed()
  {
    return m_nComparatorsUsed;
  }

  public void setNumComparatorsUsed(int count)
  {
    m_nComparatorsUsed = count;
  }
}
