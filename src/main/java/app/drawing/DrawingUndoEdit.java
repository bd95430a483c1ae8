/*
 * Records undo and redo for changes to a drawing or its selection by holding a clone of the
 * drawing state made through a copy context. The public constructor picks the undoable object (the
 * drawing view's object, or else the workbook). It can narrow the edit to the active drawing and
 * to the selection, then takes the first clone. Each undo or redo clones the current state, copies
 * the previous clone back over the live object, and keeps the new clone for the next swap, so one
 * call serves both directions. Copy hints set before each clone and copy decide which drawings and
 * shapes are marked in the context.
 */
package app.drawing;

import edit.UndoableEdit;
import session.UndoClient;
import undo.BasicCopyContext;
import undo.CopyContext;

/**
 * Provides undo/redo for operations that affect the drawing and/or
 * selection by keeping a clone of the drawing state and swapping it in.
 */
public class DrawingUndoEdit implements UndoableEdit {
  /**
   * Obtained from the drawing group's client for this edit and released in die.
   */
  private UndoClient undoClient;
  private UndoableDrawing undoable;
  /**
   * Snapshot that is swapped with the live object on each undo or redo; it is null only until the
   * constructor's first refreshClone.
   */
  private UndoableDrawing clone;
  /**
   * When non-null, the edit is limited to this drawing: getDrawing returns it for any index,
   * getDrawingCount returns 1, and setCopyHints marks every other drawing.
   */
  private Drawing activeDrawing; 
  /**
   * Null means no shape-level hints. An empty array (the everything case) hints every shape of
   * unhinted drawings and then clears none.
   */
  private Shape[] selectionShapes; // selected shapes; their copy hints are cleared
  private String presentationName;

  public DrawingUndoEdit(Workbook wb, String presentationName, 
                 boolean activeDrawingOnly,
                 boolean setCopyHintsOnSelection, 
                 boolean everything) {
    this(presentationName);
    undoable = wb.drawingView.getUndoableObject();
    // Falls back to the workbook itself when the drawing view offers no undoable object.
    if (undoable == null)
      undoable = wb;
    undoClient = undoable.getDrawingGroup().m_client.getUndoClient(this);

    if (activeDrawingOnly) {
      activeDrawing = wb.drawingView.getActiveDrawing();      
    }
    // everything takes precedence over setCopyHintsOnSelection. The empty array still turns on
    // shape hinting in setCopyHints but exempts no shape.
    if (everything) {
      selectionShapes = new Shape[0];
    } else if (setCopyHintsOnSelection) {
      selectionShapes = wb.getSelection().getShapes();
    }
    // The first clone captures the state before the edit is performed.
    refreshClone();
  }

  DrawingUndoEdit(String presentationName) {
    this.presentationName = presentationName;
  }

  public void setSecondaryUndo(UndoableEdit secondary){
    // we never support secondary undo
  }

  public UndoableEdit getSecondaryUndo(){
    return null;
  }

  public String getPresentationName() {
    return presentationName;
  }

  public ShapeContext getDrawingGroup() {
    return undoable.getDrawingGroup();
  }

  public Drawing getDrawing(int index) {
    // The index is ignored while the edit is limited to the active drawing.
    if (activeDrawing != null)
      return activeDrawing;
    return undoable.getDrawingGroup().getDrawing(index);
  }

  public int getDrawingCount() {
    return (activeDrawing == null ? undoable.getDrawingGroup().getDrawingCount() : 1);
  }

