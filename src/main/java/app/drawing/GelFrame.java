package app.drawing;

/** The fill and line properties of a frame outside a drawing (a chart area, a comment box). */
public class GelFrame extends PropertyTable
{
}
