/*
 * Keeps a chart view's selection in two steps: a candidate in pending and the accepted object in
 * selection, with promotePending moving the first into the second. The painter renders without a
 * canvas to find candidates, either at a point (mode 1) or by matching a requested type and two
 * parameters through checkAPISelection (mode 0). Handles of the accepted selection are kept in
 * selectionRegion and shown by inverting pixels. Showing and hiding are therefore the same
 * operation, and one set of handles is replaced by another by inverting their XOR. Static helpers
 * build handle regions out of small squares placed on points of lines, rectangles, polylines and
 * polygons.
 */
package chart;

import core.AbstractModelObject;

import app.drawing.Selection;

import com.jxcell.CellException;

public class SelectionInfo
extends AbstractModelObject
implements app.drawing.SelectionOwner
{
	/**
	 * The point stored by setPosition; setCurSelectedType sets it to 0,0.
	 */
	public int m_x;
	public int m_y;
	private ChartView owner;
	/**
	 * The accepted selection. Null means nothing is selected, and getCurSelectedType then reports
	 * 0.
	 */
	private Selectable selection;
	/**
	 * The candidate waiting to be accepted. It is cleared by setPosition, by promotePending and by
	 * applySelection when nothing changed.
	 */
	private Selectable pending;
	/**
	 * The selection's item at the moment of promotion. It is compared with the pending item, so a
	 * different item of the same object still counts as a change.
	 */
	private Object selectedItem;
	/**
	 * diffRegion is scratch space for refreshSelectionRegion and is emptied after each use.
	 */
	private gfx.Region selectionRegion, diffRegion;
	private short mode;
	private boolean showHandles;
	private Selection drawingSelection;
	/**
	 * A reused buffer. getSelectionParams returns this same array, so its contents change on the
	 * next load.
	 */
	private int[] apiSelectionParams = new int[2];
	/**
	 * Set by setCurSelectedType and read by checkAPISelection.
	 */
	private int requestedParam1;
	private int requestedParam2;
	private short requestedType;
	
	//===============================================================================================

	SelectionInfo( ChartView owner )
	{
		this.owner = owner;
		selectionRegion = new gfx.Region();
		diffRegion = new gfx.Region();
		// Starts showing handles, so the first selection gets its handle region computed and drawn.
		showHandles = true;
	}
	
//===============================================================================================

	@Override
	public core.ModelObject createCopy( core.CopyContext ctx )
	{
		throw new UnsupportedOperationException( "Need to implement this?" );
	}

	//-----------------------------------------------------------------------------------------------

	@Override
	public void copyFrom( core.CopySource anSrc, core.CopyContext ctx )
	{
		throw new UnsupportedOperationException( "Need to implement this?" );
	}

	//-----------------------------------------------------------------------------------------------
	
	public void cancelPendingSelections()
	{
		// The current selection becomes the candidate again, so a following applySelection sees no
		// change and just drops it.
		setNewSelectable( selection );
	}
	
	//-----------------------------------------------------------------------------------------------
	
	public boolean checkAPISelection( Selectable anObject )
	{
		// Matches only when the type equals the stored type and both parameters equal those
		// stored by setCurSelectedType. On a match the object becomes the candidate.
		if( anObject.getSelectedType() == requestedType )
		{
			// The shared buffer is reset to -1, -1 before the object reports its own values.
			// setChartSelection asks for -1, -1, so a type 1 object that reports nothing matches.
			loadSelectionParams( anObject );
			
			if( apiSelectionParams[0] == requestedParam1
			   && apiSelectionParams[1] == requestedParam2 )
			{
				setNewSelectable( anObject );
				return true;
			}
		}

		return false;
	}
	
	//-----------------------------------------------------------------------------------------------
	
	public void clearDrawingSelections()
	{
	}
	
	//-----------------------------------------------------------------------------------------------
	
	public void clearSelections( boolean isZoomed )
	{
		// A null candidate differs from any existing selection, so applySelection clears it and
		// notifies listeners; with nothing selected the call changes nothing.
		setNewSelectable( null );
		applySelection( isZoomed );
	}

	//-----------------------------------------------------------------------------------------------
	
	public void delete()
	{
		if( hasSelection() )
		{
			// After the object deletes itself, the chart as a whole becomes the selection.
			selection.delete();
			setChartSelection();
		}
	}
	
	//-----------------------------------------------------------------------------------------------
	
	public short getCurSelectedType()
	{
		return hasSelection() ? selection.getSelectedType() : 0;
	}
	
	//-----------------------------------------------------------------------------------------------
	
	public short hitSizers( int x, int y, boolean chartOnly )
	{
	    short type = getCurSelectedType();
	    // With chartOnly set, sizers are offered just for type 1. Otherwise they are offered just for
	    // types 3 and 4.
	    boolean allowSizing = chartOnly ? type == 1 : type == 3 || type == 4;
	    
	    if( allowSizing )
	    {
		    // The handles are in layout units, the point in view pixels: it is scaled to them.
		    x = x * 100 / getPainter().getScale();
		    // For example, at scale 200 a pixel x of 300 becomes 150.
		    y = y * 100 / getPainter().getScale();
		    int maxRect = selectionRegion.getNrRects();
		    
		    for( short i = 0; i < maxRect; i++ )
		    {
		        if( selectionRegion.getRect( i ).contains( x, y ) )
				{
				    // The index of the rectangle hit picks the cursor, so the order of handles in
				    // the region matters; 0 means no sizer was hit.
				    return Image.getCursor( i );
				}
		    }
		}

		return 0;
	}
	
	//-----------------------------------------------------------------------------------------------
	
	public boolean isChartSelection()
	{
		return getCurSelectedType() == 1;
	}

	//-----------------------------------------------------------------------------------------------
	
	public void setChartSelection()
	{
		try
		{
			// Type 1 with -1, -1, not exclusive. Any throwable, including the one raised when
			// nothing matches, is swallowed, so the old selection stays.
			setCurSelectedType( (short) 1, -1, -1, false );
		}
		catch( Throwable t )
		{
		}
	}

	//-----------------------------------------------------------------------------------------------
	
	public boolean isAPIMode()
	{
		// Mode 0 is set by setCurSelectedType and mode 1 by a hit test.
		return mode == 0;
	}
	
	//-----------------------------------------------------------------------------------------------
	
	public boolean isSelection()
	{
		return getCurSelectedType() > 0;
	}
	
	//-----------------------------------------------------------------------------------------------
	
	public void setNewSelectable( Selectable aSelectable )
	{
		pending = aSelectable;
	}
	
	//-----------------------------------------------------------------------------------------------
	
	void applySelection( boolean isZoomed )
	{
		// A change is a different object or a different item of the same object. When zoomed, the
		// handles are refreshed at once; otherwise flag 2 is queued on the view. Listeners are
		// told in both cases, and with no change the candidate is just dropped.
		if( selection != pending || selectedItem != getPendingItem() )
		{
			// showHandles is forced on so the new selection's handles are computed and shown.
			showHandles = true;
			promotePending();
			
			if( isZoomed )
			{
				refreshSelectionRegion();
			}
			else
			{
				owner.requestUpdate( 2 );
			}
			
			owner.notifySelectionChanged();
		}
		else
		{
			pending = null;
		}
	}
	
	//-----------------------------------------------------------------------------------------------------
	
	void paintSelection( gfx.Canvas ctx )
	{
		if( hasSelection() )
		{
			// The region is recomputed on every paint and inverted within the painter's clip
			// rectangle.
			if( showHandles && selection.isSelectionPaintable() )
			{
				recomputeSelectionRegion();
				gfx.Rectangle clip = getPainter().getClipRect();
				ctx.invert( selectionRegion, clip.x, clip.y, clip.width, clip.height );
			}
			else
			{
				// Clearing keeps a later refreshSelectionRegion from XOR-ing against handles that
				// are no longer drawn.
				selectionRegion.clear();
			}
		}
		else
		{
			selectionRegion.clear();
		}
	}
	
	//-----------------------------------------------------------------------------------------------------
	
	Selectable getSelection()
	{
		return selection;
	}
	
	//-----------------------------------------------------------------------------------------------------
	
	Object getSelectedItem()
	{
		return hasSelection() ? selection.getSelectedItem() : null;
	}

	//-----------------------------------------------------------------------------------------------------

	int[] getSelectionParams()
	{
		// With nothing selected, the result is -1, -1.
		return loadSelectionParams( selection );
	}
	
	//-----------------------------------------------------------------------------------------------------
	
	String getSelectedTip()
	{
		return hasSelection() ? selection.getSelectedTip() : null;
	}
	
	//-----------------------------------------------------------------------------------------------------
	
	Selection getDrawingSelection()
	{
		if( drawingSelection == null )
		{
			// Created on first use and bound to this owner.
			drawingSelection = new Selection( this );
		}

		return drawingSelection;
	}
	
	//-----------------------------------------------------------------------------------------------------
	
	Object getPendingItem()
	{
		return hasPending() ? pending.getSelectedItem() : null;
	}
	
	//-----------------------------------------------------------------------------------------------------
	
	short getPendingType()
	{
		return hasPending() ? pending.getSelectedType() : 0;
	}
	
	//-----------------------------------------------------------------------------------------------------

	void setPosition( int x, int y, short mode )
	{
		m_x = x;
		m_y = y;
		this.mode = mode;
		// The candidate is cleared so none from an earlier pass survives into the new search.
		pending = null;
	}

	//-----------------------------------------------------------------------------------------------------
	
	boolean isPairSelection()
	{
		short curType = getCurSelectedType();
		short newType = getPendingType();
		
		// Only these pairs of current and candidate type count: 9 then 11, 10 then 12, and 4 then
		// 22.
		return (curType == 9 && newType == 11)
			   || (curType == 10 && newType == 12)
			   || (curType == 4 && newType == 22);
	}
	
	//-----------------------------------------------------------------------------------------------------
	
	boolean isLineSelection()
	{
		short sel = getCurSelectedType();
		return sel == 4 || sel == 22;
	}
	
	//-----------------------------------------------------------------------------------------------------
	
	boolean isHitMode()
	{
		return mode == 1;
	}
	
	//-----------------------------------------------------------------------------------------------------
	
	void promotePending()
	{
		selection = pending;
		// The item is read from the candidate before the candidate is cleared; the other order
		// would always store null.
		selectedItem = getPendingItem();
		pending = null;
	}

	//------------------------------------------------------------------------------------------------------
	
	void refreshSelectionRegion()
	{
		// The XOR keeps only rectangles found in one region but not both. Inverting it erases old
		// handles and draws new ones in a single pass. A handle that stays in place is in both
		// regions, drops out, and is left untouched.
		diffRegion.copy( selectionRegion );
		recomputeSelectionRegion();
		diffRegion.xor( selectionRegion );
		invertRegion( diffRegion );
		diffRegion.clear();
	}
	
	//-----------------------------------------------------------------------------------------------------
	
	public void setCurSelectedType( short code, int aParam1, int aParam2, boolean setExclusive )
											throws CellException
	{
		switch( code )
		{
			case 0:
				clearSelections( false );
				break;
			default:
				// Any nonzero code stores the request and switches to API mode at 0,0. Rendering
				// with no canvas lets checkAPISelection offer the matching object as the
				// candidate.
				requestedType = code;
				requestedParam1 = aParam1;
				requestedParam2 = aParam2;
				setPosition( 0, 0, (short) 0 );
				getPainter().render( null, this );
				
				if( setExclusive )
				{
					// Exclusive mode accepts the candidate directly, even a null one, without
					// notifying listeners or refreshing handles.
					promotePending();
				}
				else
				{
					if( hasPending() )
					{
						applySelection( false );
					}
					else
					{
						// Non-exclusive mode requires a match. The earlier selection is kept, but
						// type and parameters remain overwritten.
						throw new core.SelectionException();
					}
				}
				break;
		}
	}

	//-----------------------------------------------------------------------------------------------------
	
	void setShowHandles( boolean showHandles )
	{
		this.showHandles = showHandles;
		
		// Turning showHandles on recomputes the handles and inverts them to show them. Turning it
		// off inverts the old region to erase it and must do so before clearing it.
		if( showHandles )
		{
			recomputeSelectionRegion();
			invertRegion( selectionRegion );
		}
		else
		{
			invertRegion( selectionRegion );
			selectionRegion.clear();
		}
	}
	
	//-----------------------------------------------------------------------------------------------------
	
	int getRequestedParam1()
	{
		return requestedParam1;
	}

	//-----------------------------------------------------------------------------------------------------
	
	int getRequestedParam2()
	{
		return requestedParam2;
	}
	
	//-----------------------------------------------------------------------------------------------------

	short getRequestedType()
	{
		return requestedType;
	}
	
	//-----------------------------------------------------------------------------------------------------

	public static void getSelRgn4MidPieSlice( gfx.Region rgnSel, gfx.Polygon aPolygon )
    {
        // The middle vertex: 7 points give index 3 and 8 points give index 4.
        int mid = aPolygon.npoints / 2;
        addPointRegion( rgnSel, aPolygon.xpoints[mid], aPolygon.ypoints[mid] );
    }

	//-------------------------------------------------------------------------------------------------------
	
    public static void getSelRgn4PieSlice( gfx.Region rgnSel, gfx.Polygon aPolygon )
    {
        // Handles go at both ends of the first edge, on its midpoint, on the last vertex, on the
        // midpoint between the first and last vertex, and on the middle vertex. At least two
        // points are read.
        int x1 = aPolygon.xpoints[0];
        int y1 = aPolygon.ypoints[0];
        addLineRegion( rgnSel, x1, y1, aPolygon.xpoints[1], aPolygon.ypoints[1], true, true );
        int x2 = aPolygon.xpoints[aPolygon.npoints - 1];
        int y2 = aPolygon.ypoints[aPolygon.npoints - 1];
        addPointRegion( rgnSel, x2, y2 );
        addPointRegion( rgnSel, x1 + (x2 - x1) / 2, y1 + (y2 - y1) / 2 );
        getSelRgn4MidPieSlice( rgnSel, aPolygon );
    }

	//-------------------------------------------------------------------------------------------------------
	
    public static void getSelRgn4Polygon( gfx.Region rgnSel, gfx.Polygon aPolygon )
    {
        // Counts down, so every vertex gets a handle, last vertex first.
        for( int i = aPolygon.npoints; i-- > 0; )
        {
            addPointRegion( rgnSel, aPolygon.xpoints[i], aPolygon.ypoints[i] );
        }
    }
    
    //-----------------------------------------------------------------------------------------------------

	static void addPointRegion( gfx.Region anObject, int x, int y )
	{
		// A square from the point shifted by -2: (10,10) gives a square from (8,8) to (13,13).
		x -= 2;
		y -= 2;
		anObject.add( x, y, x + 5, y + 5 );
	}

	//-----------------------------------------------------------------------------------------------------
	
	static void addRectRegion( gfx.Region anObject, gfx.Line aRect, boolean midPoint, boolean cornerPoints )
	{
		addLineRegion( anObject, aRect.x1, aRect.y1, aRect.x2, aRect.y2, midPoint, cornerPoints );
	}

	//-----------------------------------------------------------------------------------------------------

	static void addLineRegion( gfx.Region anObject, int x1, int y1, int x2, int y2, boolean midPoint, boolean cornerPoints )
	{
		if( cornerPoints )
		{
			addPointRegion( anObject, x1, y1 );
			addPointRegion( anObject, x2, y2 );
		}

		if( midPoint )
		{
			// Integer midpoint: 10 and 21 give 10 + 11 / 2 = 15.
			addPointRegion( anObject, x1 + (x2 - x1) / 2, y1 + (y2 - y1) / 2 );
		}
	}

	//-----------------------------------------------------------------------------------------------------

	static void addPolylineRegion( gfx.Region anObject, gfx.Polyline poly, boolean midPoint, boolean cornerPoints )
	{
		// Only the first segment and, when there are more than two points, the last segment get
		// handles; the points between them get none. At least two points are read.
		addLineRegion( anObject, poly.xpoints[0], poly.ypoints[0], poly.xpoints[1], poly.ypoints[1],
					   midPoint, cornerPoints );

		if( poly.npoints > 2 )
		{
			addLineRegion( anObject, poly.xpoints[poly.npoints - 2], poly.ypoints[poly.npoints - 2],
						   poly.xpoints[poly.npoints - 1], poly.ypoints[poly.npoints - 1],
						   midPoint, cornerPoints );
		}
	}

	//-----------------------------------------------------------------------------------------------------

	static void addQuarterPoint( gfx.Region anObject, gfx.Polygon poly )
	{
		// The vertex a quarter of the way round: 10 points give index 2, and 3 points give index
		// 0.
		int i = poly.npoints * 25 / 100;
		addPointRegion( anObject, poly.xpoints[i], poly.ypoints[i] );
	}

	//-----------------------------------------------------------------------------------------------------
	
	static void addRectangleRegion( gfx.Region anObject, gfx.Rectangle aRect )
	{
		// Eight handles: four corners and the middles of the four sides.
		addCornerPoints( anObject, aRect );
		addVerticalMidPoints( anObject, aRect );
		addHorizontalMidPoints( anObject, aRect );
	}

	//-----------------------------------------------------------------------------------------------------
	
	static void addMidPoint( gfx.Region anObject, gfx.Rectangle aRect )
	{
		addPointRegion( anObject, aRect.midX(), aRect.midY() );
	}
	
	//-----------------------------------------------------------------------------------------------------
	
	static void addCornerPoints( gfx.Region anObject, gfx.Rectangle aRect )
	{
		int x1 = aRect.x;
		int y1 = aRect.y;
		// The far corners use right() - 1 and bottom() - 1, as the midpoint helpers do.
		int x2 = aRect.right() - 1;
		int y2 = aRect.bottom() - 1;

		addPointRegion( anObject, x1, y1 );
		addPointRegion( anObject, x2, y1 );
		addPointRegion( anObject, x1, y2 );
		addPointRegion( anObject, x2, y2 );
	}
	
	//-----------------------------------------------------------------------------------------------------
	
	static void addVerticalMidPoints( gfx.Region anObject, gfx.Rectangle aRect )
	{
		int centerX = aRect.midX();
		addPointRegion( anObject, centerX, aRect.y );
		addPointRegion( anObject, centerX, aRect.bottom() - 1 );
	}
	
	//-----------------------------------------------------------------------------------------------------
	
	static void addShrunkRegion( gfx.Region anObject, gfx.Rectangle aRect )
	{
		final int shrinkSize = 3;
		
		// The caller's rectangle is changed in place and grown back afterwards, so it is unchanged
		// on return.
		aRect.grow( -shrinkSize, -shrinkSize );
		addRectangleRegion( anObject, aRect );
		aRect.grow( shrinkSize, shrinkSize );
	}
	
	//-----------------------------------------------------------------------------------------------------
	
	static void addHorizontalMidPoints( gfx.Region anObject, gfx.Rectangle aRect )
	{
		int centerY = aRect.midY();
		addPointRegion( anObject, aRect.x, centerY );
		addPointRegion( anObject, aRect.right() - 1, centerY );
	}
	
	//-----------------------------------------------------------------------------------------------------
	
	static void addObjectRegions( gfx.Region anObject, core.ObjectList theObjects )
	{
		for( int i = theObjects.getSize(); i-- > 0; )
		{
			// Each object in the list must be a gfx.Rectangle, or the cast throws
			// ClassCastException.
			addMidPoint( anObject, (gfx.Rectangle) theObjects.getObject( i ) );
		}
	}
	
	//===============================================================================================
	
	private void recomputeSelectionRegion()
	{
		// Emptied first. It is refilled only when showing handles with a current selection.
		selectionRegion.clear();
		
		// The region is rebuilt from a fresh layout of this view's painter.
		if( showHandles && hasSelection() )
		{
			// The handles come from this view's layout.
			getPainter().layout();
			selection.getSelectionRgn( selectionRegion );
		}
	}

	//===============================================================================================
	
	private int[] loadSelectionParams( Selectable anObject )
	{
		// The same array is returned on every call, so callers that keep it see it change.
		int[] result = apiSelectionParams;
		result[0] = result[1] = -1;
		
		if( anObject != null )
		{
			anObject.getAPISelectionParams( result );
		}
		
		return result;
	}
	
	//===============================================================================================
	
	private ChartPainter getPainter()
	{
		return owner.getPainter();
	}
	
	//===============================================================================================

	private void invertRegion( gfx.Region aRegion )
	{
		// Empty regions and the lack of a device context both skip the inversion. The context is
		// released after each inversion.
		if( aRegion.getNrRects() != 0 && owner.ensureDeviceContext() )
		{
			owner.deviceContext.invert( aRegion );
			owner.releaseDeviceContext();
		}
	}
	
	//===============================================================================================
	
	private boolean hasSelection()
	{
		return selection != null;
	}

	//===============================================================================================
	
	private boolean hasPending()
	{
		return pending != null;
	}
	
	//===============================================================================================
	
	public void drawingSelectionChanged()
	{
	}

	public app.drawing.Drawing getDrawing()
	{
		// Goes through the owner, so this tracks whatever drawing the chart holds at the time of
		// the call.
		return owner.getActiveDrawing();
	}
}
