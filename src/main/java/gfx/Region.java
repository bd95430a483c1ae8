package gfx;

import java.util.ArrayList;

/**
 * A list of rectangles (selection handles). The rectangles stay in the order they were added and are
 * never merged, so an index names the same handle for as long as the region is unchanged.
 */
public class Region
{
	private final ArrayList<Rectangle> m_rects = new ArrayList<>();

	/** Adds the rectangle with corners (l,t) and (r,b), r and b exclusive. */
	public void add( int l, int t, int r, int b )
	{
		m_rects.add( new Rectangle( l, t, r - l, b - t ) );
	}

	/** Makes this region a copy of src. */
	public void copy( Region src )
	{
		m_rects.clear();
		for( Rectangle r : src.m_rects )
		{
			m_rects.add( new Rectangle( r.x, r.y, r.width, r.height ) );
		}
	}

	/** Rectangles in both regions cancel; those of other found only there are appended. */
	public void xor( Region other )
	{
		for( Rectangle r : other.m_rects )
		{
			if( !m_rects.remove( r ) )
			{
				m_rects.add( new Rectangle( r.x, r.y, r.width, r.height ) );
			}
		}
	}

	public void clear()
	{
		m_rects.clear();
	}

	public int getNrRects()
	{
		return m_rects.size();
	}

	public Rectangle getRect( int i )
	{
		return m_rects.get( i );
	}
}
