/*
 * Six gradient styles; their ordinals follow this declaration order.
 */
package app.drawing;

/** Gradient styles. */
public enum EGradient
{
    Horizontal, Vertical, DiagonalUp, DiagonalDown, FromCorner, FromCenter
}
