package app.drawing;

import undo.Copyable;

/**
 * A copyable object in the drawing model that knows its drawing group.
 */
public interface UndoableDrawing extends Copyable {
  /**
   * Returns the drawing group this object belongs to.
   * @return the drawing group
   */
  ShapeContext getDrawingGroup ();
  
}
