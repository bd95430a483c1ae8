/*
 * Routes keyboard, focus and pointer input to the shapes of a workbook's drawing. Each key event
 * goes first to the base handler. If that leaves it unhandled, an open textbox edit gets its turn,
 * then a single selected form control in private state, then selection-wide keys such as escape
 * and delete. On pointer down the mouser for the gesture is picked from a fixed priority chain,
 * while on pointer move only form controls and shape views are checked. The drawing mode set by
 * drawShape or drawFormControl is stored here and read back through the getters.
 */
package app.drawing;

import core.CopyInfo;
import core.Copyable;
import core.CopyableObject;

import controls.FormControlFactory;

import events.UIEvent;

import ui.InputAdapter;
import ui.InputHandler;
import ui.Mouser;
import ui.PointerAdapter;

import com.jxcell.CellException;

/**
 * Responsible for transferring input among shapes.
 */
public class ShapeInputHandler extends InputHandler implements ShapeEventListener
{
    /**
     * One mouser per gesture, each created in the constructor and given this handler.
     */
    transient ResizeMouser resizeMouser;
    transient RotateMouser rotateMouser;
    transient ShapeViewMouser shapeViewMouser;
    transient MoveMouser moveMouser;
    transient TextboxMouser textboxMouser;
    transient SelectMouser selectMouser;
    transient DrawShapeMouser drawShapeMouser;
    
    transient Workbook workbook;

    /**
     * -1 is the default mode, 1 draws the shape in drawingShape and 2 draws a form control from
     * formControlFactory; each of those two setters resets the other mode's value.
     */
    transient short drawingMode = -1;
    transient short drawingShape = -1;
    transient FormControlFactory formControlFactory = null;
    transient boolean selectionMode = false;

    public ShapeInputHandler(InputAdapter parent, Workbook workbook)
    {
        super(parent, workbook);
        this.workbook = workbook;

        resizeMouser = new ResizeMouser(this);
        rotateMouser = new RotateMouser(this);
        shapeViewMouser = new ShapeViewMouser(this);
        moveMouser = new MoveMouser(this);
        textboxMouser = new TextboxMouser(this);
        selectMouser = new SelectMouser(this);
        drawShapeMouser = new DrawShapeMouser(this);
    }

    /**
     * Changes the drawing mode to the default mode.
     */
    public void cancelDrawingMode()
    {
        // Leaves drawingShape and formControlFactory as they are; the getters ignore them once the
        // mode is -1.
        drawingMode = -1;
    }

    public void drawFormControl(FormControlFactory formControlFactory)
    {
        drawingMode = 2;
        this.formControlFactory = formControlFactory;
        drawingShape = -1;
    }
    public void drawShape(short shape)
    {
        drawingMode = 1;
        drawingShape = shape;
        this.formControlFactory = null;
    }

	/**
	 * Returns the client controller of the workbook.
	 */
	public ClientController getClientController()
	{
		return workbook.getClientController();
	}

    public FormControlFactory getDrawingModeFormControlFactory()
    {
        // Returns null outside mode 2, so a factory left behind by cancelDrawingMode is never
        // exposed.
        return drawingMode != 2 ? null : formControlFactory;
    }
    public short getDrawingModeShape()
    {
        // Returns -1 outside mode 1, for the same reason.
        return drawingMode != 1 ? -1 : drawingShape;
    }
    public short getDrawingModeType()
    {
        return drawingMode;
    }
    public boolean isSelectionMode()
    {
        return selectionMode;
    }
    
    public boolean focusGained(UIEvent event)
    {
    	boolean bHandled = super.focusGained(event);
    	if (!bHandled)
    	{
            // While a textbox is being edited, the focus event counts as handled.
            if (getClientController().isEditTextbox(event))
            {
                bHandled = true;
            }
    	}
        return bHandled;
    }

