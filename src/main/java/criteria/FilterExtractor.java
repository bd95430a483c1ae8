/*
 * Filters the rows of a database region against criteria and hands the matching row numbers to an
 * observer. extract loads the criteria into a grid of CriteriaCell objects, either from fixed
 * values carried by the FilterData or from a criteria range on a sheet. It then scans each data
 * row below the header. Cells within one grid row are ANDed up to a cell whose operator is -1, and
 * grid rows are ORed. The grid and the row index buffer persist between calls and only grow, and
 * the Database's used-comparator count is put back when extract ends.
 */
package criteria;

import core.BaseObject;
import core.BookException;
import core.FormulaException;
import core.ItemComparator;
import core.ItemList;
import core.LocaleInfo;
import core.TokenBuffer;
import core.Variant;

import database.Database;
import database.ExtractObserver;
import database.Extractor;
import database.FilterData;

import R.Area;
import model.Cell;
import model.Errors;
import model.Region;
import R.Sheet;

import com.jxcell.CellException;

public class FilterExtractor
  extends  BaseObject
  implements  Extractor {


////////////////////////////////////////////////////////////////////////////////////////////////////
////                                  Public Methods                                            ////
////                                                                                            ////
////////////////////////////////////////////////////////////////////////////////////////////////////

public void extract( ExtractObserver observer, FilterData filter) throws CellException
{
  Database data = filter.getDB();
  // Comparators registered while loading criteria are dropped again once the observer has the
  // rows, or when loading or collecting fails.
  int nNumCompUsed = data.getNumComparatorsUsed();
  try
  {
    loadCriteria(filter);

    collectRows(filter);
    // Only the first m_nRowsDone entries of m_rowIndices are valid, since the buffer is reused and
    // may be longer.
    observer.done(m_nRowsDone, m_rowIndices);
  }
  finally
  {
    data.setNumComparatorsUsed(nNumCompUsed);
  }
}


////////////////////////////////////////////////////////////////////////////////////////////////////
////                                 Protected & Private Methods                                ////
////                                                                                            ////
////////////////////////////////////////////////////////////////////////////////////////////////////

private boolean isBlankValue(Variant item) {
  // Null, empty and zero-length text all count as blank.
  return item == null || item.isEmpty()|| item.isText() && item.m_text.isEmpty();
}


private void  ensureCapacity(FilterData filter, int rowCount, int colCount) {

  // New rows get the wider of the requested and current column counts, so every row ends up with
  // the same width.
  int maxColCount = Math.max(colCount, m_nColCount);

  if (rowCount > m_nRowCount) {

    // Existing rows keep their cells, and only the added rows get new cells, of the function kind
    // when the filter is a function.
    CriteriaCell[][] array = new CriteriaCell[rowCount][];
    if (m_nRowCount > 0)
      System.arraycopy(m_criterionArray, 0, array, 0, m_nRowCount);
    for (int r = m_nRowCount; r < rowCount; r++) {
      CriteriaCell[] list = new CriteriaCell[maxColCount];
      array[r] = list;
      for (int c = 0; c < maxColCount; c++) {
        if (!filter.isFunction()) {
          list[c] = new CriteriaCell( filter.getDB(), filter.getDBRegion().m_sheet.m_book.getGroup());
        }
        else {
          list[c] = new FunctionCriteriaCell( filter.getDB(), filter.getDBRegion().m_sheet.m_book.getGroup());
        }
      }
    }
    m_criterionArray = array;
  }
  // Only rows that existed before this call are widened here, because m_nRowCount still holds the
  // old count; rows added above already have maxColCount columns.
  if (colCount > m_nColCount) {
    for (int r = 0; r < m_nRowCount; r++) {
      CriteriaCell[] list = new CriteriaCell[colCount];
      if (m_nColCount > 0)
        System.arraycopy(m_criterionArray[r], 0, list, 0, m_nColCount);
      for (int c = m_nColCount; c < colCount; c++) {
        if (filter.isFunction())
          list[c] = new FunctionCriteriaCell( filter.getDB(), filter.getDBRegion().m_sheet.m_book.getGroup());
        else
          list[c] = new CriteriaCell( filter.getDB(), filter.getDBRegion().m_sheet.m_book.getGroup());
      }
      m_criterionArray[r] = list;
    }
    m_nColCount = colCount;
  }
  // Updated last, because the column loop above must see the old row count.
  if (rowCount > m_nRowCount)
    m_nRowCount = rowCount;

  // Assumption: Never shrinks!
}


private void  collectRows(FilterData filterData) {
  CriteriaCell[] criterionRow;
  int nRow, nCol;
  boolean bUsed;
  Area databaseArea = filterData.getDBRegion().getArea(0);
  Sheet sheet = filterData.getDBRegion().m_sheet;

  int fRow1 = databaseArea.getRow1();
  int fRow2 = databaseArea.getRow2();
  int fCol1 = databaseArea.getCol1();
  int fCol2 = databaseArea.getCol2();

  // Row fRow1 is the header, so there are fRow2 - fRow1 data rows; the index buffer is replaced
  // only when that number exceeds its capacity.
  int fRowCount = fRow2 - fRow1;
  m_nRowsDone = 0;
  ItemList rowSet = null;
  if (fRowCount > m_rowCapacity) {
    m_rowIndices = new int[fRowCount];
    m_rowCapacity = fRowCount;
  }
  // With unique records, the values of a matched row from fCol1 to fCol2 form a key in a sorted
  // list, and a row whose key is already present is left out.
  if (filterData.isUniqueRecords()) {
    rowSet = new ItemList(RowKey.class);
    ItemComparator comparator = new ItemComparator( sheet.m_book.getGroup());
    rowSet.setSorted(true, false, comparator);
  }

  for (nRow = fRow1 + 1; nRow <= fRow2; nRow++) {
    bUsed = false;
    // The loop stops at the first criteria row that matches, so a data row is counted at most
    // once. A criteria row whose first cell is cleared matches every data row.
    for (int nCriterion = 0; !bUsed && nCriterion < m_nCriteriaRows; nCriterion++) {
      bUsed = true;
      criterionRow = m_criterionArray[nCriterion];
      for (nCol = 0; bUsed && criterionRow[nCol].getOperator() != -1; nCol++) {
        // fCol1 is passed as the field for formula evaluation, while each criterion's own column
        // decides which cell is read.
        bUsed = criterionRow[nCol].matchesCell( nRow, fCol1, sheet);
      }
      if (bUsed) {
        boolean bAddRow = true;
        if (rowSet != null) {
          RowKey key = new RowKey(filterData.getDBRegion().m_sheet, nRow, fCol1, fCol2);

          if (rowSet.findItem(key) == -1)
            rowSet.addItem(key);
          else
            bAddRow = false;
        }
        if (bAddRow) {
          m_rowIndices[m_nRowsDone++] = nRow;
        }
      }
    }
  }
}


private void  loadCriteria(FilterData filterData) throws BookException, FormulaException {
  Region criteriaRegion;
  Region dataRegion;
  Area databaseArea;
  Area criterionArea;
  Sheet criterionSheet;
  Sheet dataSheet;

  // Comparator slots are handed out again from zero for this load.
  filterData.getDB().setNumComparatorsUsed(0);
  boolean bJoin = filterData.isJoin();
  CriteriaCell[] criterionRow;
  CriteriaCell criterionCell;
  int nCriterionRow, nCriterionCol, nCol;
  Cell cell, headerCell;
  criteriaRegion = filterData.getCriteriaRegion();

  Variant value1 = filterData.getValue1();
  Variant value2 = filterData.getValue2();
  if (isBlankValue(value1)) { value1 = value2; value2 = null; }   // a lone second value acts as the first

  if (filterData.isFixedValues()) {
    int nRows, nCols;
    // Each selected value becomes its own criteria row in column 0, so the values are ORed, and
    // column 1 is cleared to end each row.
    if ( filterData.isMultiSels())
    {
      Variant[] values = filterData.getSelConditionValues();
      nRows = values.length;
      ensureCapacity(filterData, nRows, 2);
      m_nCriteriaRows = nRows;
      for( int i = 0; i < nRows; i++)
      {
         criterionCell = m_criterionArray[i][0];
         criterionCell.clear();
         criterionCell.loadFromCell(criteriaRegion.m_sheet, values[i], (short)filterData.getColumn(), true);
         m_criterionArray[i][1].clear();   // end-of-line marker
      }
      return;
    }
    else if( filterData.isColorSels())
    {
      Variant[] values = filterData.getSelConditionValues();
      nRows = values.length;
      ensureCapacity(filterData, nRows, 2);
      m_nCriteriaRows = nRows;
      for( int i = 0; i < nRows; i++)
      {
         criterionCell = m_criterionArray[i][0];
         criterionCell.clear();
         criterionCell.loadFromCell(criteriaRegion.m_sheet, values[i], (short)filterData.getColumn(), true);
         // Colour selections also switch the operator to font or fill colour according to the
         // selection type.
         criterionCell.setLotusOperator(filterData.getSelType());
         m_criterionArray[i][1].clear();   // end-of-line marker
      }
      return;
    }
    else if( bJoin)
    {
      // Joined values sit side by side in one row and must both match; otherwise each value takes
      // its own row and either may match. The extra column holds the end marker: a join of two
      // values uses cells [0][0] and [0][1], with the marker in [0][2].
      nRows = 1;
      nCols = (isBlankValue(value2)) ?  1 : 2;
      nCols += 1;
    }
    else
    {
      nRows = (isBlankValue(value2)) ?  1 : 2;
      nCols = 1;
      nCols += 1;
    }
    ensureCapacity(filterData, nRows, nCols);

    m_nCriteriaRows = nRows;

//  clear the end-of-line markers
    for( int i = 0; i<m_criterionArray.length; i++)
    {
      // Every allocated row gets its marker cleared, not only the rows in use.
      m_criterionArray[i][nCols-1].clear();
    }

    criterionCell = m_criterionArray[0][0];
    criterionCell.clear();
    // If both values are blank, cell [0][0] stays cleared and every data row matches.
    if (!isBlankValue(value1)) {
      criterionCell.loadFromCell(criteriaRegion.m_sheet, value1, (short) filterData.getColumn(), true);
    }
    if (!isBlankValue(value2)) {
      criterionCell = (bJoin) ? m_criterionArray[0][1] : m_criterionArray[1][0];
      criterionCell.clear();
      criterionCell.loadFromCell(criteriaRegion.m_sheet, value2, (short) filterData.getColumn(), true);
    }
  }
  else

  {
    // Row fRow1 of the criteria range holds field names and the rows below hold criteria; each
    // criteria row gets one extra column for its end marker.
    dataRegion = filterData.getDBRegion();
    criterionArea = criteriaRegion.getArea(0);
    databaseArea = dataRegion.getArea(0);
    criterionSheet = criteriaRegion.m_sheet;
    dataSheet = dataRegion.m_sheet;
    int fRow1 = criterionArea.getRow1();
    int fRow2 = criterionArea.getRow2();
    int fCol1 = criterionArea.getCol1();
    int fCol2 = criterionArea.getCol2();
    int nFilterRowCount = fRow2 - fRow1;
    int nFilterColCount = (fCol2 + 1 - fCol1);
    int nDbRow = databaseArea.getRow1();
    int nDbCol = databaseArea.getCol1();
    ensureCapacity(filterData, nFilterRowCount, nFilterColCount + 1);

    for (nCriterionRow = fRow1 + 1; nCriterionRow <= fRow2; nCriterionRow++) {
      nCriterionCol = 0;
      // nCriterionCol counts only the cells that were loaded, so criteria are packed to the left
      // and empty sheet cells leave no gap.
      for (nCol = fCol1; nCol <= fCol2; nCol++) {   // one row of the criterion range
        cell = criterionSheet.getCell(nCriterionRow, nCol);
        if (cell != null) {
          criterionRow = m_criterionArray[nCriterionRow - (fRow1 + 1)];
          criterionCell = criterionRow[nCriterionCol];
          int nField = -1;
          headerCell = criterionSheet.getCell(fRow1, nCol);
          boolean bProcess = false;

          if (!filterData.isFunction()) {
            bProcess = true;
            if (headerCell != null && headerCell.isText()) {
              // A header naming no database field is accepted only when the database region is
              // also the extract region, where it becomes an empty equality criterion; otherwise
              // loading fails with eBadExtractRange.
              nField = Database.match(headerCell.m_text, dataSheet, databaseArea);
              if (nField == -1) {
                if (dataRegion.equals(filterData.getExtractRegion())) {
                  criterionCell.loadDefault(criterionSheet, null, (short) nCol);
                  nCriterionCol++;
                  continue;
                }
                else {
                  throw new BookException(Errors.eBadExtractRange);
                }
              }
            }
            else {
              // Without a text header, the sheet column itself serves as the field.
              nField = nCol;
            }

          }
          else {  // it is a function
            // For function criteria, a header that names a field admits constant cells always, but
            // formula cells only on Lotus sheets.
            if (headerCell != null && headerCell.isText() && (nField = Database.match(headerCell.m_text, dataSheet, databaseArea)) != -1) {
              if (cell.isFormula()) {
                if (dataSheet.m_bLotusEvaluation)
                   bProcess = true;
              }
              else
              {
                 bProcess = true;
              }
            }
            else if ( !cell.isFormula())
            {                      // for non Lotus applications
              // With no matching header on a non-Lotus sheet, a text, error, zero or false
              // constant becomes a blank criterion, which makes its whole criteria row fail; any
              // other constant is skipped.
              if( !dataSheet.m_bLotusEvaluation && (cell.isText() ||

                  ((cell.isNumber() || cell.isLogical()) && cell.m_nNumber == 0.0) || cell.isError()))
              {
                criterionCell.clear();
                criterionCell.markBlank();
                nCriterionCol++;
              }
              continue;

            }
            else  bProcess = true;
          }

          // The formula is unparsed from its cell and parsed again relative to the first data row
          // below the database header.
          if (bProcess && cell.isFormula()) {
            criterionRow = m_criterionArray[nCriterionRow - (fRow1 + 1)];
            criterionCell = criterionRow[nCriterionCol];
            criterionCell.clear();
            LocaleInfo localeInfo = dataSheet.m_book.getGroup().getBasicLocaleInfo(536870912);
            TokenBuffer token = criterionSheet.unparse(cell, nCriterionRow, nCol, localeInfo);
            criterionCell.loadFormula(dataSheet.m_book.getCalcEngine().parse(token, dataSheet.m_book, dataSheet, nDbRow + 1, nDbCol, 12288, null, localeInfo), (short) nField);
            nCriterionCol++;
          }
          else if (cell.isText() || cell.isNumber() || cell.isLogical() || cell.isError()) {
            criterionCell.loadDefault(criterionSheet, cell, (short) nField);
            nCriterionCol++;
          }
        }   // end of criterion field
      }    // end of criterion row
      // The cell after the last loaded criterion is cleared so that collectRows stops there.
      criterionRow = m_criterionArray[nCriterionRow - (fRow1 + 1)];
      criterionCell = criterionRow[nCriterionCol];
      criterionCell.clear();   // end-of-line marker
    }  // end of criterion rows
    // Equals the number of criteria-range rows below the header, whether or not a row loaded any
    // cells.
    m_nCriteriaRows = nFilterRowCount;
  }
}


////////////////////////////////////////////////////////////////////////////////////////////////////
////                                    Data Members                                            ////
////                                                                                            ////
////////////////////////////////////////////////////////////////////////////////////////////////////

private  CriteriaCell[][]  m_criterionArray;
private  int               m_nRowCount;                // number of rows in criterionArray
private  int               m_nColCount;                // number of columns in criterionArray
private  int               m_nCriteriaRows;            // number of criteria rows in use
private  int[] m_rowIndices;
private int      m_rowCapacity;
private int m_nRowsDone;

} // class FilterExtractor
