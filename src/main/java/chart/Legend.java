package chart;

import core.CopyContext;
import core.ModelObject;

/** The chart's legend: the series names; the root of the text formats. */
public class Legend
extends TextElement
{
	Legend( Chart chart )
	{
		super( chart );
		m_text = "Legend";
	}

	Legend( Legend src, CopyContext ctx )
	{
		super( src, ctx );
	}

	@Override
	public ModelObject createCopy( CopyContext ctx )
	{
		return new Legend( this, ctx );
	}

	TextElement getParentLabel()
	{
		return null;
	}

	@Override
	public short getSelectedType()
	{
		return 6;
	}

	@Override
	void fire( ChartListener l )
	{
		l.legendChanged( this );
	}
}
