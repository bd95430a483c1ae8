package chart;

/** What a painter's view state holds: scale and layout resolution. */
public class ViewState
{
	final int m_nScale, m_xDpi, m_yDpi;

	ViewState( int scale, int xDpi, int yDpi )
	{
		m_nScale = scale;
		m_xDpi = xDpi;
		m_yDpi = yDpi;
	}
}
