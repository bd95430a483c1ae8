package app.drawing;

/** Where a top-level shape sits in its client (cells of a sheet, area of a chart); the client defines it. */
public interface ClientAnchor
{
}
