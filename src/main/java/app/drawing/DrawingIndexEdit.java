package app.drawing;

import undo.CopyContext;
import undo.CopySource;
import undo.Copyable;
import undo.UndoTarget;
import undo.UndoableImpl;

/**
 * Undoable edit tied to one index of a shape array.
 */
/* package */ final class DrawingIndexEdit extends UndoableImpl
{
  private final int index; // index within the shape array
  private final ShapeArray shapeArray; // shape array the index belongs to

  
  /**
   * Registers the combined index with the shape array's preallocator.
   * @param idx index within the shape array
   * @param shapeArray the shape array we're working on
   */ 
	DrawingIndexEdit (int idx, ShapeArray shapeArray) {
    this.index = idx;
    this.shapeArray = shapeArray;
    // This reads shapeArray through getCombinedIndex, so both fields must be assigned before this
    // call.
    shapeArray.getPreallocator ().setCount (getCombinedIndex ());
  }


  // copy constructor used when the edit is copied for a context
  protected DrawingIndexEdit (DrawingIndexEdit from, CopyContext context) {
    super (from, context);
    this.index = from.index;
    shapeArray = (ShapeArray) from.shapeArray.getDstCopy (context);
  }


  @Override
  protected Copyable copyFor (CopyContext context) {
    return new DrawingIndexEdit (this, context);
  }
  
  @Override
  protected void restoreFrom (CopySource from, CopyContext context) {
    DrawingIndexEdit edit = (DrawingIndexEdit) from;
    super.restoreFrom (edit, context);
  }


  @Override
  protected boolean canApply (CopyContext context) {
    // The edit applies only to forward copies and always returns false when the context is an
    // undo.
    return ! context.isUndo ();
  }
  
  @Override
  protected UndoTarget getTarget (CopyContext context) {
    return ((SpidFactory)shapeArray.getSharedSpidFactory ().getDstCopy (context)).getUndoTarget();
  }
 

  // accessor ............................................................................

  // base spid in the high bits, index in the low 10 bits
  int getCombinedIndex () {
    // Worked example: base spid 3 and index 5 give 3 << 10 | 5 = 3077. The index must stay below
    // 1024, or it spills into the spid bits.
    return shapeArray.getBaseSpid () << 10 | index;
  }
  int getIndex () { return index; }
  ShapeArray getShapeArray () { return shapeArray; }


}
