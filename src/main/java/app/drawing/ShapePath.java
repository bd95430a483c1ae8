package app.drawing;

import java.awt.geom.Path2D;

/** The outline of a shape, in drawing coordinates. */
public class ShapePath extends Path2D.Double
{
}
