package app.drawing;

import core.FormatException;
import core.ReadStream;

/** The owner of a drawing (a sheet or a chart): it creates the drawing the reader fills. */
public interface DrawingHost
{
    Drawing createDrawing(ShapeContext dgg, int dgid, ReadStream rs) throws FormatException;
}
