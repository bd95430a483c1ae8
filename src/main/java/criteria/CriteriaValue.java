package criteria;

import core.ItemComparator;
import core.LocaleGroup;
import core.LocaleInfo;
import core.Tokenizer;
import core.Variant;

import model.Cell;

/**
 * The value of a criterion. Text is compared through the comparator its owner registered in the
 * database (wildcards; in an advanced filter a text without operator matches what begins with
 * it), or in the locale's plain order when the owner has none (a formula's result).
 */
class CriteriaValue
  extends  Variant
{
  CriteriaValue( CriteriaCell owner )
  {
    m_owner = owner;
  }

  void setValue( Tokenizer token )
  {
    setValue(new String(token.m_chars, token.m_nNext, token.getNrCharsLeft()));
  }

  /**
   * Reads the unread text as a number in info's notation (null: the group's format locale). On
   * success sets it and reads past it; otherwise leaves the tokenizer as it was.
   */
  boolean stringToNumber( LocaleGroup group, Tokenizer token, LocaleInfo info )
  {
    if (info == null)
      info = group.getBasicLocaleInfo(0);
    double number = info.parseNumber(new String(token.m_chars, token.m_nNext, token.getNrCharsLeft()));
    if (Double.isNaN(number))
      return false;
    token.m_nNext = token.m_chars.length;
    setValue(number);
    return true;
  }

  /** The sign of this criterion minus the cell's value; text against the cell's text form. */
  int compare( Cell cell, LocaleGroup group )
  {
    if (m_order == null)
      m_order = new ItemComparator(group);
    if (!isText())
      return m_order.compare(this, cell);
    int nIndex = m_owner.getComparatorIndex();
    if (nIndex < 0)
      return m_order.compare(this, new Variant(cell.toText()));
    return m_owner.getDatabase().getComparator(nIndex).compare(cell.toText(), m_owner.hasNoOperator() && !m_owner.isFixedValue());
  }

  private final CriteriaCell  m_owner;
  private ItemComparator      m_order;
}
