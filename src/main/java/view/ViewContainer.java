package view;

import java.awt.image.BufferedImage;

import core.LocaleGroup;

/**
 * Where views live: a top-level container shares a group and shows its views on a screen image; a
 * container owned by a view holds that view's child views, with the owner's group and screen.
 */
public class ViewContainer
{
	final View m_owner;
	private final LocaleGroup m_group;
	private final BufferedImage m_screen;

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
}
