package app.drawing;

/** The host window that holds a drawing client's view. */
public interface ViewHolder
{
}
