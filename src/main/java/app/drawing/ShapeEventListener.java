package app.drawing;

/** Marks objects that take part in a drawing's shape events (the reader, the input handler). */
public interface ShapeEventListener
{
}
