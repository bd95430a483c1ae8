package gfx;

/** A closed outline: npoints vertices in xpoints and ypoints. */
public class Polygon
extends java.awt.Polygon
{
	public Polygon( int[] xs, int[] ys, int n )
	{
		super( xs, ys, n );
	}
}
