/*
 * Tests chart SelectionInfo on the Fixture. The assertions show type 1 for the chart area, 3 for
 * the plot, 4 for a series and 6 for the legend. They cover selecting by type and index,
 * hit-testing points, deleting back to the whole chart, hitting resize handles, building handle
 * regions, redrawing handles after reselecting, a nested update, presses through ChartController,
 * and handles at double scale.
 */
package chart;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Cursor;

import org.junit.jupiter.api.Test;

import core.SelectionException;

import gfx.Polygon;
import gfx.Rectangle;
import gfx.Region;

class SelectionInfoTest
{
	@Test
	void selectsByTypeAndParameters() throws Exception
	{
		Fixture f = new Fixture();
		SelectionInfo si = f.view.getSelectionInfo();
		// Type 4 with index 1 selects the second series, whose tip is "B".
		si.setCurSelectedType( (short) 4, 1, -1, false );
		assertEquals( "B", si.getSelectedTip() );
		assertEquals( 1, si.getSelectionParams()[0] );
		// Index 5 is out of range for two series, so the call throws and the selection stays on B.
		assertThrows( SelectionException.class, () -> si.setCurSelectedType( (short) 4, 5, -1, false ) );
		assertEquals( "B", si.getSelectedTip() );
	}

	@Test
	void hitTestsAtAPoint()
	{
		Fixture f = new Fixture();
		SelectionInfo si = f.view.getSelectionInfo();
		Rectangle legend = f.chart.m_legend.m_rect;
		assertEquals( 6, f.view.prepareSelection( legend.midX(), legend.midY(), si ).getCurSelectedType() );
		gfx.Polyline a = f.chart.m_series.get( 0 ).m_line;
		// A point two pixels below series A's second vertex still hits A.
		assertEquals( "A", f.view.prepareSelection( a.xpoints[1], a.ypoints[1] + 2, si ).getSelectedTip() );
		assertEquals( 3, f.view.prepareSelection( f.chart.m_plot.m_rect.x + 2, f.chart.m_plot.m_rect.y + 2, si ).getCurSelectedType() );
		assertTrue( f.view.prepareSelection( 2, 2, si ).isChartSelection() );
		// x 250 lies beyond the 200-wide view, so nothing is selected.
		assertFalse( f.view.prepareSelection( 250, 2, si ).isSelection() );
	}

	@Test
	void deleteFallsBackToTheWholeChart() throws Exception
	{
		Fixture f = new Fixture();
		SelectionInfo si = f.view.getSelectionInfo();
		si.setCurSelectedType( (short) 6, -1, -1, false );
		// After the legend is deleted, m_legend is null and the selection falls back to the chart.
		// Deleting series 0 later leaves one series, again with the chart selected.
		si.delete();
		assertNull( f.chart.m_legend );
		assertTrue( si.isChartSelection() );
		si.setCurSelectedType( (short) 4, 0, -1, false );
		si.delete();
		assertEquals( 1, f.chart.m_series.size() );
		assertTrue( si.isChartSelection() );
	}

	@Test
	void hitsTheSizersOfASizableSelection() throws Exception
	{
		Fixture f = new Fixture();
		SelectionInfo si = f.view.getSelectionInfo();
		si.setCurSelectedType( (short) 3, -1, -1, false );
		f.paint();
		Rectangle p = f.chart.m_plot.m_rect;
		// The plot's top-left handle gives the NW cursor and its right-middle handle the E cursor,
		// while the centre gives 0. With the last argument true, the corner also gives 0.
		assertEquals( Cursor.NW_RESIZE_CURSOR, si.hitSizers( p.x, p.y, false ) );
		assertEquals( Cursor.E_RESIZE_CURSOR, si.hitSizers( p.right() - 1, p.midY(), false ) );
		assertEquals( 0, si.hitSizers( p.midX(), p.midY(), false ) );
		assertEquals( 0, si.hitSizers( p.x, p.y, true ) );
	}

	@Test
	void buildsHandleRegions()
	{
		Region r = new Region();
		// Seven vertices. The midpoint of the first and last is ((10+31)/2, (20+40)/2) = (20,30)
		// with integer division, and the middle vertex is index 3, (40,36). Each handle is 5x5,
		// from centre - 2 to centre + 2.
		Polygon slice = new Polygon( new int[] { 10, 50, 45, 40, 30, 20, 31 }, new int[] { 20, 20, 30, 36, 40, 42, 40 }, 7 );
		SelectionInfo.getSelRgn4PieSlice( r, slice );
		// first, second and their midpoint; last; midpoint of first and last; middle vertex
		int[][] centers = { { 10, 20 }, { 50, 20 }, { 30, 20 }, { 31, 40 }, { 20, 30 }, { 40, 36 } };
		assertEquals( centers.length, r.getNrRects() );
		for( int i = 0; i < centers.length; i++ )
		{
			assertEquals( new Rectangle( centers[i][0] - 2, centers[i][1] - 2, 5, 5 ), r.getRect( i ) );
		}
		r.clear();
		SelectionInfo.getSelRgn4Polygon( r, slice );
		// For a polygon, the first handle is centred on the last vertex, (31,40).
		assertEquals( new Rectangle( 29, 38, 5, 5 ), r.getRect( 0 ) );
		r.clear();
		// The right and bottom edges are x + width - 1 = 110 and y + height - 1 = 60, which puts
		// the middles at 60 and 35.
		SelectionInfo.addRectangleRegion( r, new Rectangle( 10, 10, 101, 51 ) );
		// corners TL TR BL BR, then top and bottom middle, then left and right middle
		int[][] rc = { { 10, 10 }, { 110, 10 }, { 10, 60 }, { 110, 60 }, { 60, 10 }, { 60, 60 }, { 10, 35 }, { 110, 35 } };
		for( int i = 0; i < rc.length; i++ )
		{
			assertEquals( new Rectangle( rc[i][0] - 2, rc[i][1] - 2, 5, 5 ), r.getRect( i ) );
		}
	}