    public boolean keyPressed(UIEvent event, int key)
	{
		boolean bHandled = super.keyPressed(event, key);
		if (!bHandled)
		{
        	try
        	{
                if (getClientController().isEditTextbox(event))
        		{
    	            // Only escape is acted on while editing: the edit ends and the first selected
    	            // shape is then selected again on its own.
    	            switch(key)
    	            {
    	                // escape
    	                case 27:
    	                    getClientController().endEditTextbox(true);
                            Selection selection = workbook.getSelection();
                            selection.setSelection(selection.getSelection(0), (short) 0);
    	                    bHandled = true;
                            break;
    	            }
        		}
                else if (workbook.getSelection().getSelectionCount() > 0)
                {
                    // A single form control in private state gets the key first; escape and delete
                    // apply only if it declines.
                    InputAdapter controller = getSingleFormControl();
                    if (controller != null && controller.keyPressed(event,key))
                        bHandled = true;
                    else
            	        switch(key)
            	        {
            	            // escape
        	                case 27:
       	                    workbook.getSelection().clearSelection();
                            bHandled = true;
       	                break;

            	            // delete
            	            case 127:
                                workbook.deleteSelection();
                                bHandled = true;
            	                break;
            	        }
                }
        	}
        	catch (CellException ex)
        	{
        	    // A CellException from any of these steps leaves the key reported as unhandled.
        	    bHandled = false;
        	}
		}
		return bHandled;
	}

    public boolean keyReleased(UIEvent event, int key)
    {
        boolean bHandled = super.keyReleased(event, key);
        if (!bHandled)
        {
            if (workbook.getSelection().getSelectionCount() > 0)
            {
                // A key release is offered only to a single private-state form control.
                InputAdapter controller = getSingleFormControl();
                if (controller != null && controller.keyReleased(event,key))
                    bHandled = true;
            }
        }
        return bHandled;
    }
    public boolean keyTyped(UIEvent event, char c)
    {
        boolean bHandled = super.keyTyped(event, c);
        // Typing into an edited textbox is left to other handlers.
        if ((!bHandled) && (!getClientController().isEditTextbox(event)))
        {
            if (workbook.getSelection().getSelectionCount() > 0)
            {
                InputAdapter controller = getSingleFormControl();
                if (controller != null && controller.keyTyped(event,c))
                    bHandled = true;
                else
                {
                    // With a selection, a typed character without Control or Alt is reported
                    // handled even when no control takes it.
                    if (!isControlDown() && !isAltDown())
                        bHandled = true;
                }
            }
        }
        return bHandled;
    }
    public void setSelectionMode(boolean selectionMode)
    {
        this.selectionMode = selectionMode;
    }
    private InputAdapter getSingleFormControl()
    {
        // Returns a controller only when exactly one shape is selected and its live view is a form
        // control in private state; otherwise null.
        Selection selection = workbook.getSelection();
        if (selection.getSelectionCount() == 1)
        {
            Shape shape = selection.getSelection(0);
            Shape.WeakShapeViewRef ref = shape.getShapeViewRef();
            if (ref != null)
            {
                ShapeView shapeView = ref.getShapeView();
                if (shapeView != null && shapeView.isFormControl() && shapeView.isPrivateState())
                {
                    return shapeView.getController();
                }
            }
        }
        return null;
    }
    private final boolean hitFormControl(InputAdapter.DelegateMouserPicker picker, Mouser[] mouser)
    {
    	PointerAdapter currentAdapter = getAdapter();
   		int count = workbook.getSelection().getSelectionCount();
    	
    	boolean bControlSelected = false;
    	// A pointer outside every pane gives a negative pane, and then no control is hit.
    	int nPane = workbook.getPane(currentAdapter.getMouseX(), currentAdapter.getMouseY());
    	if (nPane >= 0)
    	{
    		boolean bSelectedControl = false;
    		Mouser savedMouser = mouser[0];
    		ShapeView shapeView = workbook.getPainter(nPane, 3).getFirstShapeView();
    		while (shapeView != null)
    		{
    			// Unselected controls are tried, but a selected one only when it is the single
    			// selection and in private state.
    			if (shapeView.isFormControl() && (!shapeView.isSelected() || (count == 1 && shapeView.isPrivateState())))
    			{
    				if (pickDelegateMouser(picker, shapeView.getController(), mouser))
    				{
    					bSelectedControl = true;
    					
    					// A control painted on top wins at once and ends the walk.
    					if (shapeView.isPaintOnTop())
    					{
    						bControlSelected = true;
    						break;
    					}
    				}
    			}
    			else if (shapeView.hit(getAdapter().getMouseX(), getAdapter().getMouseY()))
    			{
    				// A later non-control view under the pointer cancels an earlier control hit.
    				bSelectedControl = false;
    			}
    			shapeView = shapeView.getNext();
    		}

    		if (bSelectedControl)
    		{
    			bControlSelected = true;
    		}
    		else
    		{
    			// Without a control hit, the mouser slot is put back as it was before the walk,
    			// undoing any choice made while trying controls.
    			mouser[0] = savedMouser;
    		}
    	}
        return bControlSelected;
    }
	protected boolean pickDownMouser(Mouser[] mouser)
    {
        boolean bHandled = super.pickDownMouser(mouser);
        if (!bHandled)
        {
	        // When several mousers hit, the earlier one in this chain wins, so reordering changes
	        // which gesture starts; form controls are checked only after every selection gesture,
	        // and hitFormControl fills the slot itself.
	        bHandled = true;
	        
	        // the mousers are tried in order of priority
	        if (drawShapeMouser.hit())
	        {
	            mouser[0] = drawShapeMouser;
	        }
	        else if (resizeMouser.hit())
	        {
	            mouser[0] = resizeMouser;
	        }
	        else if (rotateMouser.hit())
			{
	        	mouser[0] = rotateMouser;
			}
	        else if (textboxMouser.hit())
	        {
	            mouser[0] = textboxMouser;
	        }
	        else if (moveMouser.hit())
	        {
	            mouser[0] = moveMouser;
	        }
	        else if (selectMouser.hit())
	        {
	            mouser[0] = selectMouser;
	        }
	        else if (hitFormControl(downPicker, mouser))
	        {}
	        else if (shapeViewMouser.hit())
	        {
	            mouser[0] = shapeViewMouser;
	        }
	        else
	            bHandled = false;
        }
        return bHandled;
    }
	
