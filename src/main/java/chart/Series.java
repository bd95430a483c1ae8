package chart;

import core.CopyContext;
import core.ModelObject;

/** A data series, drawn as a line through its values (at least two). */
public class Series
extends ChartObject
{
	String m_name;
	double[] m_values;
	// the line through the values, in layout units, set by the painter
	gfx.Polyline m_line;

	Series( Chart chart, String name, double[] values )
	{
		super( chart );
		m_name = name;
		m_values = values;
	}

	@Override
	protected ModelObject createCopy( CopyContext ctx )
	{
		return new Series( chart, m_name, m_values.clone() );
	}

	public short getSelectedType()
	{
		return 4;
	}

	@Override
	public void getAPISelectionParams( int[] params )
	{
		params[0] = chart.m_series.indexOf( this );
	}

	public String getSelectedTip()
	{
		return m_name;
	}

	@Override
	public void getSelectionRgn( gfx.Region rgn )
	{
		SelectionInfo.addPolylineRegion( rgn, m_line, true, true );
	}

	void fire( ChartListener l )
	{
		l.seriesChanged( this );
	}
}
