package app.drawing;

import geom.LongRect;

/**
 * The painter of a drawing client's pane; its bounds are the pane's client area. It turns the
 * client's anchors into rectangles in view pixels and back, and keeps the views of the shapes it
 * shows, bottom to top.
 */
public abstract class ClientPainter
extends gfx.Rectangle
{
	/** The pane painted; 3 is the upper-left, unsplit pane. */
	public int m_nPane;
	private ShapeView m_firstShapeView;

	public ShapeView getFirstShapeView()
	{
		return m_firstShapeView;
	}

	/** Adds the view on top of the others. */
	void addShapeView( ShapeView view )
	{
		ShapeView last = m_firstShapeView;
		while( last != null && last.m_next != null )
		{
			last = last.m_next;
		}
		if( last == null )
		{
			m_firstShapeView = view;
		}
		else
		{
			last.m_next = view;
		}
	}

	/** Takes the view off the pane. */
	void removeShapeView( ShapeView view )
	{
		if( m_firstShapeView == view )
		{
			m_firstShapeView = view.m_next;
			return;
		}
		ShapeView prev = m_firstShapeView;
		while( prev != null && prev.m_next != view )
		{
			prev = prev.m_next;
		}
		if( prev != null )
		{
			prev.m_next = view.m_next;
		}
	}

	/** The anchor of the rectangle: old moved there, or a new anchor when old is null. */
	public abstract ClientAnchor getClientAnchor( ClientAnchor old, long left, long top, long right, long bottom );

	/** The rectangle of the anchor. */
	public abstract void getRect( ClientAnchor anchor, LongRect out );

	/** The visible area of the pane. */
	public abstract void getCurrentRect( LongRect out );
}
