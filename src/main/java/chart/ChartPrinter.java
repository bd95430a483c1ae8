package chart;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.OutputStream;

import javax.print.DocFlavor;
import javax.print.PrintException;
import javax.print.SimpleDoc;
import javax.print.StreamPrintServiceFactory;

import core.NotAllowedException;

import gfx.Canvas;

import view.ViewContainer;

import com.jxcell.CellException;

/**
 * STAND-IN for the printer, a device. It draws the chart page through a ChartPainter: a preview
 * draws the page onto the host's screen image; printing goes through java.awt.print, where the JDK's
 * PostScript stream print service (writing to the OutputStream given as print parameters) stands in
 * for a printer.
 */
public class ChartPrinter
{
	private final Chart m_chart;
	private final ViewContainer m_host;
	private final ChartView m_view;
	private final Object m_params;

	public ChartPrinter( Chart chart, ViewContainer host, ChartView view, Object params )
	{
		m_chart = chart;
		m_host = host;
		m_view = view;
		m_params = params;
	}

	/** Prints the chart on one page, or previews it; fitToPage sizes it to the page's printable area. */
	public void filePrint( boolean preview, boolean fitToPage ) throws CellException
	{
		PageFormat page = new PageFormat();
		Printable printable = ( g, pf, i ) -> {
			if( i > 0 )
			{
				return Printable.NO_SUCH_PAGE;
			}
			printPage( (Graphics2D) g, pf, fitToPage );
			return Printable.PAGE_EXISTS;
		};
		BufferedImage screen = m_host == null ? null : m_host.getScreen();
		if( preview && screen != null )
		{
			Graphics2D g = screen.createGraphics();
			g.setColor( Color.GRAY );
			g.fillRect( 0, 0, screen.getWidth(), screen.getHeight() );
			double s = Math.min( screen.getWidth() / page.getWidth(), screen.getHeight() / page.getHeight() );
			g.scale( s, s );
			g.setColor( Color.WHITE );
			g.fillRect( 0, 0, (int) page.getWidth(), (int) page.getHeight() );
			printPage( g, page, fitToPage );
			g.dispose();
			return;
		}
		StreamPrintServiceFactory[] f = StreamPrintServiceFactory.lookupStreamPrintServiceFactories(
			DocFlavor.SERVICE_FORMATTED.PRINTABLE, "application/postscript" );
		if( preview || f.length == 0 || !(m_params instanceof OutputStream) )
		{
			// no image to preview on, or no printer to print to
			throw new NotAllowedException();
		}
		try
		{
			f[0].getPrintService( (OutputStream) m_params ).createPrintJob().print(
				new SimpleDoc( printable, DocFlavor.SERVICE_FORMATTED.PRINTABLE, null ), null );
		}
		catch( PrintException e )
		{
			CellException ce = new CellException();
			ce.initCause( e );
			throw ce;
		}
	}

	/** Draws the chart at the page's printable origin, at 72 units an inch. */
	private void printPage( Graphics2D g, PageFormat pf, boolean fitToPage )
	{
		ChartPainter p = new ChartPainter( m_chart, m_view );
		ChartPainter v = m_view.getPainter();
		p.setLayoutResolution( 72, 72 );
		p.setScale( v.getScale() );
		p.setBounds( (int) pf.getImageableX(), (int) pf.getImageableY(),
			fitToPage ? (int) pf.getImageableWidth() : v.width, fitToPage ? (int) pf.getImageableHeight() : v.height );
		p.draw( new Canvas( g, true ) );
	}
}
