package app.drawing;

import static app.drawing.OfficeArt.*;

import chart.Chart;
import chart.ChartAnchor;
import chart.ChartView;
import chart.ViewSource;
import geom.LongRect;
import view.ViewContainer;

import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * A chart in a 200x150 view whose drawing, read from OfficeArt bytes, holds the rectangles a
 * (20,30)-(60,50) and b (36,46)-(76,66) and the textbox t (100,60)-(140,80), each with a view
 * that the view asks of it as the view source; and the book's drawing facade over the view.
 */
class ChartBook implements ViewSource
{
    final R.Book book = new R.Book();
    final Chart chart = new Chart(book);
    final ChartView view = new ChartView(chart,
            new ViewContainer(book.getGroup(), new BufferedImage(200, 150, BufferedImage.TYPE_INT_RGB)));
    final Drawing drawing;
    final Shape a, b, t;
    final Workbook wb;

    ChartBook() throws Exception
    {
        view.setViewSource(this);
        view.setBounds(0, 0, 200, 150);
        EscherRecordReader reader = new EscherRecordReader(new Listener() {
            public ClientAnchor readClientAnchor(Object context, byte[] data, int index, int size)
            {
                ByteBuffer buf = ByteBuffer.wrap(data, index, size).order(ByteOrder.LITTLE_ENDIAN);
                return new ChartAnchor(buf.getInt(), buf.getInt(), buf.getInt(), buf.getInt());
            }
        });
        byte[] dgg = rec(0xF, 0, 0xF000, rec(0, 0, 0xF006, ints(0x404, 2, 4, 1, 1, 4)));
        reader.read(new ShapeContext(view.getGroup()), null, dgg, 0, dgg.length);
        byte[] patriarch = rec(0xF, 0, 0xF004, rec(1, 0, 0xF009, new byte[16]), rec(2, 0, 0xF00A, ints(1024, 5)));
        byte[] dg = rec(0xF, 0, 0xF002, rec(0, 1, 0xF008, ints(4, 1027)), rec(0xF, 0, 0xF003, patriarch,
                shape(1, 1025, 20, 30, 60, 50), shape(1, 1026, 36, 46, 76, 66), shape(202, 1027, 100, 60, 140, 80)));
        drawing = reader.readDrawing(null, chart, dg, 0, dg.length);
        a = drawing.getShapeImpl(0);
        b = drawing.getShapeImpl(1);
        t = drawing.getShapeImpl(2);
        view.layoutView();
        wb = new Workbook(view);
    }

    static byte[] shape(int type, int spid, int... anchor)
    {
        return rec(0xF, 0, 0xF004, rec(2, type, 0xF00A, ints(spid, 0xA00)), rec(0, 0, 0xF010, ints(anchor)));
    }

    /** The shape's rectangle in the view: left, top, right, bottom. */
    long[] rect(Shape sp)
    {
        LongRect r = new LongRect();
        wb.getClientPainter(3).getRect(sp.getClientAnchorReadOnly(), r);
        return new long[] {r.left, r.top, r.right, r.bottom};
    }

    /** The shapes of the views on the painter, bottom to top. */
    List<Shape> viewed()
    {
        List<Shape> shapes = new ArrayList<>();
        for (ShapeView v = wb.getClientPainter(3).getFirstShapeView(); v != null; v = v.getNext())
            shapes.add(v.m_shape);
        return shapes;
    }

    public DrawingView getDrawingView(ShapeContext dgg, ChartView v)
    {
        return null;
    }

    public boolean isDrawingClient()
    {
        return true;
    }

    /** A plain view of the shape on the view's painter. */
    public ShapeView createShapeView(DrawingObject obj, ViewContainer c)
    {
        return new ShapeView((Shape) obj, view.getClientPainter(3)) {};
    }
}
