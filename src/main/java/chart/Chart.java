package chart;

import java.util.ArrayList;

import core.CopyContext;
import core.CopySource;
import core.ModelObject;

/**
 * A chart: its plot with the series, legend and title, the listeners of its views, and the drawing
 * of the shapes placed on it (as a DrawingHost it creates and holds that drawing).
 */
public class Chart
extends ChartObject
implements app.drawing.DrawingHost, app.drawing.FillOwner
{
	private final ModelSource m_source;
	Plot m_plot;
	TextElement m_legend;
	ChartLabel m_title;
	final ArrayList<Series> m_series = new ArrayList<>();
	private final ArrayList<ChartListener> m_listeners = new ArrayList<>();
	private final ArrayList<ViewListener> m_viewListeners = new ArrayList<>();
	private app.drawing.Drawing m_drawing;
	// the painter whose layout the elements hold
	ChartPainter m_layout;

	public Chart( ModelSource source )
	{
		super( null );
		chart = this;
		m_source = source;
		m_plot = new Plot( this );
		m_legend = new Legend( this );
	}

	public ModelSource getModelSource()
	{
		return m_source;
	}

	/** The palette of the chart's fills: its workbook's. */
	public gfx.Palette getPalette()
	{
		return m_source.getPalette();
	}

	/** The drawing group of the chart's fills: its drawing's. */
	public app.drawing.ShapeContext getDrawingGroup()
	{
		return m_drawing.m_dgg;
	}

	//===============================================================================================

	public void setTitle( String text )
	{
		m_title = text == null ? null : new ChartLabel( this, (short) 0 );
		if( m_title != null )
		{
			m_title.m_text = text;
		}
		changed( m_title != null ? m_title : this );
	}

	public Series addSeries( String name, double... values )
	{
		Series s = new Series( this, name, values );
		m_series.add( s );
		changed( s );
		return s;
	}

	/** Removes an element: the legend, the title, a series, or (for the plot) all series. */
	void remove( ChartObject o )
	{
		if( o == m_legend )
		{
			m_legend = null;
		}
		else if( o == m_title )
		{
			m_title = null;
		}
		else if( o == m_plot )
		{
			m_series.clear();
		}
		m_series.remove( o );
		changed( o );
	}

	/** Deleting the chart area empties the chart: title, legend and series go. */
	@Override
	public void delete()
	{
		m_title = null;
		m_legend = null;
		m_series.clear();
		changed( this );
	}

	/**
	 * Tells every chart listener of the change to o, then that the chart was modified, and tells the
	 * model source too.
	 */
	void changed( ChartObject o )
	{
		for( ChartListener l : new ArrayList<>( m_listeners ) )
		{
			o.fire( l );
			l.modified();
		}
		m_source.modified();
	}

	//===============================================================================================

	public void addChartListener( ChartListener l )
	{
		m_listeners.add( l );
	}

	public void removeChartListener( ChartListener l )
	{
		m_listeners.remove( l );
	}

	public int getChartListenerCount()
	{
		return m_listeners.size();
	}

	public ChartListener getChartListener( int i )
	{
		return m_listeners.get( i );
	}

	public void addViewListener( ViewListener l )
	{
		m_viewListeners.add( l );
	}

	public int getViewListenerCount()
	{
		return m_viewListeners.size();
	}

	public ViewListener getViewListener( int i )
	{
		return m_viewListeners.get( i );
	}

	//===============================================================================================

	@Override
	protected ModelObject createCopy( CopyContext ctx )
	{
		return new Chart( m_source );
	}

	@Override
	protected void copyFrom( CopySource anSrc, CopyContext ctx )
	{
		Chart src = (Chart) anSrc;
		super.copyFrom( src, ctx );
		m_plot = copyOf( src.m_plot, ctx );
		m_legend = copyOf( src.m_legend, ctx );
		m_title = copyOf( src.m_title, ctx );
		for( Series s : src.m_series )
		{
			m_series.add( copyOf( s, ctx ) );
		}
	}

	public short getSelectedType()
	{
		return 1;
	}

	public String getSelectedTip()
	{
		return "Chart Area";
	}

	/** The chart's handles sit just inside its edge. */
	@Override
	public void getSelectionRgn( gfx.Region rgn )
	{
		SelectionInfo.addShrunkRegion( rgn, m_rect );
	}

	void fire( ChartListener l )
	{
		l.chartChanged( this );
	}

	//===============================================================================================

	/** Creates the drawing of the shapes placed on the chart, which the chart holds from then on. */
	public app.drawing.Drawing createDrawing( app.drawing.ShapeContext dgg, int dgid, core.ReadStream rs )
	{
		return m_drawing = new app.drawing.Drawing( dgg, dgid, rs );
	}

	/** Rescales the drawing's shapes (their ChartAnchors) by the ratio of the new plot size to the old. */
	public void fixupDrawingScale( double sx, double sy )
	{
		for( int i = 0, n = m_drawing.getShapeCount(); i < n; i++ )
		{
			ChartAnchor a = (ChartAnchor) m_drawing.getShapeImpl( i ).getClientAnchorReadOnly();
			a.left *= sx;
			a.right *= sx;
			a.top *= sy;
			a.bottom *= sy;
		}
	}

	public app.drawing.Drawing getDrawing()
	{
		return m_drawing;
	}

	public boolean hasDrawing()
	{
		return m_drawing != null;
	}
}
