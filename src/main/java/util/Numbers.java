package util;

/** Number helpers for cell values. */
public class Numbers
{
  public static int compare(double a, double b)
  {
    return a < b ? -1 : a > b ? 1 : 0;
  }

  /** Whole numbers without a fraction ("5"), others in Java's shortest form ("0.25"). */
  public static String toText(double number)
  {
    if (number == Math.rint(number) && Math.abs(number) < 1e15)
      return Long.toString((long) number);
    return Double.toString(number);
  }
}
