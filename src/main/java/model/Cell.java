package model;

import core.Variant;

import R.StyleRef;

/**
 * A cell of a sheet: its value, its formula (the value is then the formula's last result) and its
 * format (null when unformatted).
 */
public class Cell
  extends  Variant
{
  public Formula   m_formula;
  public StyleRef  m_format;

  public boolean isFormula()
  {
    return m_formula != null;
  }

  public StyleRef getFormat()
  {
    return m_format;
  }
}
