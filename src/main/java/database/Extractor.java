package database;

import com.jxcell.CellException;

/** Finds the database rows that a filter selects. */
public interface Extractor
{
  void extract(ExtractObserver observer, FilterData filter) throws CellException;
}
