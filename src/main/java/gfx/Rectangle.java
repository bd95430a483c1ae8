package gfx;

/**
 * A rectangle in view pixels. Equality is by value and accepts subclasses, so a ChartPainter (which
 * is a Rectangle) compares equal to a plain copy of its bounds.
 */
public class Rectangle
extends java.awt.Rectangle
{
	public Rectangle()
	{
	}

	public Rectangle( int x, int y, int w, int h )
	{
		super( x, y, w, h );
	}

	public int right()
	{
		return x + width;
	}

	public int bottom()
	{
		return y + height;
	}

	public int midX()
	{
		return x + width / 2;
	}

	public int midY()
	{
		return y + height / 2;
	}
}
