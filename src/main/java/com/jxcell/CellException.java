package com.jxcell;

/** Base of the library's checked exceptions. */
public class CellException extends Exception
{
}
