package chart;

import core.CopyContext;
import core.CopySource;

/** A chart element that shows text; it inherits its text format from its parent label. */
public abstract class TextElement
extends ChartObject
{
	String m_text;

	TextElement( Chart chart )
	{
		super( chart );
	}

	TextElement( TextElement src, CopyContext ctx )
	{
		super( src.chart );
		m_text = src.m_text;
	}

	/** The element this one inherits its text format from, or null at the root. */
	abstract TextElement getParentLabel();

	@Override
	public void copyFrom( CopySource anSrc, CopyContext ctx )
	{
		super.copyFrom( anSrc, ctx );
		m_text = ((TextElement) anSrc).m_text;
	}

	public short getSelectedType()
	{
		return 2;
	}

	public String getSelectedTip()
	{
		return m_text;
	}

	void fire( ChartListener l )
	{
		l.titleChanged( this );
	}
}
