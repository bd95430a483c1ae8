package database;

/** Handed in by the caller of an extract: it hears which rows matched. */
public interface ExtractObserver
{
  /** rows[0..n) are the matching sheet rows in ascending order; the array is reused later. */
  void done(int n, int[] rows);
}
