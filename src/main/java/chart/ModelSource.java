package chart;

/** The workbook that holds a chart. */
public interface ModelSource
{
	gfx.Palette getPalette();

	/** Marks the workbook as changed. */
	void modified();
}
