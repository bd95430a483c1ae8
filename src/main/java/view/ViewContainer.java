package view;

import java.awt.image.BufferedImage;
import java.util.ArrayList;

import core.LocaleGroup;

/**
 * Where views live: a top-level container shares a group and shows its views on a screen image; a
 * container owned by a view holds that view's child views, with the owner's group and screen. The
 * top-level container keeps the updates its views schedule until the host runs them (updateGUI).
 */
public class ViewContainer
{
	final View m_owner;
	private final LocaleGroup m_group;
	private final BufferedImage m_screen;
	private final ArrayList<View> m_pending = new ArrayList<>();

	public ViewContainer( LocaleGroup group, BufferedImage screen )
	{
		m_owner = null;
		m_group = group;
		m_screen = screen;
	}

	public ViewContainer( View owner )
	{
		m_owner = owner;
		m_group = owner.getGroup();
		m_screen = owner.m_container == null ? null : owner.m_container.getScreen();
	}

	public LocaleGroup getGroup()
	{
		return m_group;
	}

	/** The image the views are shown on, or null when there is none. */
	public BufferedImage getScreen()
	{
		return m_screen;
	}

	/** Schedules v's updateGUI with the top-level container. */
	void post( View v )
	{
		ViewContainer top = m_owner != null && m_owner.m_container != null ? m_owner.m_container : this;
		if( top != this )
		{
			top.post( v );
		}
		else if( !m_pending.contains( v ) )
		{
			m_pending.add( v );
		}
	}

	/** Drops v's scheduled update. */
	void unpost( View v )
	{
		if( m_owner != null && m_owner.m_container != null )
		{
			m_owner.m_container.unpost( v );
		}
		m_pending.remove( v );
	}

	/** Runs the updates the views scheduled, in order, including those scheduled meanwhile. */
	public void updateGUI()
	{
		while( !m_pending.isEmpty() )
		{
			m_pending.remove( 0 ).updateGUI();
		}
	}
}
