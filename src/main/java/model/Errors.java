package model;

/** Error codes: those of cell values (as in the file format) and those of book operations. */
public class Errors
{
  public static final short eDiv0 = 0x07, eValue = 0x0F, eRef = 0x17, eNum = 0x24;

  /** An extract or criteria range that does not fit the database. */
  public static final int eBadExtractRange = 0x1001;

  /** The name a cell shows for an error value. */
  public static String getText(int code)
  {
    switch (code)
    {
      case eDiv0: return "#DIV/0!";
      case eValue: return "#VALUE!";
      case eRef: return "#REF!";
      case eNum: return "#NUM!";
      default: return "#N/A";
    }
  }
}
