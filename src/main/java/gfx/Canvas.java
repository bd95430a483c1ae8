package gfx;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;

/**
 * A drawing surface over a java.awt.Graphics2D: a screen image, an off-screen image or a printer
 * page. The scale (percent) maps the chart's layout units onto the device.
 */
public class Canvas
{
	private final Graphics2D m_g;
	private final AffineTransform m_base;
	private final boolean m_bPrinting;

	public Canvas( Graphics2D g, boolean printing )
	{
		m_g = g;
		m_base = g.getTransform();
		m_bPrinting = printing;
	}

	public Graphics2D getGraphics()
	{
		return m_g;
	}

	public boolean isPrinting()
	{
		return m_bPrinting;
	}

	/** Draws from now on at the given percent of the device's own size. */
	public void setScale( int percent )
	{
		m_g.setTransform( m_base );
		m_g.scale( percent / 100.0, percent / 100.0 );
	}

	/** Inverts the pixels of the region's rectangles inside (x,y,w,h). */
	public void invert( Region rgn, int x, int y, int w, int h )
	{
		Shape clip = m_g.getClip();
		m_g.clipRect( x, y, w, h );
		invert( rgn );
		m_g.setClip( clip );
	}

	/** Inverts the pixels of the region's rectangles: an XOR fill of each. */
	public void invert( Region rgn )
	{
		m_g.setColor( Color.BLACK );
		m_g.setXORMode( Color.WHITE );
		for( int i = 0, n = rgn.getNrRects(); i < n; i++ )
		{
			m_g.fill( rgn.getRect( i ) );
		}
		m_g.setPaintMode();
	}

	public void dispose()
	{
		m_g.dispose();
	}
}
