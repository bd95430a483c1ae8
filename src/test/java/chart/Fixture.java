/*
 * Builds one chart in a fresh book with the title "Sales" and series A and B, and shows it in a
 * ChartView laid out over a 200x150 image. The constructor sets the view's source and bounds
 * before layoutView and then runs updateGUI once, all before any pixel is read. As ViewSource it
 * supplies no drawing view and no shape views, and it reports drawingClient as it stands.
 */
package chart;

import java.awt.image.BufferedImage;

import app.drawing.DrawingObject;
import app.drawing.DrawingView;
import app.drawing.ShapeContext;
import app.drawing.ShapeView;

import view.ViewContainer;

/** A book's chart with a title and two series, shown by a 200x150 view on a screen image. */
class Fixture
implements ViewSource
{
	/**
	 * False unless a test sets it, and read through isDrawingClient.
	 */
	boolean drawingClient;
	final R.Book book = new R.Book();
	final Chart chart = new Chart( book );
	final BufferedImage screen = new BufferedImage( 200, 150, BufferedImage.TYPE_INT_RGB );
	final ViewContainer container = new ViewContainer( book.getGroup(), screen );
	final ChartView view = new ChartView( chart, container );

	Fixture()
	{
		chart.setTitle( "Sales" );
		chart.addSeries( "A", 1, 3, 2 );
		chart.addSeries( "B", 2, 1, 4 );
		view.setViewSource( this );
		view.setBounds( 0, 0, 200, 150 );
		view.layoutView();
		container.updateGUI();
	}

	/** Paints the view onto the screen. */
	void paint()
	{
		view.paint( new gfx.Canvas( screen.createGraphics(), false ), 0, 0, 200, 150 );
	}

	int rgb( int x, int y )
	{
		// Masks off the alpha byte that getRGB returns, so pixels compare with plain values such
		// as 0xFFFFFF.
		return screen.getRGB( x, y ) & 0xFFFFFF;
	}

	public DrawingView getDrawingView( ShapeContext dgg, ChartView v )
	{
		return null;
	}

	public boolean isDrawingClient()
	{
		return drawingClient;
	}

	public ShapeView createShapeView( DrawingObject obj, ViewContainer c )
	{
		return null;
	}
}
