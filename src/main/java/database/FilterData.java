package database;

import core.Variant;

import model.Region;

/**
 * What to filter: a database region (header row and records) and, by mode, a criteria range or
 * fixed values on one sheet column. The factories below build one mode each.
 */
public class FilterData
{
  private final Database  m_db;
  private final Region    m_dbRegion, m_criteriaRegion, m_extractRegion;
  private boolean   m_bFunction, m_bUnique, m_bFixed, m_bJoin, m_bMulti, m_bColor;
  private int       m_nColumn, m_nSelType;
  private Variant   m_value1, m_value2;
  private Variant[] m_values;

  private FilterData(Database db, Region dbRegion, Region criteriaRegion, Region extractRegion)
  {
    m_db = db;
    m_dbRegion = dbRegion;
    m_criteriaRegion = criteriaRegion;
    m_extractRegion = extractRegion;
  }

  /**
   * An advanced filter (or, when function, a database function's record selection) by a criteria
   * range whose first row holds field names. The extract region is where the records go:
   * filtering in place passes the database region.
   */
  public static FilterData advanced(Database db, Region dbRegion, Region criteria, Region extract, boolean function)
  {
    FilterData fd = new FilterData(db, dbRegion, criteria, extract);
    fd.m_bFunction = function;
    return fd;
  }

  /**
   * One or two values on a sheet column: text may start with an operator (< <= = <> >= >), a
   * blank value is left out; two values are ANDed when join, else ORed.
   */
  public static FilterData values(Database db, Region dbRegion, int column, Variant value1, Variant value2, boolean join)
  {
    FilterData fd = fixed(db, dbRegion, column);
    fd.m_value1 = value1;
    fd.m_value2 = value2;
    fd.m_bJoin = join;
    return fd;
  }

  /** Records whose column equals any of the values. */
  public static FilterData valueList(Database db, Region dbRegion, int column, Variant[] values)
  {
    FilterData fd = fixed(db, dbRegion, column);
    fd.m_bMulti = true;
    fd.m_values = values;
    return fd;
  }

  /** Records whose cell's font (selType 4) or fill (8) colour is one of the RGB numbers. */
  public static FilterData colors(Database db, Region dbRegion, int column, int selType, Variant[] rgbs)
  {
    FilterData fd = fixed(db, dbRegion, column);
    fd.m_bColor = true;
    fd.m_nSelType = selType;
    fd.m_values = rgbs;
    return fd;
  }

  private static FilterData fixed(Database db, Region dbRegion, int column)
  {
    FilterData fd = new FilterData(db, dbRegion, dbRegion, null);
    fd.m_bFixed = true;
    fd.m_nColumn = column;
    return fd;
  }

  /** Keeps only the first of records equal in every column. */
  public FilterData setUniqueRecords(boolean unique)
  {
    m_bUnique = unique;
    return this;
  }

  public Database getDB() { return m_db; }
  public Region getDBRegion() { return m_dbRegion; }
  public Region getCriteriaRegion() { return m_criteriaRegion; }
  public Region getExtractRegion() { return m_extractRegion; }
  public Variant getValue1() { return m_value1; }
  public Variant getValue2() { return m_value2; }
  public Variant[] getSelConditionValues() { return m_values; }
  public int getColumn() { return m_nColumn; }
  public int getSelType() { return m_nSelType; }
  public boolean isFunction() { return m_bFunction; }
  public boolean isUniqueRecords() { return m_bUnique; }
  public boolean isJoin() { return m_bJoin; }
  public boolean isFixedValues() { return m_bFixed; }
  public boolean isMultiSels() { return m_bMulti; }
  public boolean isColorSels() { return m_bColor; }
}
