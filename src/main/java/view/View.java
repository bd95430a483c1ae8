package view;

import java.util.ArrayList;

import core.AbstractModelObject;
import core.LocaleGroup;
import core.ModelObject;

import gfx.Canvas;
import gfx.Palette;
import gfx.Rectangle;

/**
 * Base of the views: the view of a model object inside a container. It takes the group lock, keeps
 * its bounds, paints its child views, and repaints itself onto the container's screen when
 * invalidated (updateGUI, run when the host has its container run the scheduled updates).
 */
public abstract class View
extends AbstractModelObject
{
	protected final ModelObject m_model;
	final ViewContainer m_container;
	private final LocaleGroup m_group;
	private final ArrayList<View> m_children = new ArrayList<>();
	private final Rectangle m_bounds = new Rectangle();
	private Object m_controller;
	private boolean m_bInvalid;

	/** A view of model in container c; with c null the view is detached and has a group of its own. */
	protected View( ModelObject model, ViewContainer c )
	{
		m_model = model;
		m_container = c;
		m_group = c != null ? c.getGroup() : new LocaleGroup( 0x409, 0x409 );
		if( c != null && c.m_owner != null )
		{
			c.m_owner.m_children.add( this );
		}
	}

	public void getLock()
	{
		m_group.getLock();
	}

	public void releaseLock()
	{
		m_group.releaseLock();
	}

	public LocaleGroup getGroup()
	{
		return m_group;
	}

	/** Drops the view's scheduled update, detaches it from its parent and destroys its child views. */
	public void destroy()
	{
		if( m_container != null )
		{
			m_container.unpost( this );
		}
		if( m_container != null && m_container.m_owner != null )
		{
			m_container.m_owner.m_children.remove( this );
		}
		while( !m_children.isEmpty() )
		{
			m_children.get( m_children.size() - 1 ).destroy();
		}
	}

	public Palette getPalette()
	{
		return new Palette();
	}

	/** Sets the view's client area in the container's pixels; layoutView applies it. */
	public void setBounds( int x, int y, int w, int h )
	{
		m_bounds.setBounds( x, y, w, h );
	}

	public void getClientRect( Rectangle out )
	{
		out.setBounds( m_bounds );
	}

	/** Lays the child views out over this view's client area. */
	public void layoutView()
	{
		for( View v : m_children )
		{
			v.setBounds( m_bounds.x, m_bounds.y, m_bounds.width, m_bounds.height );
			v.layoutView();
		}
	}

	/** Paints the child views; subclasses paint themselves first. */
	public void paint( Canvas ctx, int x, int y, int w, int h )
	{
		for( View v : m_children )
		{
			v.paint( ctx, x, y, w, h );
		}
	}

	/** Marks the view for repainting at the next updateGUI, which is scheduled. */
	public void invalidate()
	{
		m_bInvalid = true;
		updateGUILater();
	}

	/** The child views are the overlays: they repaint after this view's bounds change. */
	public void invalidateOverlays()
	{
		for( View v : m_children )
		{
			v.invalidate();
		}
	}

	/** Brings the screen up to date: repaints the view if it was invalidated. */
	public void updateGUI()
	{
		getLock();
		try
		{
			if( m_bInvalid )
			{
				m_bInvalid = false;
				Canvas dc = getDC();
				if( dc != null )
				{
					paint( dc, m_bounds.x, m_bounds.y, m_bounds.width, m_bounds.height );
					release( dc );
				}
			}
		}
		finally
		{
			releaseLock();
		}
	}

	/** Schedules an updateGUI with the container; a detached view runs it at its next updateGUI call. */
	public void updateGUILater()
	{
		if( m_container != null )
		{
			m_container.post( this );
		}
	}

	/** A canvas on the container's screen, or null when the view is not shown on one. */
	public Canvas getDC()
	{
		return m_container == null || m_container.getScreen() == null ? null
			: new Canvas( m_container.getScreen().createGraphics(), false );
	}

	public void release( Canvas dc )
	{
		dc.dispose();
	}

	/** The host adapter: the container the view is shown in (null when detached). */
	public ViewContainer getAdapter()
	{
		return m_container;
	}

	public Object getController()
	{
		return m_controller;
	}

	public void setController( Object controller )
	{
		m_controller = controller;
	}
}
