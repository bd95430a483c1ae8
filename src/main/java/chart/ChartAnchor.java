package chart;

/** Where a shape of the chart's drawing sits: its edges in the chart's layout units. */
public class ChartAnchor
implements app.drawing.ClientAnchor
{
	public double left, top, right, bottom;

	public ChartAnchor( double left, double top, double right, double bottom )
	{
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}
}
