package criteria;

import java.util.Arrays;
import java.util.Iterator;

import core.Variant;

import R.Sheet;

/** A record's values over columns col1..col2 (an absent cell is empty), in column order. */
class RowKey
  implements  Iterable<Variant>
{
  RowKey( Sheet sheet, int nRow, int nCol1, int nCol2 )
  {
    m_values = new Variant[nCol2 - nCol1 + 1];
    for (int nCol = nCol1; nCol <= nCol2; nCol++)
    {
      Variant cell = sheet.getCell(nRow, nCol);
      m_values[nCol - nCol1] = cell != null ? cell : new Variant();
    }
  }

  @Override
  public Iterator<Variant> iterator()
  {
    return Arrays.asList(m_values).iterator();
  }

  private final Variant[]  m_values;
}
