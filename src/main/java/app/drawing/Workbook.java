package app.drawing;

import com.jxcell.CellException;
import core.DrawingException;
import core.LocaleGroup;
import edit.UndoableEdit;
import session.UndoClient;
import undo.CopyContext;
import undo.CopySource;

import java.util.ArrayList;

/**
 * The book's drawing facade: it holds the drawing group, whose client it is, and the current
 * drawing client, to which it hands the selection, painter, pane and controller calls. Its copy
 * (clone) is the snapshot a drawing edit keeps: each drawing of the group saved (or shared, by
 * its copy hint) and the selected shapes; copy restores a snapshot.
 */
public class Workbook implements UndoableDrawing
{
    final ShapeContext shapeContext;
    /** The current drawing client; workbookDrawing names the same client. */
    final DrawingClient drawingView;
    final WorkbookDrawing workbookDrawing;
    /** The live drawing edits, which keep snapshots until they die. */
    private final ArrayList<UndoableEdit> m_edits = new ArrayList<>();
    /** In a snapshot: the group's drawings as saved, and the selection. */
    private Drawing[] m_drawings;
    private Shape[] m_selected;
    private short m_selectionKind;

    /** The facade of the client's drawing group, whose client it becomes. */
    public Workbook(DrawingClient client)
    {
        shapeContext = client.getActiveDrawing().m_dgg;
        drawingView = client;
        workbookDrawing = client;
        shapeContext.m_client = this;
    }

    private Workbook(Workbook from, CopyContext copyContext)
    {
        shapeContext = from.shapeContext;
        drawingView = from.drawingView;
        workbookDrawing = from.workbookDrawing;
        copyContext.putCopy(from, this);
        m_drawings = new Drawing[shapeContext.getDrawingCount()];
        for (int i = 0; i < m_drawings.length; i++)
            m_drawings[i] = (Drawing) shapeContext.getDrawing(i).getDstCopy(copyContext);
        m_selected = from.getSelection().getShapes();
        m_selectionKind = from.getSelection().kind;
    }

    public LocaleGroup getGroup()
    {
        return shapeContext.getGroup();
    }

    public ShapeContext getDrawingGroup()
    {
        return shapeContext;
    }

    public Selection getSelection()
    {
        return drawingView.getDrawingSelection();
    }

    public ClientPainter getClientPainter(int pane)
    {
        return drawingView.getClientPainter(pane);
    }

    /** The painter of the pane, or of fallbackPane when pane is none (-1). */
    public ClientPainter getPainter(int pane, int fallbackPane)
    {
        return drawingView.getClientPainter(pane < 0 ? fallbackPane : pane);
    }

    public ClientController getClientController()
    {
        return drawingView.getClientController();
    }

    /** The pane under (x,y), -1 for none. */
    public int getPane(int x, int y)
    {
        return drawingView.getPane(x, y);
    }

    /** Deletes the selected shapes from the active drawing; nothing selected is a DrawingException. */
    public void deleteSelection() throws CellException
    {
        Selection selection = getSelection();
        if (selection.getSelectionCount() == 0)
            throw new DrawingException();
        Drawing drawing = workbookDrawing.getActiveDrawing();
        for (Shape sp : selection.getShapes())
            drawing.deleteShape(sp);
        selection.clearSelection();
        drawing.invalidateObjLayout();
    }

    //--------------------------------------------------------------------------------------------
    // the drawing group's client

    /** The newest live drawing edit (that of the last change), or null when there is none. */
    public UndoableEdit getLastEdit()
    {
        return m_edits.isEmpty() ? null : m_edits.get(m_edits.size() - 1);
    }

    /** Keeps the edit among the live ones until the returned client's die. */
    public UndoClient getUndoClient(UndoableEdit edit)
    {
        return new UndoClient(m_edits, edit);
    }

    /** Makes an empty drawing for the clipboard and registers it as src's copy in the operation. */
    public void makeDrawingClipboardInstance(Drawing src, core.CopyInfo copyInfo)
    {
        Drawing clip = new Drawing(new ShapeContext(getGroup()), src.m_dgid, null);
        clip.addShape(new ShapeGroup(clip, clip.getHandleFactory().createSpid(), null));
        copyInfo.putCopy(src, clip);
    }

    //--------------------------------------------------------------------------------------------
    // undo.Copyable

    /** A snapshot of the drawing state. */
    public Object clone(CopyContext copyContext)
    {
        return new Workbook(this, copyContext);
    }

    /** Restores the drawing state from the snapshot from. */
    public void copy(CopySource from, CopyContext copyContext)
    {
        Workbook snapshot = (Workbook) from;
        copyContext.putCopy(from, this);
        for (int i = 0; i < snapshot.m_drawings.length; i++) {
            Drawing drawing = shapeContext.getDrawing(i);
            if (snapshot.m_drawings[i] != drawing) {
                drawing.copy(snapshot.m_drawings[i], copyContext);
                drawing.invalidateObjLayout();
            }
        }
        Selection selection = getSelection();
        selection.clearSelection();
        for (Shape sp : snapshot.m_selected)
            selection.addSelection(sp, snapshot.m_selectionKind);
    }

    /** A snapshot gives up its saved state; the live facade has its edits die. */
    public void dispose()
    {
        m_drawings = null;
        m_selected = null;
        for (UndoableEdit edit : new ArrayList<>(m_edits))
            edit.die();
    }
}
