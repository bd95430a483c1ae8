package app.drawing;

import core.CopyInfo;
import core.DataRecord;
import core.DrawingException;
import core.InvalidArgumentException;
import core.OperationException;

import geom.LongPoint;
import geom.LongRect;

import ui.ClipboardFlavor;
import ui.ClipboardItem;

import com.jxcell.CellException;

public class ShapeClipboard extends DataRecord implements ClipboardItem
{
    private Drawing clipboardDrawing;

    public static final ClipboardFlavor eShapeFlavor = new ClipboardFlavor(ShapeClipboard.class);
    
	public ShapeClipboard(Workbook workbook)
	{
        // the clipboard keeps its own copy of the active drawing; the shapes it holds are
		// placed into the target drawing through the client painter when pasted.

		ShapeContext shapeContext = workbook.shapeContext;
        Drawing drawing = workbook.workbookDrawing.getActiveDrawing();
       
        CopyInfo copyInfo = new CopyInfo();
        shapeContext.m_client.makeDrawingClipboardInstance(drawing, copyInfo);
        clipboardDrawing = (Drawing) drawing.getDstCopy(copyInfo);
	}

	public ClipboardFlavor getDataFlavor() { return eShapeFlavor; }
	
	/**
	 * Copies the selected shapes into this clipboard and deletes them from the active drawing.
	 * Throws if nothing is selected.
	 */
	public void cut(Workbook workbook) throws CellException
	{
		cutOrCopy(workbook, true);
	}
	
	/**
     * Copies the selected shapes into this clipboard.
     * Throws if nothing is selected.
     */
    public void copy(Workbook workbook) throws CellException
    {
    	cutOrCopy(workbook, false);
    }
    
	/**
	 * Adds copies of the shapes that this clipboard currently holds to the active drawing and
	 * selects them.
	 * Uses as a base point the upper/left-most extent of any of the selected shapes currently
	 * in the workbook.
	 */
    public void paste(Workbook workbook) throws OperationException
    {
        LongPoint offset = computePasteOffset(workbook);
        
        ClientPainter clientPainter = workbook.getClientPainter(3);
        WorkbookDrawing workbookDrawing = workbook.workbookDrawing;
        Selection selection = workbook.getSelection();
        Drawing drawing = workbookDrawing.getActiveDrawing();
        // paste the shapes; the first one replaces the selection, the others are added to it.
        for (int i = 0; i < clipboardDrawing.getShapeCount(); i++)
        {
            // get a clone with a new shape, sharing the main props
            Shape oldShape = clipboardDrawing.getShapeImpl(i);
            Shape shape = (Shape) oldShape.clone(CopyUtil.getCopyInfo(clipboardDrawing, drawing));
            // change the shape
            LongRect shapeRect = oldShape.bounds;
            shapeRect.offset(offset.x, offset.y);
            ClientAnchor clientAnchor = clientPainter.getClientAnchor(
                    shape.getClientAnchor(false),
                    shapeRect.left,
                    shapeRect.top,
                    shapeRect.right,
                    shapeRect.bottom);
            shape.initClientAnchor(clientAnchor);
            shape.releaseClientAnchor(false);
            
            drawing.addShape(shape);
            if (i == 0)
                selection.setSelection(shape, (short) 0);
            else
                selection.addSelection(shape, (short) 0);
        }
        drawing.invalidateObjLayout();
    }
	
	public static void pasteImage(Workbook workbook, byte[] imageData) throws OperationException, InvalidArgumentException
	{
        ClientPainter clientPainter = workbook.getClientPainter(workbook.workbookDrawing.getActivePane());
        java.awt.Dimension size = Image.getPixelSize(imageData);
        ClientAnchor clientAnchor = clientPainter.getClientAnchor(null, 0, 0, size.width, size.height);
        Drawing drawing = workbook.workbookDrawing.getActiveDrawing();
        Shape shape = drawing.addPicture(imageData, clientAnchor);
        Selection selection = workbook.getSelection();
        selection.setSelection(shape, (short) 0);
	}

	/**
	 * Computes the offset by which the shapes of this clipboard are moved when pasted.
	 * With a selection, the base point is the upper left corner of the selected shapes, moved
	 * on until it no longer meets the corner of any shape in the drawing; otherwise it is the
	 * upper left corner of the current rect.
	 */
	private LongPoint computePasteOffset(Workbook workbook)
	{
        LongPoint toReturn = new LongPoint(Long.MAX_VALUE, Long.MAX_VALUE);
        
        ClientPainter clientPainter = workbook.getClientPainter(3);
        
        // 1) amass statistics on the active selection
        // 2) scootch up to the upper left corner of any selected shapes
        
        LongRect shapeRect = new LongRect();
        
        Selection selection = workbook.getSelection();
        if (workbook.getSelection().getSelectionCount() > 0)
        {
            for (int i = 0; i < selection.getSelectionCount(); i++)
            {
                ClientAnchor clientAnchor = selection.getSelection(i).getClientAnchorReadOnly();
                clientPainter.getRect(clientAnchor, shapeRect);
                toReturn.x = Math.min(toReturn.x, shapeRect.left);
                toReturn.y = Math.min(toReturn.y, shapeRect.top);
            }
            Drawing drawing = workbook.workbookDrawing.getActiveDrawing();
            boolean bInset = true;
            while (bInset)
            {
                bInset = false;
                // if we will collide with any shapes, offset the curent bbox
                toReturn.offset(16L,16L);
                
                for (int i = drawing.getShapeCount(); i-- > 0; )
                {
                    Shape shape = drawing.getShapeImpl(i);
                    ClientAnchor clientAnchor = shape.getClientAnchorReadOnly();
                    clientPainter.getRect(clientAnchor, shapeRect);
                    if (shapeRect.left == toReturn.x && shapeRect.top == toReturn.y)
                    {
                        bInset = true;
                        break;
                    }
                }
            }
        }
        else
        {
        	workbook.getClientPainter(3).getCurrentRect(shapeRect);
        	toReturn.set(shapeRect.left, shapeRect.top);
        }

        // 3) include the offsets as if the user was moving the shapes.
        long x = Long.MAX_VALUE;
        long y = Long.MAX_VALUE;
        
        for (int i = 0; i < clipboardDrawing.getShapeCount(); i++)
        {
            Shape shape = clipboardDrawing.getShapeImpl(i);
            x =  Math.min(x, shape.bounds.left);
            y =  Math.min(y, shape.bounds.top);
        }
        toReturn.offset(-x, -y);
        return toReturn;
	}
	
	/**
	 * Copies (or cuts) the shapes in the selection into the clipboard, storing the bounds of
	 * each copy. A cut empties the selection.
	 */
	private void cutOrCopy(Workbook workbook, boolean bCut) throws CellException
	{
        Drawing drawing = workbook.workbookDrawing.getActiveDrawing();
        Selection selection = workbook.getSelection();
        int count = selection.getSelectionCount();
        if (count == 0)
            throw new DrawingException();
		for (; count-- > 0; )
        {
            Shape shape = selection.getSelection(count);
            Shape clone = (Shape) shape.clone(CopyUtil.getCopyInfo(drawing, clipboardDrawing));
            clone.bounds = new LongRect();
            workbook.getClientPainter(3).getRect(shape.getClientAnchorReadOnly(), clone.bounds);
            clipboardDrawing.addShape(clone);
            if (bCut)
                drawing.deleteShape(shape);
        }
		if (bCut)
			selection.clearSelection();
	}
}
