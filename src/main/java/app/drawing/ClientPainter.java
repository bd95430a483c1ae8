package app.drawing;

/** The painter of a drawing client's pane; its bounds are the pane's client area. */
public abstract class ClientPainter
extends gfx.Rectangle
{
}
