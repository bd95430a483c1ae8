package criteria;

import java.util.Arrays;

import com.jxcell.CellException;

import core.FormulaException;
import core.ItemComparator;
import core.LocaleInfo;
import core.TokenBuffer;
import core.ValueArray;
import core.Variant;

import database.Database;
import database.FilterData;

import model.Cell;
import model.Errors;
import model.Region;

import R.Area;
import R.Book;
import R.Sheet;

/**
 * A book's calc engine: parses formula text into a CompiledFormula and evaluates one at any cell
 * of a sheet. Values: numbers, text, logicals, references; operators: comparison, arithmetic and
 * '&'; MEDIAN, whose operands' numbers are collected through ArrayCollector, and the one database
 * function, DCOUNT.
 */
public class Evaluator
{
  public Evaluator( Book book )
  {
    m_book = book;
    m_info = book.getGroup().getBasicLocaleInfo(0);
    m_order = new ItemComparator(book.getGroup());
  }

  /**
   * Parses text anchored at (nRow, nCol) of sheet. flags: CompiledFormula.NO_EQUALS,
   * RELATIVE. errorPos (may be null) receives where a syntax error was found; info is the
   * notation (null: the book's format locale).
   */
  public CompiledFormula parse( TokenBuffer text, Book book, Sheet sheet, int nRow, int nCol, int nFlags, int[] errorPos, LocaleInfo info ) throws FormulaException
  {
    try
    {
      return new CompiledFormula(text.toString(), nRow, nCol, nFlags, info != null ? info : book.getGroup().getBasicLocaleInfo(0));
    }
    catch (FormulaException e)
    {
      if (errorPos != null)
        errorPos[0] = e.m_nPos;
      throw e;
    }
  }

  /**
   * Evaluates formula at (nRow, nCol) of sheet as the book's running calculation, reduced to one
   * value when bScalar. An interrupted evaluation gives #VALUE!, the thread stays interrupted.
   */
  public CalcValue evaluate( CompiledFormula formula, Sheet sheet, int nRow, int nCol, boolean bScalar )
  {
    RelatedBooks books = (RelatedBooks) m_book.m_relatedBooks;
    boolean bRunning = books.m_bRunning;
    Evaluator running = books.m_engine;
    books.m_bRunning = true;
    books.m_engine = this;
    try
    {
      evaluate(formula, sheet, nRow, nCol);
    }
    catch (InterruptedException e)
    {
      Thread.currentThread().interrupt();
      m_postDecVal = new CalcValue();
      m_postDecVal.setError(Errors.eValue);
    }
    finally
    {
      books.m_bRunning = bRunning;
      books.m_engine = running;
    }
    if (bScalar)
      m_postDecVal.checkValue(this);
    return m_postDecVal;
  }

  /** Evaluates formula at (nRow, nCol); getPostDecVal then gives the result, unreduced. */
  public void evaluate( CompiledFormula formula, Sheet sheet, int nRow, int nCol ) throws InterruptedException
  {
    if (Thread.interrupted())
      throw new InterruptedException();
    m_nRow = nRow;
    m_nCol = nCol;
    CalcValue[] stack = new CalcValue[formula.m_codes.size()];
    int sp = 0;
    for (int i = 0; i < stack.length; i++)
    {
      Object item = formula.m_items.get(i);
      switch (formula.m_codes.get(i))
      {
        case CompiledFormula.CONST:
          stack[sp] = new CalcValue();
          stack[sp++].copy((Variant) item);
          break;
        case CompiledFormula.REF:
        {
          int[] ref = (int[]) item;
          stack[sp++] = new CalcValue(sheet, new Area(CompiledFormula.resolve(ref, 0, nRow, nCol), CompiledFormula.resolve(ref, 1, nRow, nCol),
              CompiledFormula.resolve(ref, 2, nRow, nCol), CompiledFormula.resolve(ref, 3, nRow, nCol)));
          break;
        }
        case CompiledFormula.NEG:
          stack[sp - 1].checkNumber(this);
          stack[sp - 1].m_nNumber = stack[sp - 1].isNumber() ? -stack[sp - 1].m_nNumber : stack[sp - 1].m_nNumber;
          break;
        case CompiledFormula.BIN:
          sp--;
          stack[sp - 1] = binary((String) item, stack[sp - 1], stack[sp]);
          break;
        case CompiledFormula.FUNC:
        {
          int argc = (Integer) ((Object[]) item)[1];
          sp -= argc;
          CalcValue[] args = Arrays.copyOfRange(stack, sp, sp + argc);
          stack[sp] = ((Object[]) item)[0].equals("DCOUNT") ? dcount(args) : median(args);
          sp++;
          break;
        }
        default:
          break;
      }
    }
    m_postDecVal = stack[0];
  }

  public CalcValue getPostDecVal()
  {
    return m_postDecVal;
  }

