package app.drawing;

/** An object of a drawing that a shape view shows. */
public interface DrawingObject
{
}
