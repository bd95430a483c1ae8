/*
 * Holds one database filter criterion and tests data rows against it: an operator, a comparison
 * value, an optional compiled formula and an index into the Database's shared text comparators.
 * loadFromCell, loadDefault, loadFormula, markBlank or clear set the criterion up. matchesCell
 * then reads the cell of a given row at the stored column and applies the operator. An operator of
 * -1 means no criterion, and FilterExtractor reads it as the end of a criteria row. Each text
 * criterion claims the next comparator slot in the Database, so FilterExtractor resets the used
 * count before loading.
 */
package criteria;

import core.BaseObject;
import core.Comparators;
import core.LocaleGroup;
import core.TextComparator;
import core.Tokenizer;
import core.Variant;

import database.Database;

import model.Cell;
import model.Formula;
import R.Sheet;
import R.SheetProtection;
import R.StyleRef;

import util.Numbers;

class CriteriaCell
  extends  BaseObject
{

////////////////////////////////////////////////////////////////////////////////////////////////////
////                                     Constructors                                           ////
////                                                                                            ////
////////////////////////////////////////////////////////////////////////////////////////////////////

  CriteriaCell( Database database, LocaleGroup localeGroup )
  {
    m_database = database;
    m_localeGroup = localeGroup;
    m_nOperator = -1;
    m_value = new CriteriaValue( this );
    m_token = new Tokenizer( m_localeGroup );
    m_formulaCell = null;
    m_savedFormula = null;
    m_nSavedOperator = 0;
    m_nComparatorIndex = -1;
  }


////////////////////////////////////////////////////////////////////////////////////////////////////
////                                    Public Accessors                                        ////
////                                                                                            ////
////////////////////////////////////////////////////////////////////////////////////////////////////

  public void  clear()
  {
    m_nOperator = -1;
    m_value.clear();
    m_token.clear();
    m_formulaCell = null;
  }


////////////////////////////////////////////////////////////////////////////////////////////////////
////                                    Public Methods                                          ////
////                                                                                            ////
////////////////////////////////////////////////////////////////////////////////////////////////////

  protected void  loadFromCell( Sheet sheet, Variant value, short nCol, boolean bFixedValue )
  {
    m_bFixedValue = bFixedValue;

    boolean bHasOperator = false;

    // A value without a leading operator is an equality test.
    m_nOperator = OP_EQ;
    m_nColumn = nCol;
    m_formulaCell = null;
    // A null value leaves an equality against a cleared value, which FilterExtractor uses for
    // headers that name no field.
    if (value == null)
    {
      m_value.clear();
      return;
    }

    if (value.isNumber())
    {
      m_value.setValue(value.m_nNumber);
      return;
    }

    if (value.isLogical())
    {
      m_value.setValue(value.m_nNumber != 0);
      return;
    }

    if (value.isError())
    {
      m_value.setError((short)value.m_nNumber);
      return;
    }

// if string begins with an operator, strip it and remember it

    m_token.init(value.m_text);
    // The two-character operators come first in s_operators, so "<=" is not read as "<" followed
    // by text that starts with "=".
    for (short nOp = 0; nOp < 6; nOp++)
    {
      if (m_token.clipToken(s_operators[nOp]))
      {
        bHasOperator = true;
        m_nOperator = nOp;
        break;
      }
    }

// otherwise the rest is taken as a number when it reads as one

     if (!(sheet.m_bLotusEvaluation && !bHasOperator || m_nOperator == OP_EQ && bFixedValue))
     {
       // Number parsing is skipped on Lotus sheets when no operator was given, and for equality on
       // fixed values. So a fixed "5" or "=5" stays text, while a fixed ">5" becomes the number 5.
       if (m_value.stringToNumber( sheet.m_book.getGroup(), m_token, null))
         return;
     }

// register a string comparator for the remaining text

     Database data = getDatabase();
     int nCompCount = data.getNumComparators();
     int nNumCompUsed = data.getNumComparatorsUsed();
     // The comparator array grows by one only when it is empty or every slot is taken; otherwise
     // the slot at the used count is reused. For example, with 3 comparators and 1 used, this
     // criterion gets index 1 and the used count becomes 2.
     if (nCompCount == 0 || nCompCount <= nNumCompUsed)
     {
       // Only the used entries are copied, and the new comparator goes right after them.
       TextComparator[] newComps = new TextComparator[nNumCompUsed + 1];
       if (nCompCount > 0 && nNumCompUsed >= 0)
          System.arraycopy(data.getComparators(), 0, newComps, 0, nNumCompUsed);
       newComps[nNumCompUsed] = Comparators.getStringComparator( null, m_localeGroup.getFormatLocale(), m_localeGroup.getUILocale());
       data.setComparators(newComps);
     }
     m_nComparatorIndex = nNumCompUsed;
     nNumCompUsed++;
     data.setNumComparatorsUsed( nNumCompUsed );


     // preparse gets only the text left after the operator and reports whether it holds wildcards.
     // Wildcards later block the mixed-type equality fallback in matchesCell.
     char[] chars = new char[m_token.getNrCharsLeft()];
     if( m_token.getNrCharsLeft() > 0 )
       System.arraycopy( m_token.m_chars, m_token.m_nNext, chars, 0, m_token.getNrCharsLeft());
     m_bWildcards = data.getComparator(m_nComparatorIndex).preparse( chars, chars.length, true );
     m_bNoOperator = !bHasOperator;
     m_value.setValue(m_token);
 }

  protected void  loadDefault( Sheet sheet, Variant value, short nCol)
  {
     loadFromCell(sheet, value, nCol, false);
  }

  protected void  loadFormula(Formula formula, short nCol)
  {
    m_nOperator = OP_FORM;
    // The column stored here is the one read when the formula yields a number or text instead of a
    // logical.
    m_formulaCell = (CompiledFormula)formula;
    m_nColumn = nCol;
    m_bFixedValue = false;
  }

  protected void  markBlank()
  {
    // OP_SPC makes matchesCell return false for every row, so the criteria row holding this cell
    // never matches.
    m_nOperator = OP_SPC;
  }

  protected short  getOperator()
  {
    return m_nOperator;
  }

  protected boolean  isFixedValue()
  {
    return m_bFixedValue;
  }
  protected boolean  hasWildcards()
  {
    return m_bWildcards;
  }
  protected boolean hasNoOperator()
  {
    return m_bNoOperator;
  }
  protected int getComparatorIndex()
  {
    return m_nComparatorIndex;
  }

  /**
   * Tests one database row against this criterion. A formula criterion temporarily replaces
   * m_value, operator and comparator index; the finally block puts them back on every exit path.
   */
  protected boolean matchesCell( int nRow, int nField, Sheet sheet )
  {
    boolean bResult;
    Cell cell;
    boolean bLotusCriteria = sheet.m_bLotusEvaluation;
    // Cleared first so that the finally block restores only state saved during this call.
    m_savedFormula = null;

    try {
    if (m_nOperator == OP_FONTCOLOR || m_nOperator == OP_FILLCOLOR)
    {
      // Colour criteria compare the palette RGB of the cell's font or fill with the number in
      // m_value. A missing or unformatted cell never matches.
      StyleRef format = sheet.getCell(nRow, m_nColumn) == null ? null : sheet.getCell(nRow, m_nColumn).getFormat();
      if(format != null)     // if cell is formatted
      {
        int nFGColor, nFontColor;
        SheetProtection book = sheet.getBook();
        nFGColor = book.getPalette().getRGB(format.m_nFGColor.getRGB());
        nFontColor = book.getPalette().getRGB(format.getFont().getColor().getRGB());
        if (m_nOperator == OP_FONTCOLOR)
           return (Numbers.compare(nFontColor, m_value.m_nNumber) == 0);
        else if (m_nOperator == OP_FILLCOLOR)
           return (Numbers.compare(nFGColor, m_value.m_nNumber) == 0);
      }
      return false;
    }

// determine truth value of formula cell

    if( m_nOperator == OP_FORM)
    {
      // The formula is evaluated for the given row and field, through the already running engine
      // when there is one, otherwise through the book's calc engine.
      RelatedBooks book = (RelatedBooks)(sheet.m_book.m_relatedBooks);
      CalcValue value;
      // A running engine is reused for the nested evaluation. An interrupted evaluation matches
      // nothing, and the thread stays interrupted.
      if( book.m_bRunning)  // is engine _already_ running?
      {
        Evaluator engine = book.m_engine;
        try
        {
           engine.evaluate( m_formulaCell, sheet, nRow, nField );
        }
        catch (InterruptedException e)
        {
          Thread.currentThread().interrupt();
          return false;
        }

        value = engine.getPostDecVal();
        value.checkValue(engine);
      }
      else
        value = sheet.m_book.getCalcEngine().evaluate( m_formulaCell, sheet, nRow, nField, true );
      {
        // Both branches reach this block. A logical result decides the match directly and an error
        // or other result fails it. A number or text result is copied into m_value and compared
        // with the cell by equality, because OP_FORM shares the OP_EQ case below; the comparator
        // index is -1 for that comparison.
        int nValue = toMatchResult(bLotusCriteria, value);
        if (nValue > -1)
           return (nValue != 0);
        m_value.copy(value);
        m_savedFormula = m_formulaCell;
        m_nSavedOperator = m_nOperator;
        m_nSavedComparatorIndex = m_nComparatorIndex;
        m_nComparatorIndex = -1;
      }
    }
    if( m_nOperator == OP_SPC)
      return false;
    // An empty text value can only take part in = or <>; any other operator never matches.
    if( m_value.isText() && m_value.m_text.length() == 0 && m_nOperator != OP_EQ && m_nOperator != OP_NE)
      return false;
    //  determine field entry
    cell = sheet.getCell( nRow, m_nColumn );
    // An empty or missing cell matches only <> against non-empty text or = against empty text.
    if (cell == null || cell.isEmpty())
    {
      if( m_nOperator == OP_NE && m_value.isText() && m_value.m_text.length() > 0)
      {
        return (true);
      }
      if( m_nOperator == OP_EQ &&  m_value.isText() && m_value.m_text.length() == 0)
      {
        return (true);
      }
      return (false);
    }
    // Under Lotus rules, numbers and logicals compare with each other, text needs text and an
    // error needs an error; any other cell type passes on to the comparison.
    if (bLotusCriteria)
    {
      switch (cell.getType())
      {
        case Variant.NUMBER:
        {
          if (m_value.getType() != Variant.NUMBER && m_value.getType() != Variant.LOGICAL)
            return false;
          break;
        }
        case Variant.TEXT:
        {
          if (m_value.getType() != Variant.TEXT)
            return false;
          break;
        }
        case Variant.LOGICAL:
        {
          if (m_value.getType() != Variant.NUMBER && m_value.getType() != Variant.LOGICAL)
            return false;
          break;
        }
        case Variant.ERROR:
        {
          if (m_value.getType() != Variant.ERROR)
            return false;
          break;
        }
        default:
        {
          break;
        }
      }
    }
    else if( cell.getType() != m_value.getType())
    {
      // Outside Lotus rules, a type mismatch satisfies <> and fails everything else. The exception
      // is a fixed-value text equality without wildcards, which still goes on to compare.
      if( m_nOperator == OP_NE)
        return( true);
      else
      if( !m_value.isText() || !m_bFixedValue || m_bWildcards || m_nOperator != OP_EQ)
        return( false);
    }

    // the criterion value is compared against the cell
    int nCompare =  m_value.compare(cell, m_localeGroup);

    // A positive nCompare is taken as the cell being below the criterion value: for "<5" and a
    // cell holding 3, OP_LT matches. OP_GT and any unknown operator share the last case.
    switch (m_nOperator)
    {
      case OP_EQ :
      case OP_FORM :
        bResult = (nCompare == 0);          // equality
        break;
      case OP_LT :
        bResult = (nCompare > 0);
        break;
      case OP_LE :
        bResult = (nCompare >= 0);
        break;
      case OP_NE :
        bResult = (nCompare != 0);
        break;
      case OP_GE :
        bResult = (nCompare <= 0);
        break;
      case OP_GT :
      default :
        bResult = (nCompare < 0);
    }
    } finally  // restore the original expression after a formula evaluation
    {
      // restoreCell runs after the formula, operator and comparator index are back, so a subclass
      // sees the original criterion.
      if(m_savedFormula != null)
      {
        m_formulaCell = m_savedFormula;
        m_nOperator = m_nSavedOperator;
        m_savedFormula = null;
        m_nComparatorIndex = m_nSavedComparatorIndex;
        restoreCell();
      }
    }
    return bResult;
  }
  /**
   * Returns 1 or 0 for a logical result, -1 for a number or text that still needs comparing with
   * the cell, and 0 for anything else, such as an error.
   */
  private int toMatchResult( boolean bLotus, CalcValue value)
  {
    if ( value.isLogical())
    {
      return (value.isTrue()) ? 1: 0;
    }
    else if ( value.isNumber() || value.isText())
    {
      return -1;
    }
    else return 0;
  }

  protected Database getDatabase()
  {
    return m_database;
  }

////////////////////////////////////////////////////////////////////////////////////////////////////
////                               Protected & Private Methods                                  ////
////                                                                                            ////
////////////////////////////////////////////////////////////////////////////////////////////////////

  // hook for subclasses, called after the original expression is restored
  protected void  restoreCell()
  {
  }

  /**
   * Type 4 selects font colour and type 8 fill colour; any other code leaves the operator as it
   * was.
   */
  protected void setLotusOperator( int nType)
  {
    if( nType == 4)
      m_nOperator = OP_FONTCOLOR;
    else if( nType == 8)
      m_nOperator = OP_FILLCOLOR;
   }

////////////////////////////////////////////////////////////////////////////////////////////////////
////                                     Data Members                                           ////
////                                                                                            ////
////////////////////////////////////////////////////////////////////////////////////////////////////

  private    boolean        m_bFixedValue;
  private    boolean        m_bWildcards;
  private    boolean        m_bNoOperator;
  private    short          m_nOperator;
  private    short          m_nColumn;

  //  value
  private    CriteriaValue  m_value;
  private    Tokenizer      m_token;
  /**
   * Stays -1 until loadFromCell registers a text comparator; clear does not reset it.
   */
  private    int            m_nComparatorIndex;

  // formula resolution elements
  private    CompiledFormula  m_formulaCell;
  /**
   * Non-null only while a matchesCell call holds a formula result in m_value.
   */
  private    CompiledFormula  m_savedFormula;
  private    short            m_nSavedOperator;
  private    int            m_nSavedComparatorIndex;
  private    final Database  m_database;
  private    final LocaleGroup  m_localeGroup;


// operator array

  private static final short OP_LE   = (short)0, OP_GE = (short)1, OP_NE = (short)2, OP_LT = (short)3, OP_EQ = (short)4, OP_GT = (short)5;
  private static final short OP_FORM = (short)6, OP_SPC = (short)7;
  private static final short OP_FONTCOLOR = (short)9, OP_FILLCOLOR = (short)10;
  /**
   * Each entry's position is the value of the matching OP_ constant, and clipToken tries the
   * entries in this order.
   */
  private static final short[][] s_operators =
  {
    {60, 61},    // "<="
    {62, 61},    // ">="
    {60, 62},    // "<>"
    {60},        // "<"
    {61},        // "="
    {62}         // ">"
  };
}
