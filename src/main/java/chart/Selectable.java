package chart;

/**
 * A chart element that can be selected. Types: 1 chart, 2 title, 3 plot, 4 series line, 6 legend;
 * 3 and 4 are sizable.
 */
public interface Selectable
{
	short getSelectedType();

	/** Writes the element's index and parameter; entries it does not use stay as given (-1). */
	void getAPISelectionParams( int[] params );

	/** The model item; its identity tells a change of selection. */
	Object getSelectedItem();

	String getSelectedTip();

	boolean isSelectionPaintable();

	/** Appends the element's handle rectangles to rgn, in view pixels. */
	void getSelectionRgn( gfx.Region rgn );

	void delete();
}
