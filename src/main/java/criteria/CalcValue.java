package criteria;

import core.ValueArray;
import core.Variant;

import model.Cell;
import model.Errors;

import R.Area;
import R.Sheet;

/**
 * A value on the calc engine's stack: besides the cell values, a reference to an area of a sheet
 * (REF) or an array (ARRAY, the 1 x n of m_rwArray).
 */
public class CalcValue
  extends  Variant
{
  public static final int ARRAY = 5, REF = 6;

  public CalcValue()
  {
  }

  public CalcValue( Object value )
  {
    super(value);
  }

  CalcValue( Sheet sheet, Area area )
  {
    m_nType = REF;
    m_refSheet = sheet;
    m_area = area;
  }

  @Override
  public void clear()
  {
    super.clear();
    m_rwArray = null;
    m_refSheet = null;
    m_area = null;
  }

  public boolean isTrue()
  {
    return m_nNumber != 0;
  }

  /**
   * Reduces a reference or array to one value: a one-cell area gives its cell; a row or column
   * gives the cell in line with the engine's cell (else #VALUE!); an array its first value.
   */
  public void checkValue( Evaluator engine )
  {
    if (m_nType == ARRAY && m_rwArray.getColCount() == 0)
      setError(Errors.eValue);
    else if (m_nType == ARRAY)
      copy(m_rwArray.getValue(0, 0));
    if (m_nType != REF || !checkArrayRange())
      return;
    Area a = m_area;
    int nRow = a.getRow1() == a.getRow2() ? a.getRow1() : engine.m_nRow;
    int nCol = a.getCol1() == a.getCol2() ? a.getCol1() : engine.m_nCol;
    if (nRow < a.getRow1() || nRow > a.getRow2() || nCol < a.getCol1() || nCol > a.getCol2())
    {
      setError(Errors.eValue);
      return;
    }
    Cell cell = m_refSheet.getCell(nRow, nCol);
    if (cell == null)
      clear();
    else
      copy(cell);
  }

  /** Reduces to a number: empty is 0, a logical 0 or 1, text a number or #VALUE!. */
  public void checkNumber( Evaluator engine )
  {
    checkValue(engine);
    if (isEmpty() || isLogical())
      setValue(m_nNumber);
    else if (isText())
    {
      double number = engine.m_info.parseNumber(m_text);
      if (Double.isNaN(number))
        setError(Errors.eValue);
      else
        setValue(number);
    }
  }

  /** A reference reaching off the sheet becomes #REF!; false then. */
  public boolean checkArrayRange()
  {
    if (m_nType == REF && (m_area.getRow1() < 0 || m_area.getCol1() < 0 || m_area.getRow2() > 0xfffff || m_area.getCol2() > 0x3fff))
      setError(Errors.eRef);
    return !isError();
  }

  /** Gives the value an empty array to fill, leaving it what it is. */
  public ValueArray makeRWArrayWithoutSetting()
  {
    m_rwArray = new ValueArray(1, 0);
    return m_rwArray;
  }

  /** Makes the value its array. */
  public void makeRWArray()
  {
    ValueArray array = m_rwArray != null ? m_rwArray : makeRWArrayWithoutSetting();
    clear();
    m_nType = ARRAY;
    m_rwArray = array;
  }

  public ValueArray  m_rwArray;
  Sheet  m_refSheet;
  Area   m_area;
}
