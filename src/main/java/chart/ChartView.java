/*
 * Displays a chart and passes on its changes. When given a container, the view registers as a
 * listener on the chart, and each change callback passes the changed object to a painter that is
 * created on first use. The painter lays out and renders the chart and also finds selection hits
 * when it renders with no canvas. SelectionInfo, also created on first use, holds the selection
 * and inverts its handles through a device context that this view lends out. Scale changes,
 * printing and listener removal run under the group lock. Updates queued by requestUpdate are
 * applied as bit flags after the base updateGUI, and the view also serves the chart's drawing as a
 * client with pane 3 as its only pane.
 */
package chart;

import app.drawing.ClientController;
import app.drawing.DrawingHost;
import app.drawing.DrawingObject;
import app.drawing.DrawingView;
import app.drawing.Selection;
import app.drawing.ShapeView;

import core.NotAllowedException;

import gfx.Bounds;
import gfx.Palette;
import gfx.Point;
import gfx.Rectangle;

import view.View;
import view.ViewContainer;

import com.jxcell.CellException;

public class ChartView
extends View
implements ChartListener, app.drawing.DrawingClient
{
	/**
	 * Set to null by destroy.
	 */
	private Chart chart;
	/**
	 * Created on first use by getPainter and then shared by painting, layout, selection and the
	 * drawing-client calls.
	 */
	private ChartPainter painter;
	private SelectionInfo selectionInfo;
	private ChartShapeView shapeView;
	private app.drawing.ViewHolder viewHolder;
	
	// whether this view must remove itself from the chart's listeners on destroy
	private boolean attached;
	
	/**
	 * Must be set through setViewSource before hasActiveDrawing, layoutView, getDrawingView or
	 * newShapeView run, because they dereference it.
	 */
	private ViewSource viewSource;
	private UIHelper uiHelper;
	// set while updateGUI runs, to avoid re-entering it
	private boolean updating;
	// device context used to invert selection regions
	gfx.Canvas deviceContext;
	
	/**
	 * attached is true only when a container is given. Only then is the view added to the chart's
	 * listeners, so destroy removes it only in that case.
	 */
	public ChartView( Chart aChart, ViewContainer aVSC )
	{
		super( aChart, aVSC );
		
		attached = aVSC != null;
		chart = aChart;
		setController( new ChartController( this ) );
		
		if( attached )
		{
			chart.addChartListener( this );
		}
	}
	
	//===============================================================================================

	@Override
	protected core.ModelObject createCopy( core.CopyContext ctx )
	{
		// Views are not copied: clientCopy also rejects the call.
		throw new UnsupportedOperationException();
	}

	//-----------------------------------------------------------------------------------------------

	@Override
	protected void copyFrom( core.CopySource anSrc, core.CopyContext ctx )
	{
		throw new UnsupportedOperationException();
	}
	
	//-----------------------------------------------------------------------------------------------
	
	public void clientCopy( core.CopySource anSrc, core.CopyContext ctx )
	{
		throw new UnsupportedOperationException();
	}
	
	//-----------------------------------------------------------------------------------------------

	@Override
	public void destroy()
	{
		// The listener is removed under the group lock. All references are then dropped, and the
		// superclass is destroyed last.
		if( chart != null && attached )
		{
			getLock();
			chart.removeChartListener( this );
			releaseLock();
		}
		
		chart = null;
		painter = null;
		selectionInfo = null;
		shapeView = null;
		viewSource = null;
		viewHolder = null;
		uiHelper = null;
		
		super.destroy();
	}

	//===============================================================================================
	
	Chart getChart()
	{
		return chart;
	}
	
	//-----------------------------------------------------------------------------------------------
	
	ChartPainter getPainter()
	{
		// The painter is bound to the chart held at this moment, so it must not be created after
		// destroy has cleared chart.
		if( painter == null )
		{
			painter = new ChartPainter( chart, this );
		}
		return painter;
	}
	
	//-----------------------------------------------------------------------------------------------
	
	@Override
	public Palette getPalette()
	{
		return getModelSource().getPalette();
	}
	
	//-----------------------------------------------------------------------------------------------
	
	public int getScale()
	{
		return getPainter().getScale();
	}
	
	//-----------------------------------------------------------------------------------------------
	
	public void setScale( int aScale )
	{
		// Only a real change of scale re-lays out, repaints and notifies; setting the current
		// value does nothing beyond taking and releasing the lock.
		getLock();
		ChartPainter db = getPainter();
		
		if( db.getScale() != aScale )
		{
			db.setScale( aScale );
			// With refresh true, this invalidates the painter's layout, repaints, tells view
			// listeners and marks the model source modified.
			updateAfterChange( true );
		}

		releaseLock();
	}
	
	//-----------------------------------------------------------------------------------------------
	
	public void setLayoutResolution( int xDpi, int yDpi )
	{
		// The resolution is handed to the painter without invalidating its layout.
		getPainter().setLayoutResolution( xDpi, yDpi );
	}
	
	//-----------------------------------------------------------------------------------------------
	
	public boolean hasUIHelper()
	{
		return uiHelper != null;
	}

	//-----------------------------------------------------------------------------------------------

	private void invalidateUI()
	{
		if( hasUIHelper() )
		{
			uiHelper.invalidate();
		}		
	}

	//-----------------------------------------------------------------------------------------------

	/**
	 * returns the source for view's data
	 */
	public ViewSource getViewSource()
	{
		return viewSource;
	}

	//-----------------------------------------------------------------------------------------------
	
	/**
	 * registers a source holding the view's data
	 */
	public void setViewSource( ViewSource s )
	{
		// Must be set before the first layout, because layoutView reaches hasActiveDrawing, which
		// reads this source.
		viewSource = s;
	}

	//===============================================================================================
	
	@Override
	public void layoutView()
	{
		// The base layout runs first, and shapes without a view get one before the painter's
		// bounds are compared.
		super.layoutView();
		layoutDrawing();
		
		ChartPainter p = getPainter();
		// size holds the painter's inner size from before the resize. before keeps the painter's
		// bounds, which getClientRect then overwrites.
		Point size = p.getGlobalPoint();
		p.getInnerSize( size );
		int w = size.x, h = size.y;
		Rectangle before = p.getGlobalRectangle( p );
		getClientRect( p );
		
		// Only a change of bounds invalidates the painter's layout and the overlays.
		if( !before.equals( p ) )
		{
			p.invalidateLayout();
			invalidateOverlays();
			
			// Shapes are rescaled only for an active drawing and a non-empty former rectangle. The
			// factor is new inner size over old: a width going from 200 to 300 gives 1.5
			// horizontally.
			if( hasActiveDrawing() && !before.isEmpty() )
			{
				p.getInnerSize( size );
				chart.fixupDrawingScale( (double) size.x / w, (double) size.y / h );
			}
		}
		
		// The point and rectangle obtained from the painter are handed back before returning.
		p.releaseGlobalPoint();
		p.releaseGlobalRectangle();
	}
	
	//-----------------------------------------------------------------------------------------------
	
	public void draw( gfx.Canvas aCanvas, int w, int h )
	{
		// A painter of its own, at the view's scale, draws at the canvas's origin and leaves the
		// screen's painter as it was.
		ChartPainter db = new ChartPainter( chart, this );
		// Each call invalidates everything, so the whole chart is drawn at w by h onto the given
		// canvas.
		db.restoreState( getPainter().saveState() );
		db.setSize( w, h );
		db.invalidateAll();
		db.draw( aCanvas );
	}
	
	//-----------------------------------------------------------------------------------------------

	@Override
	public void paint( gfx.Canvas ctx, int x, int y, int w, int h )
	{
		// Order matters: the chart is rendered first, then the base view paints, and the selection
		// handles are inverted last so they lie on top.
		SelectionInfo info = getSelectionInfo();
		// when printing an unsized painter, size it to the client area first
		if( ctx.isPrinting() && getPainter().width == 0 && getPainter().height == 0 )
		{
			getClientRect( getPainter() );
		}
		getPainter().render( ctx, info );
		super.paint( ctx, x, y, w, h );
		info.paintSelection( ctx );
	}
	
	//-----------------------------------------------------------------------------------------------
	
	public void print( boolean preview, Object printParams ) throws CellException
	{
		getLock();
		try
		{
			// Runs under the group lock for the whole print or preview.
			new ChartPrinter( chart, getAdapter(), this, printParams ).filePrint( preview, true );
		}
		finally
		{
			// Invalidated after printing, even a failed one, so the next screen paint redraws
			// everything.
			getPainter().invalidateAll();
			releaseLock();
		}
	}

	//===============================================================================================
	
	public boolean isChartSelection()
	{
		return getSelectionInfo().isChartSelection();
	}
	
	//-----------------------------------------------------------------------------------------------
	
	public void setChartSelection()
	{
		getSelectionInfo().setChartSelection();
	}
	
	//-----------------------------------------------------------------------------------------------
	
	public SelectionInfo getSelectionInfo()
	{
		// Created on first use and kept for the life of the view.
		if( selectionInfo == null )
		{
			selectionInfo = new SelectionInfo( this );
		}
		
		return selectionInfo;
	}
	
	//-----------------------------------------------------------------------------------------------
	
	void notifyChartListeners()
	{
		// Every listener that is a ChartView is updated. This view only notifies and marks the
		// model modified, while the others also re-lay out and repaint, since refresh is l !=
		// this.
		for( int i = 0, n = chart.getChartListenerCount(); i < n; i++ )
		{
			ChartListener l = chart.getChartListener( i );
			
			if( l instanceof ChartView )
			{
				((ChartView) l).updateAfterChange( l != this );
			}
		}
	}
	
	//-----------------------------------------------------------------------------------------------
	
	void notifySelectionChanged()
	{
		// hasViewListeners creates the shape view when needed, so listeners never receive a null
		// shape view.
		if( hasViewListeners() )
		{
			for( int i = 0, n = chart.getViewListenerCount(); i < n; i++ )
			{
				chart.getViewListener( i ).selectionChanged( shapeView );
			}
		}
		// The UI helper is invalidated even when there are no view listeners.
		invalidateUI();
	}
	
	//===============================================================================================
	
	void notifyViewChanged()
	{
		if( hasViewListeners() )
		{
			for( int i = 0, n = chart.getViewListenerCount(); i < n; i++ )
			{
				chart.getViewListener( i ).viewChanged( shapeView );
			}
		}
	}
	
	//===============================================================================================
	
	private void layoutDrawing()
	{
		// Shows the drawing: each shape without a view gets the one the view source makes.
		if( hasActiveDrawing() )
		{
			app.drawing.Drawing drawing = getActiveDrawing();
			// The shape count is read on each pass, so the loop follows the drawing as it is when
			// each shape is reached.
			for( int i = 0; i < drawing.getShapeCount(); i++ )
			{
				app.drawing.Shape sp = drawing.getShapeImpl( i );
				if( sp.getShapeViewRef() == null )
				{
					newShapeView( sp, getAdapter() );
				}
			}
		}
	}

	//-----------------------------------------------------------------------------------------------

	private boolean hasViewListeners()
	{
		// This has a side effect: when listeners exist, it creates the shape view that is passed
		// to them.
		if( chart.getViewListenerCount() > 0 )
		{
			if( shapeView == null )
			{
				shapeView = new ChartShapeView( this );
			}
			return true;
		}
		else
		{
			return false;
		}
	}
	
	//-----------------------------------------------------------------------------------------------
	
	private ModelSource getModelSource()
	{
		return chart.getModelSource();
	}

	//-----------------------------------------------------------------------------------------------

	private void updateAfterChange( boolean refresh )
	{
		// Listeners are notified and the model is marked modified whether or not a refresh is
		// asked for.
		if( refresh )
		{
			getPainter().invalidateLayout();
			invalidate();
		}
		notifyViewChanged();
		getModelSource().modified();
	}

	//===============================================================================================

	void releaseDeviceContext()
	{
		// Leaves deviceContext null so the next ensureDeviceContext fetches a fresh one.
		if( deviceContext != null )
		{
			release( deviceContext );
			deviceContext = null;
		}
	}

	//-----------------------------------------------------------------------------------------------

	boolean ensureDeviceContext()
    {
        // A context that is already held is reused. Otherwise one is fetched and scaled to the
        // view's scale. Returns false when none is available, and the caller then skips drawing.
        if( deviceContext == null )
        {
            deviceContext = getDC();
            
            if( deviceContext != null )
            {
	            deviceContext.setScale( getScale() );
	        }
        }

        return deviceContext != null;
    }
    
	//===============================================================================================

	// updates requested through requestUpdate, applied after View.updateGUI
	private int pendingUpdateFlags;

	/**
	 * Flag bits are 1 to apply the pending selection, 2 to refresh the handle region and 4 to
	 * refresh the painter, and they run in that order after the base update. For example,
	 * requestUpdate(2) followed by requestUpdate(4) leaves 6, which runs both refreshes in one
	 * pass.
	 */
	@Override
	public void updateGUI()
	{
		if( !updating )
		{
			updating = true;
			// The flags are taken and cleared first, so a nested call or a new request keeps them.
			int flags = pendingUpdateFlags;
			pendingUpdateFlags = 0;
			super.updateGUI();
			
			if( (flags & 1) != 0 )
			{
				getSelectionInfo().applySelection( true );
			}
			
			if( (flags & 2) != 0 )
			{
				getSelectionInfo().refreshSelectionRegion();
			}
			
			if( (flags & 4) != 0 )
			{
				getPainter().refresh();
			}

			updating = false;
		}
	}

	//-----------------------------------------------------------------------------------------------

	void requestUpdate( int flag )
	{
		// Bits build up until the next updateGUI, which updateGUILater schedules.
		pendingUpdateFlags |= flag;
		super.updateGUILater();
	}

	// positions the selection info at the given point and selects what the painter finds there

	SelectionInfo prepareSelection( int x, int y, SelectionInfo hitInfo )
	{
		// Mode 1 is the hit mode. Rendering with no canvas lets the painter set the candidate at
		// this point, and promotePending accepts it without notifying listeners or refreshing
		// handles.
		hitInfo.setPosition( x, y, (short) 1 );
		getPainter().render( null, hitInfo );
		hitInfo.promotePending();
		
		return hitInfo;
	}

//===============================================================================================
//===============================================================================================
//===============================================================================================

	public boolean canEditPasteShapes()
	{
		return false;
	}

	//===============================================================================================

	public void checkAllowSelection( DrawingObject aDrawing, short type )
	throws NotAllowedException
	{
	}

	//===============================================================================================

	public app.drawing.Drawing getActiveDrawing()
	{
		return chart.getDrawing();
	}

	//-----------------------------------------------------------------------------------------------

	public DrawingHost getActiveDrawingClient()
	{
		return chart;
	}

	//-----------------------------------------------------------------------------------------------

	public int getActivePane()
	{
		// Pane 3 is the only pane: getPane returns it for any point, and isVisiblePane accepts
		// only it.
		return 3;
	}

	//-----------------------------------------------------------------------------------------------

	public app.drawing.ClientPainter getClientPainter( int thePaneIndex )
	{
		ChartPainter db = getPainter();
		// The painter is told its drawing client before it is returned.
		db.setClient( this );
		
		return db;
	}

	//-----------------------------------------------------------------------------------------------

	public ClientController getClientController()
	{
		return (ChartController) getController();
	}

	//-----------------------------------------------------------------------------------------------

	public Selection getDrawingSelection()
	{
		return getSelectionInfo().getDrawingSelection();
	}

	//-----------------------------------------------------------------------------------------------

	public DrawingView getDrawingView()
	{
		// Requires both the view source and the chart's drawing to be present.
		return viewSource.getDrawingView(chart.getDrawing().m_dgg, this);
	}

	//-----------------------------------------------------------------------------------------------

	@Override
	public void getLock()
	{
		// The lock belongs to the group, so every view in the group shares it.
		getGroup().getLock();
	}

	//-----------------------------------------------------------------------------------------------

	public int getPane( int x, int y )
	{
		return getPane( x, y, false );
	}

	//-----------------------------------------------------------------------------------------------

	public int getPane( int x, int y, boolean forShape )
	{
		return 3;
	}

	//-----------------------------------------------------------------------------------------------

	public void getPaneBounds( int thePane, Bounds theRect )
	{
		final ChartPainter db = getPainter();
		// Whichever pane is asked for, the bounds are the painter's size with the origin at 0,0.
		theRect.set( 0, 0, db.width, db.height );
	}

	//-----------------------------------------------------------------------------------------------

	public app.drawing.UndoableDrawing getUndoableObject()
	{
		return null;
	}

	//-----------------------------------------------------------------------------------------------

	public int getViewScale()
	{
		return getScale();
	}

	//-----------------------------------------------------------------------------------------------

	public boolean hasActiveDrawing()
	{
		// Both the view source and the chart must agree before the drawing counts as active.
		return viewSource.isDrawingClient() && chart.hasDrawing();
	}

	//-----------------------------------------------------------------------------------------------

	public boolean isHSplit()
	{
		return false;
	}

	//-----------------------------------------------------------------------------------------------

	public boolean isScrollable()
	{
		return false;
	}

	//-----------------------------------------------------------------------------------------------

	public boolean isVisiblePane( int thePane )
	{
		return thePane == 3;
	}

	//-----------------------------------------------------------------------------------------------

	public boolean isVSplit()
	{
		return false;
	}

	//-----------------------------------------------------------------------------------------------

	public ShapeView newShapeView( DrawingObject aDrawing, ViewContainer aVSC )
	{
		return viewSource.createShapeView( aDrawing, aVSC );
	}

	//-----------------------------------------------------------------------------------------------

	public void release( ShapeView theShapeView )
	{
	}

	//-----------------------------------------------------------------------------------------------

	@Override
	public void releaseLock()
	{
		getGroup().releaseLock();
	}

	//-----------------------------------------------------------------------------------------------

	public void setActivePane( int newPane )
	{
	}

	//-----------------------------------------------------------------------------------------------
	
	public Object saveViewState()
	{
		// The state object is the painter's own, which restoreViewState expects back.
		return getPainter().saveState();
	}
	
	//-----------------------------------------------------------------------------------------------

	public void restoreViewState( Object newState )
	{
		// The argument must be a ViewState, such as one returned by saveViewState, or the cast
		// throws ClassCastException.
		getPainter().restoreState( (ViewState) newState );
	}
	
	//===============================================================================================
	
	public void axisChanged( ChartObject theAxis )
	{
		// Each change callback passes the changed object to the painter's objectChanged; modified
		// only invalidates the UI helper.
		getPainter().objectChanged( theAxis );
	}

	//-----------------------------------------------------------------------------------------------

	public void chartChanged( ChartObject theChart )
	{
		getPainter().objectChanged( theChart );
	}

	//-----------------------------------------------------------------------------------------------
	
	public void dataChanged( ChartObject theData )
	{
		getPainter().objectChanged( theData );
	}

	//-----------------------------------------------------------------------------------------------
	
	public void dataPointChanged( ChartObject theDataPoint )
	{
		getPainter().objectChanged( theDataPoint );
	}

	//-----------------------------------------------------------------------------------------------

	public void legendChanged( ChartObject theLegend )
	{
		getPainter().objectChanged( theLegend );
	}

	//-----------------------------------------------------------------------------------------------

	public void modified()
	{
		// Model changes alone touch only the UI helper, not the painter.
		invalidateUI();
	}

	//-----------------------------------------------------------------------------------------------
	
	public void plotChanged( ChartObject thePlot )
	{
		getPainter().objectChanged( thePlot );
	}

	//-----------------------------------------------------------------------------------------------

	public void seriesChanged( ChartObject theSeries )
	{
		getPainter().objectChanged( theSeries );
	}

	//-----------------------------------------------------------------------------------------------

	public void titleChanged( ChartObject theTitle )
	{
		getPainter().objectChanged( theTitle );
	}

	//-----------------------------------------------------------------------------------------------

}
