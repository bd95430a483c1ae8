package app.drawing;

import format.Fill;

/** A fill ShapeGraphics owns; setFill copies the caller's fill into it. */
public class GraphicsFill extends Fill
{
    public void copy(GraphicsFill from)
    {
        type = from.type;
        foreColor = from.foreColor;
        backColor = from.backColor;
        opacity = from.opacity;
    }
}