  protected void setCopyHints(CopyContext context){
    int hint = context.getHint();
    // Drawings come from the clone when one exists, and otherwise from the live group.
    ShapeContext drawingGroup = (clone == null ? undoable.getDrawingGroup() : clone.getDrawingGroup());

    if (activeDrawing != null){
      for (int i = 0; i < drawingGroup.getDrawingCount(); i++){
        Drawing drawing = drawingGroup.getDrawing(i);
        // Each drawing or shape is first resolved to its undo reference in this context, if it has
        // one, so the hint lands on the object the context copies.
        Drawing undoRef = (Drawing) drawing.getUndoRef(context);
        if (undoRef != null)
          drawing = undoRef;
        // Every drawing except the active one gets the hint.
        if (drawing != activeDrawing)
          drawing.setCopyHint(hint);
      }
    }
    if (selectionShapes != null){
      for (int i = 0; i < drawingGroup.getDrawingCount(); i++){
        Drawing drawing = drawingGroup.getDrawing(i);
        Drawing undoRef = (Drawing) drawing.getUndoRef(context);
        if (undoRef == null)
          undoRef = drawing;
        if (undoRef.getCopyHint() != hint){ // nothing to do if this drawing is already set
          // Shapes are read from the group's drawing, not from its undo reference, but each shape
          // is then resolved to its own undo reference before it is hinted.
          for (int j = 0; j < drawing.getShapeCount(); j++){
            Shape shape = drawing.getShapeImpl(j);
            Shape undoRefShape = (Shape)shape.getUndoRef(context);
            if (undoRefShape != null)
              shape = undoRefShape;
            shape.setCopyHint(hint);
          }
        }
      }
      // clear the hints of the selection shapes
      for (int i = 0; i < selectionShapes.length; i++){
        // Runs after the drawing loop, so selected shapes end with hint 0 even when all shapes of
        // their drawing were just hinted; these shapes are not resolved to undo references.
        selectionShapes[i].setCopyHint(0);
      }
    }    
  }

  /**
   * Example: the clone holds state A and the live object holds B. newClone captures B, A is copied
   * back into the live object under the rollback flag, A's clone is disposed, and B becomes the
   * clone for the next call.
   */
  protected void refreshClone() {
    undoable.getDrawingGroup();

    BasicCopyContext context = new BasicCopyContext(ShapeContext.COPY_SUBSET);
    setCopyHints(context);
    UndoableDrawing newClone = (UndoableDrawing)undoable.clone(context);
    if (clone != null){
      // The rollback flag is set before the hints are recomputed, so both the second setCopyHints
      // pass and the copy see the rollback context.
      context.setUndoRollback();
      setCopyHints(context);
      undoable.copy(clone, context);
      clone.dispose();
    }
    clone = newClone;
  }

  public void die() { 
    if (undoClient != null)
      undoClient.die();
    // Disposes the current snapshot after releasing the undo client.
    if (clone != null)
      clone.dispose();
  }

  public void redo() {
    // The lock is released in finally, so a failing swap does not leave the drawing group locked.
    getDrawingGroup().getLock();
    try {
      refreshClone();
    } finally {
      getDrawingGroup().releaseLock();
    }
  }

  public void undo() {
    // Performs the same swap as redo; which direction it goes depends only on what the clone
    // currently holds.
    getDrawingGroup().getLock();
    try {
      refreshClone();
    } finally {
      getDrawingGroup().releaseLock();
    }
  }

  
  // STATIC FACTORY METHODS
 
  
  public static DrawingUndoEdit getInsDelShapeEdit (Workbook wb, int resId) {
    // Looks up the label in the drawing group's shape resources before delegating.
    return getInsDelShapeEdit (wb, ShapeResources.getResources (wb.getGroup ()).getString (resId));
  }
   
  public static DrawingUndoEdit getInsDelShapeEdit (Workbook wb, String label) {
  	// Active drawing only, with the empty selection array, so shapes in drawings not already
  	// hinted are all hinted and none is cleared.
  	return new DrawingUndoEdit (wb, label, true, true, true);
  }
  
  public static DrawingUndoEdit getPropertiesEdit (Workbook wb, int resId) {
  	return getPropertiesEdit(wb, ShapeResources.getResources (wb.getGroup ()).getString (resId));
  }
   
  public static DrawingUndoEdit getPropertiesEdit (Workbook wb, String label) {
    // Same scope as the insert/delete edit, but with the current selection, whose shapes get hint
    // 0 after the others are hinted.
    return new DrawingUndoEdit (wb, label, true, true, false);
  }
}
