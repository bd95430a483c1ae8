package chart;

import core.AbstractModelObject;
import core.CopyContext;
import core.CopySource;

import gfx.Rectangle;

/**
 * Base of the chart's elements. The painter lays each element out and writes its place into m_rect
 * (layout units), from which the element gives its selection handles.
 */
public abstract class ChartObject
extends AbstractModelObject
implements Selectable
{
	Chart chart;
	final Rectangle m_rect = new Rectangle();

	ChartObject( Chart chart )
	{
		this.chart = chart;
	}

	/** Tells l of a change to this element through the callback of its kind. */
	abstract void fire( ChartListener l );

	@Override
	protected void copyFrom( CopySource anSrc, CopyContext ctx )
	{
		chart = copyOf( ((ChartObject) anSrc).chart, ctx );
	}

	/** The copy of o in ctx; a chart that is not being copied stays itself. */
	@SuppressWarnings( "unchecked" )
	static <T extends ChartObject> T copyOf( T o, CopyContext ctx )
	{
		return o == null || o instanceof Chart && ctx.getCopy( o ) == null ? o : (T) o.getDstCopy( ctx );
	}

	public void getAPISelectionParams( int[] params )
	{
	}

	public Object getSelectedItem()
	{
		return this;
	}

	public boolean isSelectionPaintable()
	{
		return true;
	}

	public void getSelectionRgn( gfx.Region rgn )
	{
		SelectionInfo.addRectangleRegion( rgn, m_rect );
	}

	public void delete()
	{
		chart.remove( this );
	}
}
