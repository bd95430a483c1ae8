package gfx;

/** An open line through npoints points in xpoints and ypoints. */
public class Polyline
extends java.awt.Polygon
{
	public Polyline( int[] xs, int[] ys, int n )
	{
		super( xs, ys, n );
	}
}
