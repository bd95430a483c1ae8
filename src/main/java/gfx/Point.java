package gfx;

/** A point in view pixels. */
public class Point
extends java.awt.Point
{
}
