/*
 * Holds one sheet and the areas on it. Two regions are equal only for the same sheet object and
 * the same area corners in the same order. The hash uses just the sheet and the area count, so
 * equal regions hash alike.
 */
package model;

import R.Area;
import R.Sheet;

/** Areas of one sheet. Regions are equal when their sheet and areas are. */
public class Region
{
  public final Sheet m_sheet;
  private final Area[] m_areas;

  public Region(Sheet sheet, Area... areas)
  {
    m_sheet = sheet;
    m_areas = areas;
  }

  public Area getArea(int index)
  {
    return m_areas[index];
  }

  @Override
  public boolean equals(Object obj)
  {
    if (!(obj instanceof Region))
      return false;
    Region other = (Region) obj;
    if (other.m_sheet != m_sheet || other.m_areas.length != m_areas.length)
      return false;
    for (int i = 0; i < m_areas.length; i++)
    {
      Area a = m_areas[i], b = other.m_areas[i];
      // Corners are compared position by position, so the same areas listed in another order are
      // unequal.
      if (a.getRow1() != b.getRow1() || a.getCol1() != b.getCol1() || a.getRow2() != b.getRow2() || a.getCol2() != b.getCol2())
        return false;
    }
    return true;
  }

  @Override
  public int hashCode()
  {
    return m_sheet.hashCode() + m_areas.length;
  }
}
