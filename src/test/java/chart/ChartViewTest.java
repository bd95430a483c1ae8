/*
 * Tests ChartView on Fixture's 200x150 screen image by reading pixels back with Fixture.rgb. A
 * pixel read needs f.paint, or container.updateGUI to flush pending repaints, first. The tests
 * cover inverted selection handles, drawing off screen at a given size, scaling and its notices,
 * anchors rescaled on resize, print preview and PostScript output, the lock after a failed print,
 * saved view state, and two views of one chart.
 */
package chart;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import org.junit.jupiter.api.Test;

import app.drawing.BasicShape;
import app.drawing.Drawing;
import app.drawing.ShapeContext;
import app.drawing.ShapeGroup;

import core.NotAllowedException;
import core.ReadStream;

import gfx.Canvas;
import gfx.Rectangle;

class ChartViewTest
{
	@Test
	void paintsTheChartWithTheSelectionHandlesInvertedOnTop()
	{
		Fixture f = new Fixture();
		f.paint();
		// Before anything is selected, (4,4) shows the white background.
		assertEquals( 0xFFFFFF, f.rgb( 4, 4 ) );
		f.view.setChartSelection();
		f.paint();
		// the chart's corner handle, 3 pixels inside its edge, inverts the white background
		assertEquals( 0, f.rgb( 4, 4 ) );
		gfx.Bounds pane = new gfx.Bounds();
		// getPane finds the pane at (4,4), and its bounds fill the whole 200x150 view.
		f.view.getPaneBounds( f.view.getPane( 4, 4 ), pane );
		assertEquals( new Rectangle( 0, 0, 200, 150 ), pane );
		// The title change leaves a repaint pending, and destroy also removes the view's chart
		// listener.
		f.chart.setTitle( "Pending" );
		f.view.destroy();
		assertEquals( 0, f.chart.getChartListenerCount() );
		// the destroyed view's repaint is no longer pending
		f.container.updateGUI();
	}

	@Test
	void drawsOffScreenAtAGivenSize()
	{
		Fixture f = new Fixture();
		f.view.setBounds( 20, 10, 160, 120 );
		f.view.layoutView();
		f.paint();
		// The screen pixels are kept so they can be compared after the off-screen draw.
		int[] screen = f.screen.getRGB( 0, 0, 200, 150, null, 0, 200 );
		BufferedImage img = new BufferedImage( 200, 150, BufferedImage.TYPE_INT_RGB );
		// The chart is drawn at 120x90 on a fresh image, whose pixels start black. The last pixel
		// (119,89) is black while its inner neighbour is white, and (150,100), outside the drawn
		// area, stays black.
		f.view.draw( new Canvas( img.createGraphics(), false ), 120, 90 );
		// at the image's origin
		assertEquals( 0xFFFFFF, img.getRGB( 1, 1 ) & 0xFFFFFF );
		assertEquals( 0, img.getRGB( 119, 89 ) & 0xFFFFFF );
		assertEquals( 0xFFFFFF, img.getRGB( 118, 88 ) & 0xFFFFFF );
		assertEquals( 0, img.getRGB( 150, 100 ) & 0xFFFFFF );
		f.paint();
		// A repaint after the off-screen draw matches the earlier screen, so the draw left the
		// view's on-screen layout alone.
		assertArrayEquals( screen, f.screen.getRGB( 0, 0, 200, 150, null, 0, 200 ) );
	}

	@Test
	void setScaleNotifiesAndMarksTheModelModified()
	{
		Fixture f = new Fixture();
		int[] changed = new int[1];
		f.chart.addViewListener( new ViewListener()
		{
			public void selectionChanged( app.drawing.ShapeView v )
			{
			}

			public void viewChanged( app.drawing.ShapeView v )
			{
				assertSame( f.view, ((ChartShapeView) v).getChartView() );
				changed[0]++;
			}
		} );
		f.view.setScale( 200 );
		f.view.setScale( 200 );
		// The second call repeats the same scale and sends no notice, so the count stays at 1.
		assertEquals( 1, changed[0] );
		assertTrue( f.book.isModified() );
		f.view.getSelectionInfo().setChartSelection();
		// the layout is in units of half a pixel now
		assertEquals( 100, f.chart.m_rect.width );
	}

	@Test
	void aResizeRescalesTheChartsDrawing() throws Exception
	{
		Fixture f = new Fixture();
		// Set before the drawing is created, so isDrawingClient answers true for it.
		f.drawingClient = true;
		// A read stream that returns nothing.
		ReadStream rs = () -> null;
		Drawing dg = f.chart.createDrawing( new ShapeContext( f.view.getGroup() ), 1, rs );
		// A root group and then one shape under it, each with a fresh spid from the drawing's
		// handle factory, added in that order.
		ShapeGroup root = new ShapeGroup( dg, dg.getHandleFactory().createSpid().getSpid(), null, rs );
		dg.addShape( root, rs );
		BasicShape sp = new BasicShape( dg, dg.getHandleFactory().createSpid().getSpid(), root, (short) 0, rs );
		dg.addShape( sp, rs );
		ChartAnchor a = new ChartAnchor( 10, 10, 50, 30 );
		sp.initClientAnchor( a );
		gfx.Point size = new gfx.Point();
		f.view.getPainter().getInnerSize( size );
		int w = size.x;
		f.view.setBounds( 0, 0, 300, 150 );
		f.view.layoutView();
		f.view.getPainter().getInnerSize( size );
		// Widening the view from 200 to 300 scales the anchor's right edge by the ratio of the new
		// inner width to the old one. The height is unchanged, so bottom stays at 30.
		assertEquals( 50.0 * size.x / w, a.right, 1e-9 );
		assertEquals( 30, a.bottom, 1e-9 );
	}

