package model;

import java.util.ArrayList;

import R.Book;

/** The books in use together, such as the open books of an application. */
public class BookSet
  extends  ArrayList<Book>
{
}
