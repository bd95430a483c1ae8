package chart;

import java.awt.Cursor;

/** The chart's cursor images. */
public final class Image
{
	// handle order of SelectionInfo.addRectangleRegion: corners TL, TR, BL, BR; top, bottom; left, right
	private static final short[] SIZERS = { Cursor.NW_RESIZE_CURSOR, Cursor.NE_RESIZE_CURSOR,
		Cursor.SW_RESIZE_CURSOR, Cursor.SE_RESIZE_CURSOR, Cursor.N_RESIZE_CURSOR, Cursor.S_RESIZE_CURSOR,
		Cursor.W_RESIZE_CURSOR, Cursor.E_RESIZE_CURSOR };

	private Image()
	{
	}

	/** The resize cursor (a java.awt.Cursor type) for sizing handle n, or 0 past the eight handles. */
	public static short getCursor( int n )
	{
		return n < SIZERS.length ? SIZERS[n] : 0;
	}
}
