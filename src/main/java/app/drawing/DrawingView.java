package app.drawing;

/** The host's view of a drawing's shapes in a drawing client. */
public interface DrawingView
{
}
