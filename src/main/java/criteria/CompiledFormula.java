/*
 * Parses formula text once, in the constructor, by recursive descent. compare starts binary at the
 * loosest level; each level parses the next tighter one and then loops over its own operators,
 * with unary and primary at the bottom. Each parsed piece goes through emit into two parallel
 * lists, m_codes and m_items, which Evaluator.evaluate and unparse both walk with a stack. The
 * parse state (text, position, anchor, locale, relative flag) serves only that constructor run;
 * unparse rebuilds text for any cell and locale from the lists alone.
 */
package criteria;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import core.FormulaException;
import core.LocaleInfo;
import core.Variant;

import model.Formula;

/**
 * A formula in reverse Polish order: constants, references, brackets, negation, binary operators
 * and calls. A reference keeps each coordinate as an offset from the anchor cell it was parsed
 * at, or as is where absolute ($, or every coordinate without RELATIVE), so it moves with the
 * cell it is evaluated at. Operators bind as in a spreadsheet: negation, ^, * /, + -, &, then the
 * comparisons.
 */
public class CompiledFormula
  implements  Formula
{
  /**
   * A reference item is an int[6]: first row and column, second row and column, a mask of absolute
   * coordinates (bit 1 << k for coordinate k), and 1 in the last slot for an area written with
   * ':'.
   */
  static final int CONST = 0, REF = 1, PAREN = 2, NEG = 3, BIN = 4, FUNC = 5;
  /** Parse flags: the text has no leading '='; references without $ are relative. */
  static final int NO_EQUALS = 0x1000, RELATIVE = 0x2000;

  private static final Pattern CELL = Pattern.compile("(\\$?)([A-Za-z]{1,3})(\\$?)([0-9]{1,7})");

  CompiledFormula( String text, int nRow, int nCol, int nFlags, LocaleInfo info ) throws FormulaException
  {
    m_text = text;
    m_info = info;
    m_nRow = nRow;
    m_nCol = nCol;
    m_bRelative = (nFlags & RELATIVE) != 0;
    if ((nFlags & NO_EQUALS) == 0 && next("=") == null)
      throw new FormulaException("'=' expected", 0);
    compare();
    skip();
    // After the whole expression only spaces may remain, so "1 2" fails at the '2'.
    if (m_nPos < text.length())
      throw new FormulaException("unexpected '" + text.charAt(m_nPos) + "'", m_nPos);
  }

  /** The row (k 0, 2) or column (k 1, 3) that coordinate k of a reference has at (nRow, nCol). */
  static int resolve( int[] ref, int k, int nRow, int nCol )
  {
    // Example: "B3" parsed with RELATIVE at anchor (0, 0) stores row 2 and column 1 as offsets;
    // resolved at (4, 2) it gives row 6, column 3, which is D7.
    return (ref[4] & 1 << k) != 0 ? ref[k] : ref[k] + (k % 2 == 0 ? nRow : nCol);
  }

  @Override
  public String unparse( int nRow, int nCol, LocaleInfo info )
  {
    ArrayList<String> stack = new ArrayList<>();
    for (int i = 0; i < m_codes.size(); i++)
    {
      Object item = m_items.get(i);
      int n = stack.size();
      switch (m_codes.get(i))
      {
        case CONST:
        {
          Variant v = (Variant) item;
          // Text doubles its inner quotes so it parses back the same; numbers use info's format,
          // so the output follows the target locale rather than the parse locale.
          stack.add(v.isText() ? '"' + v.m_text.replace("\"", "\"\"") + '"' : v.isNumber() ? info.format(v.m_nNumber) : v.toText());
          break;
        }
        case REF:
        {
          int[] ref = (int[]) item;
          String name = cellName(ref, 0, nRow, nCol);
          stack.add(ref[5] == 0 ? name : name + ":" + cellName(ref, 2, nRow, nCol));
          break;
        }
        // PAREN entries keep the brackets the text had, so the rebuilt text groups as the parsed
        // text did, though binary operators are joined without spaces.
        case PAREN: stack.set(n - 1, "(" + stack.get(n - 1) + ")"); break;
        case NEG: stack.set(n - 1, "-" + stack.get(n - 1)); break;
        case BIN: stack.set(n - 2, stack.get(n - 2) + item + stack.remove(n - 1)); break;
        default:
        {
          Object[] call = (Object[]) item;
          int argc = (Integer) call[1];
          // The top argc entries are the arguments in order; a call with none joins an empty list,
          // giving "MEDIAN()".
          String args = String.join(String.valueOf(info.m_cListSep), stack.subList(n - argc, n));
          stack.subList(n - argc, n).clear();
          stack.add(call[0] + "(" + args + ")");
        }
      }
    }
    return stack.get(0);
  }

  private static String cellName( int[] ref, int k, int nRow, int nCol )
  {
    int r = resolve(ref, k, nRow, nCol), c = resolve(ref, k + 1, nRow, nCol);
    // Offsets can resolve outside the sheet at a distant cell; such a corner prints as "#REF!".
    if (r < 0 || c < 0 || r > 0xfffff || c > 0x3fff)
      return "#REF!";
    String name = "";
    // Letters count from 1 in base 26: column 27 makes col 28, last letter 'B', then col 1 gives
    // 'A', so "AB".
    for (int col = c + 1; col > 0; col = (col - 1) / 26)
      name = (char) ('A' + (col - 1) % 26) + name;
    // The '$' before the letters tests the column bit (2 << k) and the one before the number the
    // row bit (1 << k). Without RELATIVE every coordinate is absolute, so both '$' are written
    // even when the text had none.
    return ((ref[4] & 2 << k) != 0 ? "$" : "") + name + ((ref[4] & 1 << k) != 0 ? "$" : "") + (r + 1);
  }

  private void emit( int code, Object item )
  {
    m_codes.add(code);
    m_items.add(item);
  }

  private void skip()
  {
    while (m_nPos < m_text.length() && m_text.charAt(m_nPos) == ' ')
      m_nPos++;
  }

  /** Reads past the first of ops that the text continues with, and returns it (or null). */
  private String next( String... ops )
  {
    skip();
    for (String op : ops)
    {
      if (m_text.startsWith(op, m_nPos))
      {
        m_nPos += op.length();
        return op;
      }
    }
    return null;
  }

  private void compare() throws FormulaException
  {
    binary(0);
  }

  /**
   * Loosest level first. Within a level, longer operators come first so "<=" and "<>" are not read
   * as "<" followed by another token.
   */
  private static final String[][] LEVELS = {{"<=", ">=", "<>", "<", ">", "="}, {"&"}, {"+", "-"}, {"*", "/"}, {"^"}};

  private void binary( int level ) throws FormulaException
  {
    if (level == LEVELS.length)
    {
      unary();
      return;
    }
    // The left operand is parsed before the loop, so each level is left-associative: 8-2-1 is 5
    // and 2^3^2 is (2^3)^2.
    binary(level + 1);
    for (String op; (op = next(LEVELS[level])) != null; )
    {
      binary(level + 1);
      emit(BIN, op);
    }
  }

  private void unary() throws FormulaException
  {
    // Negation sits below '^', so -2^2 is (-2)^2, which is 4. A leading '+' emits nothing.
    if (next("-") != null)
    {
      unary();
      emit(NEG, null);
    }
    else if (next("+") != null)
      unary();
    else
      primary();
  }

  private void primary() throws FormulaException
  {
    skip();
    int nStart = m_nPos;
    // At the end of the text ch is 0, which falls through to name and fails there as an unknown
    // name.
    char ch = m_nPos < m_text.length() ? m_text.charAt(m_nPos) : 0;
    if (next("(") != null)
    {
      compare();
      if (next(")") == null)
        throw new FormulaException("')' expected", m_nPos);
      emit(PAREN, null);
    }
    else if (ch == '"')
    {
      StringBuilder text = new StringBuilder();
      // The loop runs until a lone closing quote; a doubled quote skips one character and appends
      // a single '"', so "a""b" becomes a"b. Running off the end also keeps the loop going, into
      // the unterminated check.
      for (m_nPos++; !m_text.startsWith("\"", m_nPos) || m_text.startsWith("\"\"", m_nPos); m_nPos++)
      {
        if (m_nPos >= m_text.length())
          throw new FormulaException("unterminated text", nStart);
        m_nPos += m_text.startsWith("\"\"", m_nPos) ? 1 : 0;
        text.append(m_text.charAt(m_nPos));
      }
      m_nPos++;
      emit(CONST, new Variant(text.toString()));
    }
    else if (Character.isDigit(ch) || ch == m_info.m_cDecimal)
    {
      while (m_nPos < m_text.length() && (Character.isDigit(m_text.charAt(m_nPos)) || m_text.charAt(m_nPos) == m_info.m_cDecimal))
        m_nPos++;
      // Exponent: 'E' or 'e', an optional sign, then digits; a span parseNumber cannot read fails
      // as "bad number".
      if (next("E", "e") != null)
      {
        next("+", "-");
        while (m_nPos < m_text.length() && Character.isDigit(m_text.charAt(m_nPos)))
          m_nPos++;
      }
      double number = m_info.parseNumber(m_text.substring(nStart, m_nPos));
      if (Double.isNaN(number))
        throw new FormulaException("bad number", nStart);
      emit(CONST, new Variant(number));
    }
    else
      name(nStart);
  }

  /** A function call, TRUE or FALSE, or a cell or area reference. */
  private void name( int nStart ) throws FormulaException
  {
    // '$' is scanned as part of the name so the absolute markers reach the cell pattern.
    while (m_nPos < m_text.length() && (Character.isLetterOrDigit(m_text.charAt(m_nPos)) || m_text.charAt(m_nPos) == '$'))
      m_nPos++;
    String name = m_text.substring(nStart, m_nPos).toUpperCase();
    if (name.equals("TRUE") || name.equals("FALSE"))
      emit(CONST, new Variant(name.equals("TRUE")));
    else if (next("(") != null)
    {
      // Only these two functions are known; MEDIAN takes any count of arguments, including none.
      if (!name.equals("MEDIAN") && !name.equals("DCOUNT"))
        throw new FormulaException("unknown function " + name, nStart);
      int argc = 0;
      if (next(")") == null)
      {
        do
        {
          compare();
          argc++;
        } while (next(String.valueOf(m_info.m_cListSep)) != null);
        if (next(")") == null)
          throw new FormulaException("')' expected", m_nPos);
      }
      if (name.equals("DCOUNT") && argc != 3)
        throw new FormulaException("DCOUNT takes 3 arguments", nStart);
      emit(FUNC, new Object[] {name, argc});
    }
    else
    {
      int[] ref = new int[6];
      cell(name, ref, 0, nStart);
      if (next(":") != null)
      {
        int nSecond = m_nPos;
        while (m_nPos < m_text.length() && (Character.isLetterOrDigit(m_text.charAt(m_nPos)) || m_text.charAt(m_nPos) == '$'))
          m_nPos++;
        cell(m_text.substring(nSecond, m_nPos), ref, 2, nSecond);
        ref[5] = 1;
      }
      else
      {
        // A single cell is stored as an area with equal corners, its absolute bits copied to the
        // second corner's positions by a shift of two.
        ref[2] = ref[0];
        ref[3] = ref[1];
        ref[4] |= ref[4] << 2;
      }
      emit(REF, ref);
    }
  }

  /** Puts the cell name's row and column into ref[k], ref[k + 1], with their absolute bits. */
  private void cell( String name, int[] ref, int k, int nPos ) throws FormulaException
  {
    Matcher m = CELL.matcher(name);
    if (!m.matches())
      throw new FormulaException("unknown name " + name, nPos);
    // Rows are written from 1 and stored from 0; letters count from 1, so "AB" is 1 * 26 + 2 = 28,
    // stored as column 27.
    int nRow = Integer.parseInt(m.group(4)) - 1, nCol = 0;
    for (char ch : m.group(2).toUpperCase().toCharArray())
      nCol = nCol * 26 + ch - 'A' + 1;
    nCol--;
    // Without RELATIVE every coordinate is absolute; with it, only those marked by '$' (group 1
    // before the letters, group 3 before the digits).
    boolean bAbsRow = !m_bRelative || !m.group(3).isEmpty(), bAbsCol = !m_bRelative || !m.group(1).isEmpty();
    ref[k] = bAbsRow ? nRow : nRow - m_nRow;
    ref[k + 1] = bAbsCol ? nCol : nCol - m_nCol;
    ref[4] |= (bAbsRow ? 1 << k : 0) | (bAbsCol ? 2 << k : 0);
  }

  /**
   * One entry per emitted piece, in reverse Polish order; evaluate sizes its stack by their
   * length.
   */
  final ArrayList<Integer>  m_codes = new ArrayList<>();
  final ArrayList<Object>   m_items = new ArrayList<>();

  // parse state
  private final String      m_text;
  private final LocaleInfo  m_info;
  private final int         m_nRow, m_nCol;
  private final boolean     m_bRelative;
  private int               m_nPos;
}
