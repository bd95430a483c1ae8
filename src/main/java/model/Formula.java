package model;

import core.LocaleInfo;

/** A formula as the calc engine compiled it. */
public interface Formula
{
  /** The formula's text, without '=', as written in the cell at (row, col). */
  String unparse(int row, int col, LocaleInfo info);
}