	@Test
	void printPreviewsOntoTheScreenAndPrintsPostScript() throws Exception
	{
		Fixture f = new Fixture();
		f.view.print( true, null );
		// page 612x792 points scaled into 200x150: gray beside the page, white in its margin
		assertEquals( 0x808080, f.rgb( 199, 75 ) );
		assertEquals( 0xFFFFFF, f.rgb( 60, 3 ) );
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		f.view.print( false, out );
		// With a stream, the view writes PostScript that begins with %!PS and contains showpage.
		assertTrue( out.toString( "ISO-8859-1" ).startsWith( "%!PS" ) );
		assertTrue( out.toString( "ISO-8859-1" ).contains( "showpage" ) );
	}

	@Test
	void printReleasesTheGroupLockWhenPrintingFails() throws Exception
	{
		Fixture f = new Fixture();
		// A real print to a null stream throws NotAllowedException. The other thread can take and
		// release the lock within two seconds only if print let go of it, and it is a daemon so
		// that a hang cannot keep the JVM alive.
		assertThrows( NotAllowedException.class, () -> f.view.print( false, null ) );
		Thread t = new Thread( () -> {
			f.view.getLock();
			f.view.releaseLock();
		} );
		t.setDaemon( true );
		t.start();
		t.join( 2000 );
		assertFalse( t.isAlive() );
	}

	@Test
	void restoresASavedViewState()
	{
		Fixture f = new Fixture();
		Object state = f.view.saveViewState();
		f.view.setScale( 150 );
		f.view.setLayoutResolution( 72, 72 );
		// Restoring undoes both the scale change and the resolution change: the scale reads 100
		// and the layout is 200 wide again.
		f.view.restoreViewState( state );
		assertEquals( 100, f.view.getScale() );
		f.view.getSelectionInfo().setChartSelection();
		assertEquals( 200, f.chart.m_rect.width );
	}

	@Test
	void aChartChangeReachesThePainterAndTheScreen()
	{
		Fixture f = new Fixture();
		f.paint();
		// Midway along the title's bottom row, a pixel that is black while the title is shown.
		int x = f.chart.m_title.m_rect.midX(), y = f.chart.m_title.m_rect.bottom() - 1;
		assertEquals( 0, f.rgb( x, y ) );
		f.chart.setTitle( null );
		f.container.updateGUI();
		// Clearing the title and running updateGUI repaints that pixel white without a call to
		// paint.
		assertEquals( 0xFFFFFF, f.rgb( x, y ) );
	}

	@Test
	void twoViewsOfOneChartKeepTheirOwnSizes()
	{
		Fixture f = new Fixture();
		int lx = f.chart.m_legend.m_rect.midX(), ly = f.chart.m_legend.m_rect.midY();
		BufferedImage big = new BufferedImage( 400, 300, BufferedImage.TYPE_INT_RGB );
		// A second view of the same chart, drawn on its own 400x300 image.
		ChartView b = new ChartView( f.chart, new view.ViewContainer( f.book.getGroup(), big ) );
		b.setViewSource( f );
		b.setBounds( 0, 0, 400, 300 );
		b.layoutView();
		Runnable paintB = () -> b.paint( new Canvas( big.createGraphics(), false ), 0, 0, 400, 300 );
		f.view.setChartSelection();
		paintB.run();
		// The first view still hit-tests the legend at its own layout after b has painted at
		// 400x300.
		assertEquals( 6, f.view.prepareSelection( lx, ly, new SelectionInfo( f.view ) ).getCurSelectedType() );
		paintB.run();
		// the chart's bottom right handle, by this view's size
		f.container.updateGUI();
		// (196,146) is 3 pixels inside the first view's bottom-right corner, so its handles follow
		// its own 200x150 size, not b's.
		assertEquals( 0, f.rgb( 196, 146 ) );
		paintB.run();
		f.paint();
		assertEquals( 0, f.rgb( 199, 75 ) );
	}

	@Test
	void chartEditsMarkTheBookModified() throws Exception
	{
		// Two fresh books. Setting a title marks the first one modified, and in a view of the
		// second, selecting the legend does not mark it but deleting the legend does.
		R.Book titled = new R.Book(), deleted = new R.Book();
		new Chart( titled ).setTitle( "T" );
		assertTrue( titled.isModified() );
		SelectionInfo si = new ChartView( new Chart( deleted ), null ).getSelectionInfo();
		si.setCurSelectedType( (short) 6, -1, -1, false );
		assertFalse( deleted.isModified() );
		si.delete();
		assertTrue( deleted.isModified() );
	}
}
