package chart;

import core.CopyContext;
import core.CopySource;
import core.ModelObject;

/** The plot area, where the series are drawn; its label gives the default text format. */
public class Plot
extends ChartObject
{
	TextElement m_label;

	Plot( Chart chart )
	{
		super( chart );
		m_label = new ChartLabel( chart, (short) 1 );
	}

	@Override
	protected ModelObject createCopy( CopyContext ctx )
	{
		return new Plot( chart );
	}

	@Override
	protected void copyFrom( CopySource anSrc, CopyContext ctx )
	{
		super.copyFrom( anSrc, ctx );
		m_label = copyOf( ((Plot) anSrc).m_label, ctx );
	}

	public short getSelectedType()
	{
		return 3;
	}

	public String getSelectedTip()
	{
		return "Plot Area";
	}

	void fire( ChartListener l )
	{
		l.plotChanged( this );
	}
}
