package ui;

import app.drawing.ShapeContext;
import app.drawing.UndoableDrawing;
import events.UIEvent;

import java.awt.event.InputEvent;

/**
 * Takes the input of a model's views. Its parent (the host's adapter) sees each key and focus
 * event first. A mouse press or move sets the pointer and picks the mouser of the gesture under the
 * lock of the model's drawing group: a mouser set by overrideMouser first, else the one the
 * subclass picks. The mouser picked for a press takes it, then each move until the release, and
 * the release; a move with no press under way only picks.
 */
public class InputHandler extends InputAdapter
{
    private final InputAdapter m_parent;
    private final UndoableDrawing m_model;
    private final PointerAdapter m_pointer = new PointerAdapter();
    private UIEvent m_event;
    private Mouser m_override, m_mouser;
    /** The mouser of the press under way, or null. */
    private Mouser m_pressed;

    protected final DelegateMouserPicker downPicker = (adapter, mouser) -> adapter.pickDownMouser(mouser);
    protected final DelegateMouserPicker movePicker = (adapter, mouser) -> adapter.pickMoveMouser(mouser);
    /** The mouser of a move that only shows the cursor. */
    protected final Mouser cursorMouser = new Mouser();

    public InputHandler(InputAdapter parent, UndoableDrawing model)
    {
        m_parent = parent;
        m_model = model;
    }

    public boolean focusGained(UIEvent event)
    {
        m_event = event;
        return m_parent.focusGained(event);
    }

    public boolean keyPressed(UIEvent event, int key)
    {
        m_event = event;
        return m_parent.keyPressed(event, key);
    }

    public boolean keyReleased(UIEvent event, int key)
    {
        m_event = event;
        return m_parent.keyReleased(event, key);
    }

    public boolean keyTyped(UIEvent event, char c)
    {
        m_event = event;
        return m_parent.keyTyped(event, c);
    }

    public boolean mouseDown(UIEvent event)
    {
        return pick(event, true);
    }

    public boolean mouseMove(UIEvent event)
    {
        return m_pressed != null ? drag(event, false) : pick(event, false);
    }

    /** Ends the press under way: its mouser takes the release. */
    public boolean mouseUp(UIEvent event)
    {
        return m_pressed != null && drag(event, true);
    }

    private boolean pick(UIEvent event, boolean bDown)
    {
        m_event = event;
        m_pointer.set(event.x, event.y);
        Mouser[] mouser = new Mouser[1];
        ShapeContext group = m_model.getDrawingGroup();
        group.getLock();
        try {
            boolean bHandled = bDown ? pickDownMouser(mouser) : pickMoveMouser(mouser);
            m_mouser = bHandled ? mouser[0] : null;
            if (bDown) {
                m_pressed = m_mouser;
                if (bHandled)
                    m_pressed.down();
            }
            return bHandled;
        } finally {
            group.releaseLock();
        }
    }

    /** Hands a move of the pointer, or the release (bUp), to the mouser of the press. */
    private boolean drag(UIEvent event, boolean bUp)
    {
        m_event = event;
        m_pointer.set(event.x, event.y);
        Mouser mouser = m_pressed;
        if (bUp)
            m_pressed = null;
        ShapeContext group = m_model.getDrawingGroup();
        group.getLock();
        try {
            return bUp ? mouser.up() : mouser.move();
        } finally {
            group.releaseLock();
        }
    }

    /** The mouser of the last gesture, or null when none took it. */
    public Mouser getMouser()
    {
        return m_mouser;
    }

    /** Makes the mouser take the next gesture, whatever is under the pointer. */
    public void overrideMouser(Mouser mouser)
    {
        m_override = mouser;
    }

    protected boolean pickDownMouser(Mouser[] mouser)
    {
        return pickOverride(mouser);
    }

    protected boolean pickMoveMouser(Mouser[] mouser)
    {
        return pickOverride(mouser);
    }

    private boolean pickOverride(Mouser[] mouser)
    {
        if (m_override == null)
            return false;
        mouser[0] = m_override;
        m_override = null;
        return true;
    }

    /** Has the adapter (a form control's) pick the mouser through the picker. */
    public boolean pickDelegateMouser(DelegateMouserPicker picker, InputAdapter adapter, Mouser[] mouser)
    {
        return adapter != null && picker.pick(adapter, mouser);
    }

    public PointerAdapter getAdapter()
    {
        return m_pointer;
    }

    public boolean isControlDown()
    {
        return m_event != null && (m_event.modifiers & InputEvent.CTRL_DOWN_MASK) != 0;
    }

    public boolean isAltDown()
    {
        return m_event != null && (m_event.modifiers & InputEvent.ALT_DOWN_MASK) != 0;
    }
}
