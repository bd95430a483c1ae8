package app.drawing;

import format.Pen;

/** A pen ShapeGraphics owns; setPen copies the caller's pen into it. */
public class GraphicsPen extends Pen
{
    public void copy(GraphicsPen from)
    {
        color = from.color;
        width = from.width;
    }
}