	@Test
	void reselectingAfterAClickOnNothingShowsTheHandles() throws Exception
	{
		Fixture f = new Fixture();
		SelectionInfo si = f.view.getSelectionInfo();
		Rectangle p = f.chart.m_plot.m_rect;
		si.setCurSelectedType( (short) 3, -1, -1, false );
		f.container.updateGUI();
		f.paint();
		assertEquals( 0, f.rgb( p.x + 1, p.y + 1 ) );
		// A press outside the view clears the selection, so a repaint shows the handle pixel white
		// again.
		f.view.prepareSelection( 250, 2, si );
		f.paint();
		assertEquals( 0xFFFFFF, f.rgb( p.x + 1, p.y + 1 ) );
		si.setCurSelectedType( (short) 3, -1, -1, false );
		f.container.updateGUI();
		// Reselecting the plot and running updateGUI brings the handle back without a call to
		// paint.
		assertEquals( 0, f.rgb( p.x + 1, p.y + 1 ) );
	}

	@Test
	void aNestedUpdateKeepsTheOuterUpdatesFlags() throws Exception
	{
		Fixture f = new Fixture();
		SelectionInfo si = f.view.getSelectionInfo();
		f.chart.addViewListener( new ViewListener()
		{
			public void selectionChanged( app.drawing.ShapeView v )
			{
				f.view.updateGUI();
			}

			public void viewChanged( app.drawing.ShapeView v )
			{
			}
		} );
		// The screen is painted gray, so (100,60) turns white only if the update really repainted
		// it.
		java.awt.Graphics g = f.screen.getGraphics();
		g.setColor( java.awt.Color.GRAY );
		g.fillRect( 0, 0, 200, 150 );
		si.setNewSelectable( f.chart.m_plot );
		// Both flags are requested before updateGUI runs, and the listener's own updateGUI then
		// runs inside that update.
		f.view.requestUpdate( 1 );
		f.view.requestUpdate( 4 );
		f.container.updateGUI();
		// flag 4 refreshed the painter, which repainted the screen
		assertEquals( 0xFFFFFF, f.rgb( 100, 60 ) );
	}

	@Test
	void aPressSelectsTheElementThereAndTellsItsTip()
	{
		Fixture f = new Fixture();
		int[] notices = new int[1];
		f.chart.addViewListener( new ViewListener()
		{
			public void selectionChanged( app.drawing.ShapeView v )
			{
				notices[0]++;
			}

			public void viewChanged( app.drawing.ShapeView v )
			{
			}
		} );
		ChartController c = (ChartController) f.view.getController();
		Rectangle legend = f.chart.m_legend.m_rect;
		gfx.Polyline a = f.chart.m_series.get( 0 ).m_line;
		// the legend, series A, empty chart area, nothing
		int[][] at = { { legend.midX(), legend.midY() }, { a.xpoints[1], a.ypoints[1] + 2 }, { 2, 2 }, { 250, 2 } };
		int[] types = { 6, 4, 1, 1 };
		for( int i = 0; i < at.length; i++ )
		{
			c.mouseDown( new events.UIEvent( at[i][0], at[i][1], 0 ) );
			f.container.updateGUI();
			assertEquals( types[i], f.view.getSelectionInfo().getCurSelectedType() );
			// The count of selectionChanged notices stops at 3: the last press leaves type 1
			// selected, as the press before it did, and sends no new notice.
			assertEquals( Math.min( i + 1, 3 ), notices[0] );
			if( i == 0 )
			{
				// the legend's corner handle shows
				assertEquals( 0, f.rgb( legend.x + 1, legend.y + 1 ) );
			}
		}
		// Given an event, the controller reports the tip of whatever lies at that point.
		assertEquals( "A", c.getSelectedTip( new events.UIEvent( a.xpoints[1], a.ypoints[1] + 2, 0 ) ) );
	}

	@Test
	void hitsTheSizersWhereTheyShowWhenZoomed() throws Exception
	{
		Fixture f = new Fixture();
		f.view.setScale( 200 );
		SelectionInfo si = f.view.getSelectionInfo();
		si.setCurSelectedType( (short) 3, -1, -1, false );
		f.paint();
		Rectangle p = f.chart.m_plot.m_rect;
		// the plot's top left handle, 5 layout units wide, shows 10 pixels wide
		assertEquals( 0, f.rgb( 2 * p.x + 4, 2 * p.y + 4 ) );
		assertEquals( Cursor.NW_RESIZE_CURSOR, si.hitSizers( 2 * p.x + 4, 2 * p.y + 4, false ) );
	}
}