  /**
   * Hands the numbers of operand argIndex of the function being called to enumerator: those of
   * a number, an array, or the cells of a reference whose type is in the types mask (bits
   * 1 << Variant type). An error cell ends it, the operand becoming that error.
   */
  public void enumerateOperand( Enumerator enumerator, int types, int argIndex )
  {
    CalcValue operand = m_args[argIndex];
    enumerator.init();
    if (operand.getType() == CalcValue.REF)
    {
      Area a = operand.m_area;
      for (int r = a.getRow1(); r <= a.getRow2(); r++)
        for (int c = a.getCol1(); c <= a.getCol2(); c++)
        {
          Cell cell = operand.m_refSheet.getCell(r, c);
          if (cell != null && cell.isError())
          {
            operand.setError((short) cell.m_nNumber);
            enumerator.finish(operand);
            return;
          }
          if (cell != null && (types & 1 << cell.getType()) != 0)
            enumerator.enumerate(cell.m_nNumber);
        }
    }
    else if (operand.getType() == CalcValue.ARRAY)
    {
      ValueArray array = operand.m_rwArray;
      for (int c = 0, n = array.getColCount(); c < n; c++)
        if ((types & 1 << array.getValue(0, c).getType()) != 0)
          enumerator.enumerate(array.getValue(0, c).m_nNumber);
    }
    else if (operand.isNumber())
      enumerator.enumerate(operand.m_nNumber);
    enumerator.finish(operand);
  }

  /** The middle number of all the operands' numbers (the mean of the middle two), or an error. */
  CalcValue median( CalcValue[] args )
  {
    CalcValue[] saved = m_args;
    m_args = args;
    try
    {
      double[] numbers = new double[0];
      for (int i = 0; i < args.length; i++)
      {
        new ArrayCollector().evaluate(this, args, i, 1 << Variant.NUMBER);
        if (args[i].isError())
          return args[i];
        ValueArray array = args[i].m_rwArray;
        int n = numbers.length;
        numbers = Arrays.copyOf(numbers, n + array.getColCount());
        for (int c = 0; c < array.getColCount(); c++)
          numbers[n + c] = array.getValue(0, c).m_nNumber;
      }
      CalcValue result = new CalcValue();
      if (numbers.length == 0)
        result.setError(Errors.eNum);
      else
      {
        Arrays.sort(numbers);
        int h = numbers.length / 2;
        result.setValue(numbers.length % 2 == 1 ? numbers[h] : (numbers[h - 1] + numbers[h]) / 2);
      }
      return result;
    }
    finally
    {
      m_args = saved;
    }
  }

  /**
   * DCOUNT(database, field, criteria): the records of the database (a reference, field names in
   * its first row) that match the criteria range and hold a number in the field (its name or its
   * column, from 1). FilterExtractor selects them by the database function rules within this
   * calculation, so formula criteria are evaluated by this engine.
   */
  CalcValue dcount( CalcValue[] args )
  {
    CalcValue result = new CalcValue();
    CalcValue field = args[1];
    field.checkValue(this);
    if (field.isError())
      return field;
    if (args[0].getType() != CalcValue.REF || args[2].getType() != CalcValue.REF)
    {
      result.setError(Errors.eValue);
      return result;
    }
    Sheet sheet = args[0].m_refSheet;
    Area a = args[0].m_area;
    int nField = field.isText() ? Database.match(field.m_text, sheet, a) : a.getCol1() + (int) field.m_nNumber - 1;
    if (nField < a.getCol1() || nField > a.getCol2())
    {
      result.setError(Errors.eValue);
      return result;
    }
    int nRow = m_nRow, nCol = m_nCol;
    int[] count = new int[1];
    try
    {
      new FilterExtractor().extract((n, rows) -> {
        for (int i = 0; i < n; i++)
          if (sheet.getCell(rows[i], nField) != null && sheet.getCell(rows[i], nField).isNumber())
            count[0]++;
      }, FilterData.advanced(new Database(), new Region(sheet, a), new Region(args[2].m_refSheet, args[2].m_area), null, true));
      result.setValue(count[0]);
    }
    catch (CellException e)
    {
      result.setError(Errors.eValue);
    }
    finally
    {
      // formula criteria were evaluated at the records: this formula's cell is the latest again
      m_nRow = nRow;
      m_nCol = nCol;
    }
    return result;
  }

  private CalcValue binary( String op, CalcValue a, CalcValue b )
  {
    a.checkValue(this);
    b.checkValue(this);
    if (a.isError() || b.isError())
      return a.isError() ? a : b;
    if (op.equals("&"))
      return new CalcValue(a.toText() + b.toText());
    if ("<=>".indexOf(op.charAt(0)) >= 0)
    {
      // an empty value is compared as the other side's zero: 0, "" or FALSE
      int c = m_order.compare(a.isEmpty() ? zero(b) : a, b.isEmpty() ? zero(a) : b);
      return new CalcValue(op.equals("=") ? c == 0 : op.equals("<>") ? c != 0 : op.equals("<") ? c < 0
          : op.equals("<=") ? c <= 0 : op.equals(">") ? c > 0 : c >= 0);
    }
    a.checkNumber(this);
    b.checkNumber(this);
    if (a.isError() || b.isError())
      return a.isError() ? a : b;
    double x = a.m_nNumber, y = b.m_nNumber;
    double z = op.equals("+") ? x + y : op.equals("-") ? x - y : op.equals("*") ? x * y : op.equals("/") ? x / y : Math.pow(x, y);
    CalcValue result = new CalcValue(z);
    if (op.equals("/") && y == 0)
      result.setError(Errors.eDiv0);
    else if (Double.isNaN(z) || Double.isInfinite(z))
      result.setError(Errors.eNum);
    return result;
  }

  private static Variant zero( Variant other )
  {
    return new Variant(other.isText() ? "" : other.isLogical() ? (Object) Boolean.FALSE : (Object) 0.0);
  }

  final LocaleInfo  m_info;
  /** The cell of the latest evaluation. */
  int  m_nRow, m_nCol;
  private final Book  m_book;
  private final ItemComparator  m_order;
  private CalcValue  m_postDecVal = new CalcValue();
  private CalcValue[]  m_args;
}
