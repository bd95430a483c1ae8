package app.drawing;

import format.BaseGraphics;
import format.Fill;
import format.Pen;
import format.RenderContext;

/**
 * This maintains an interface for obtaining a "graphics-like" API
 * for our drawing object model.
 */
public abstract class ShapeGraphics extends BaseGraphics {
  /**
   * The pen and fill objects stay owned by this class; the setters copy into them, so currentPen
   * and currentFill never point at an object the caller holds.
   */
  private GraphicsPen pen = new GraphicsPen();
  private GraphicsFill fill = new GraphicsFill();
  
  public abstract void drawImage (Picture image, RenderContext context);
  public abstract void drawShape (ShapePath shape, RenderContext context);
  public abstract void fillShape (ShapePath shape, RenderContext context);


  /**
   * Sets the pen (line) format for shape drawing.  All lines drawn
   * after this is called will follow the format given in the
   * argument.  If you subsequently modify the pen after setting it,
   * it is imperative you call this method again to after modifying
   * it. 
   */
  @Override
  public void setPen (Pen pen) {
    // Only GraphicsPen arguments are copied into the owned pen; any other Pen type goes to the
    // base class unchanged.
    if (pen instanceof GraphicsPen) {
      setPen ((GraphicsPen)pen);
    } else
      super.setPen (pen);
  }

  public void setPen (GraphicsPen pen) {
    // Because this is a copy, later changes to the caller's pen reach drawing only after setPen is
    // called again.
    this.pen.copy (pen);
    currentPen = this.pen;      
  }

  
  /**
   * Sets the fill format for drawn shapes, very much like
   * setPen for lines.
   */
  @Override
  public void setFill (Fill fill) {
    if (fill instanceof GraphicsFill)
      setFill ((GraphicsFill)fill);
    else
      super.setFill (fill);
  }
  
  /**
   * Follows the same copy-in rule as setPen.
   */
  public void setFill (GraphicsFill fill) {
    this.fill.copy (fill);
    currentFill = this.fill;
  }


}