	protected boolean pickMoveMouser(Mouser[] mouser)
	{
	    boolean bHandled = super.pickMoveMouser(mouser);
        if (!bHandled)
        {
	        bHandled = true;
	        if (hitFormControl(movePicker, mouser))
	        {}
	        else if (shapeViewMouser.hit())
	        {
	            // On move, a shape view hit only sets cursorMouser, not shapeViewMouser.
	            mouser[0] = cursorMouser;
	        }
	        else
	            bHandled = false;
        }
        return bHandled;
	}
	
    /**
     * Called when a shape view is clicked; passes the click to the shape view mouser if it is hit.
     */
    public boolean userClick(ShapeView shapeView)
    {
    	// The click reaches shapeViewMouser only if it reports a hit, and the result of its down
    	// call is returned.
    	if (shapeViewMouser.hit())
        {
            overrideMouser(shapeViewMouser);
            return shapeViewMouser.down();    
        }
    	return false;
    }
	
    /**
     * Called when the pointer moves over a shape view, at coordinates relative to the view.
     */
    public void userMove(ShapeView shapeView, int x, int y)
    {
        // View-relative coordinates become pane coordinates by adding the view's rect origin: x of
        // 5 in a view whose left is 100 gives 105.
        int hitX = x + shapeView.getRC().left;
        int hitY = y + shapeView.getRC().top;
        shapeViewMouser.hitPoint.set(hitX, hitY);
        shapeViewMouser.pane = shapeView.getPainter().m_nPane;
        shapeViewMouser.shapeView = shapeView;
        shapeViewMouser.hitPending = true;
        overrideMouser(shapeViewMouser);
    }
    
    /**
     * The handler cannot be copied; both copy hooks throw.
     */
    protected CopyableObject createCopy(CopyInfo copyInfo)
    { throw new UnsupportedOperationException(); }
    
	protected void copyFrom(Copyable dst, CopyInfo copyInfo)
	{
		throw new UnsupportedOperationException();
	}
}
