package format;

/** What one drawing pass carries to the graphics (supplied by the caller that draws). */
public interface RenderContext
{
}
