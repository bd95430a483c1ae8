package gfx;

/** The workbook palette under the chart's name; common.Palette does the work. */
public class Palette
extends common.Palette
{
}
