package app.drawing;

/** The input controller of a drawing client's view. */
public interface ClientController
{
}
