package app.drawing;

/** The view of a shape in a drawing client. */
public abstract class ShapeView
{
}
