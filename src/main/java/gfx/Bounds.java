package gfx;

/** Bounds given as origin and size. */
public class Bounds
extends Rectangle
{
	public void set( int x, int y, int w, int h )
	{
		setBounds( x, y, w, h );
	}
}
