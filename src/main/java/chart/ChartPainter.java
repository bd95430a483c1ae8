package chart;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.ArrayDeque;
import java.util.ArrayList;

import gfx.Canvas;
import gfx.Palette;
import gfx.Point;
import gfx.Rectangle;

/**
 * STAND-IN for the chart renderer. It lays the chart's elements out as rectangles (the series as
 * lines across the plot), draws each as a box with its text, offers them to the selection pass, and
 * keeps the clip of its last paint. Its own bounds are the client area in device pixels; the layout
 * is in layout units, the device pixels at the painter's scale (percent).
 */
public class ChartPainter
extends app.drawing.ClientPainter
{
	private final Chart m_chart;
	private ChartView m_client;
	private int m_nScale = 100, m_xDpi = 96, m_yDpi = 96;
	private boolean m_bLayoutValid;
	private final Rectangle m_clip = new Rectangle();
	private final ArrayDeque<Point> m_freePoints = new ArrayDeque<>(), m_points = new ArrayDeque<>();
	private final ArrayDeque<Rectangle> m_freeRects = new ArrayDeque<>(), m_rects = new ArrayDeque<>();

	public ChartPainter( Chart chart, ChartView client )
	{
		m_chart = chart;
		m_client = client;
		m_nPane = 3;
	}

	public void setClient( ChartView client )
	{
		m_client = client;
	}

	public int getScale()
	{
		return m_nScale;
	}

	public void setScale( int scale )
	{
		m_nScale = scale;
		invalidateLayout();
	}

	/** The resolution that text sizes in points are laid out at. */
	public void setLayoutResolution( int xDpi, int yDpi )
	{
		m_xDpi = xDpi;
		m_yDpi = yDpi;
		invalidateLayout();
	}

	@Override
	public void setSize( int w, int h )
	{
		super.setSize( w, h );
		invalidateLayout();
	}

	public ViewState saveState()
	{
		return new ViewState( m_nScale, m_xDpi, m_yDpi );
	}

	public void restoreState( ViewState s )
	{
		m_nScale = s.m_nScale;
		setLayoutResolution( s.m_xDpi, s.m_yDpi );
	}

	//===============================================================================================

	/** Borrows a scratch point; releaseGlobalPoint gives back the last one borrowed. */
	public Point getGlobalPoint()
	{
		Point p = m_freePoints.isEmpty() ? new Point() : m_freePoints.pop();
		m_points.push( p );
		return p;
	}

	public void releaseGlobalPoint()
	{
		m_freePoints.push( m_points.pop() );
	}

	/** Borrows a scratch rectangle holding a copy of src. */
	public Rectangle getGlobalRectangle( Rectangle src )
	{
		Rectangle r = m_freeRects.isEmpty() ? new Rectangle() : m_freeRects.pop();
		r.setBounds( src );
		m_rects.push( r );
		return r;
	}

	public void releaseGlobalRectangle()
	{
		m_freeRects.push( m_rects.pop() );
	}

	//===============================================================================================

	public void invalidateLayout()
	{
		m_bLayoutValid = false;
	}

	/** Everything is drawn anew: the layout, and the clip counts from the next paint only. */
	public void invalidateAll()
	{
		invalidateLayout();
		m_clip.setBounds( 0, 0, 0, 0 );
	}

	/** Lays the chart out again and has the client view repaint it. */
	public void refresh()
	{
		invalidateLayout();
		if( m_client != null )
		{
			m_client.invalidate();
		}
	}

	public void objectChanged( ChartObject o )
	{
		refresh();
	}

	/** The plot's size in layout units. */
	public void getInnerSize( Point out )
	{
		layout();
		out.setLocation( m_chart.m_plot.m_rect.width, m_chart.m_plot.m_rect.height );
	}

	/** The clip of the last paint, in layout units. */
	public Rectangle getClipRect()
	{
		return m_clip;
	}

	//===============================================================================================

	/** The elements from bottom to top. */
	private ArrayList<ChartObject> elements()
	{
		ArrayList<ChartObject> a = new ArrayList<>();
		a.add( m_chart );
		a.add( m_chart.m_plot );
		a.addAll( m_chart.m_series );
		if( m_chart.m_legend != null )
		{
			a.add( m_chart.m_legend );
		}
		if( m_chart.m_title != null )
		{
			a.add( m_chart.m_title );
		}
		return a;
	}

	private int lineHeight()
	{
		return 10 * m_yDpi / 72 + 4;
	}

	/**
	 * The elements hold one layout, that of the painter that laid them out last: a painter lays
	 * them out again after another did.
	 */
	void layout()
	{
		if( m_bLayoutValid && m_chart.m_layout == this )
		{
			return;
		}
		int ox = x * 100 / m_nScale, oy = y * 100 / m_nScale;
		int w = width * 100 / m_nScale, h = height * 100 / m_nScale;
		int m = 8 * m_xDpi / 96, line = lineHeight();
		m_chart.m_rect.setBounds( ox, oy, w, h );
		int top = oy + m, right = ox + w - m;
		if( m_chart.m_title != null )
		{
			m_chart.m_title.m_rect.setBounds( ox + w / 4, top, w / 2, line + 4 );
			top += line + 4 + m;
		}
		if( m_chart.m_legend != null )
		{
			int lh = Math.max( 1, m_chart.m_series.size() ) * line + 4;
			m_chart.m_legend.m_rect.setBounds( right - w / 4, oy + (h - lh) / 2, w / 4, lh );
			right -= w / 4 + m;
		}
		Rectangle plot = m_chart.m_plot.m_rect;
		plot.setBounds( ox + m, top, right - ox - m, oy + h - m - top );
		double max = 0;
		for( Series s : m_chart.m_series )
		{
			for( double v : s.m_values )
			{
				max = Math.max( max, v );
			}
		}
		for( Series s : m_chart.m_series )
		{
			int n = s.m_values.length;
			int[] xs = new int[n], ys = new int[n];
			for( int i = 0; i < n; i++ )
			{
				xs[i] = plot.x + i * (plot.width - 1) / Math.max( 1, n - 1 );
				ys[i] = plot.bottom() - 1 - (int) (max > 0 ? s.m_values[i] / max * (plot.height - 1) : 0);
			}
			s.m_line = new gfx.Polyline( xs, ys, n );
		}
		m_chart.m_layout = this;
		m_bLayoutValid = true;
	}

	/** Draws the whole chart onto the canvas. */
	public void draw( Canvas c )
	{
		layout();
		c.setScale( m_nScale );
		Graphics2D g = c.getGraphics();
		Palette pal = m_client != null ? m_client.getPalette() : new Palette();
		g.setFont( new Font( Font.SANS_SERIF, Font.PLAIN, 10 * m_yDpi / 72 ) );
		int line = lineHeight(), k = 0;
		for( ChartObject o : elements() )
		{
			Rectangle r = o.m_rect;
			if( o instanceof Series )
			{
				Series s = (Series) o;
				g.setColor( new Color( pal.getRGB( 32 + k++ % 8 ) ) );
				g.drawPolyline( s.m_line.xpoints, s.m_line.ypoints, s.m_line.npoints );
				continue;
			}
			g.setColor( Color.WHITE );
			g.fill( r );
			g.setColor( Color.BLACK );
			g.drawRect( r.x, r.y, r.width - 1, r.height - 1 );
			if( o == m_chart.m_legend )
			{
				for( int i = 0; i < m_chart.m_series.size(); i++ )
				{
					g.setColor( new Color( pal.getRGB( 32 + i % 8 ) ) );
					g.drawString( m_chart.m_series.get( i ).m_name, r.x + 4, r.y + (i + 1) * line - 2 );
				}
			}
			else if( o instanceof TextElement )
			{
				g.drawString( ((TextElement) o).m_text, r.x + 4, r.y + line );
			}
		}
		java.awt.Rectangle clip = g.getClipBounds();
		m_clip.setBounds( clip == null ? m_chart.m_rect : clip.intersection( m_chart.m_rect ) );
	}

	/**
	 * With a canvas, paints the chart (the selection is left alone). Without, a selection pass: in API
	 * mode each element is offered to checkAPISelection until one matches; in hit mode the topmost
	 * element under (info.m_x, info.m_y), in view pixels, becomes the candidate.
	 */
	public void render( Canvas c, SelectionInfo info )
	{
		layout();
		if( c != null )
		{
			draw( c );
		}
		else if( info.isAPIMode() )
		{
			for( ChartObject o : elements() )
			{
				if( info.checkAPISelection( o ) )
				{
					return;
				}
			}
		}
		else
		{
			int px = info.m_x * 100 / m_nScale, py = info.m_y * 100 / m_nScale;
			for( ChartObject o : elements() )
			{
				if( o instanceof Series ? near( ((Series) o).m_line, px, py ) : o.m_rect.contains( px, py ) )
				{
					info.setNewSelectable( o );
				}
			}
		}
	}

	/** Whether (px,py) lies within 3 units of the line. */
	private static boolean near( gfx.Polyline p, int px, int py )
	{
		for( int i = 1; i < p.npoints; i++ )
		{
			if( Line2D.ptSegDist( p.xpoints[i - 1], p.ypoints[i - 1], p.xpoints[i], p.ypoints[i], px, py ) <= 3 )
			{
				return true;
			}
		}
		return false;
	}

	//===============================================================================================

	/** The anchor (ChartAnchor, in layout units) of a rectangle in view pixels. */
	public app.drawing.ClientAnchor getClientAnchor( app.drawing.ClientAnchor old, long left, long top, long right,
		long bottom )
	{
		ChartAnchor a = old != null ? (ChartAnchor) old : new ChartAnchor( 0, 0, 0, 0 );
		a.left = left * 100.0 / m_nScale;
		a.top = top * 100.0 / m_nScale;
		a.right = right * 100.0 / m_nScale;
		a.bottom = bottom * 100.0 / m_nScale;
		return a;
	}

	/** The rectangle in view pixels of an anchor (a ChartAnchor). */
	public void getRect( app.drawing.ClientAnchor anchor, geom.LongRect out )
	{
		ChartAnchor a = (ChartAnchor) anchor;
		out.left = Math.round( a.left * m_nScale / 100 );
		out.top = Math.round( a.top * m_nScale / 100 );
		out.right = Math.round( a.right * m_nScale / 100 );
		out.bottom = Math.round( a.bottom * m_nScale / 100 );
	}

	/** The client area. */
	public void getCurrentRect( geom.LongRect out )
	{
		out.left = x;
		out.top = y;
		out.right = right();
		out.bottom = bottom();
	}
}
