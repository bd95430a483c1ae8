package app.drawing;

import core.ObjectList;

/** The selected shapes of a drawing: the kind of selection, the primary shape and all items. */
public class Selection
{
    public short kind;
    public Shape primary;
    public final ObjectList items = new ObjectList(Shape.class);
    public boolean changed;
    /** Told of each change (the chart's SelectionInfo); null when no one listens. */
    private final SelectionOwner m_owner;

    public Selection()
    {
        this(null);
    }

    public Selection(SelectionOwner owner)
    {
        m_owner = owner;
    }

    public Shape[] getShapes()
    {
        Shape[] shapes = new Shape[items.getSize()];
        for (int i = 0; i < shapes.length; i++)
            shapes[i] = (Shape) items.getObject(i);
        return shapes;
    }

    /** Selects only the shape. */
    public void setSelection(Shape sp, short kind)
    {
        items.clear();
        primary = null;
        addSelection(sp, kind);
    }

    public void addSelection(Shape sp, short kind)
    {
        this.kind = kind;
        items.add(sp);
        if (primary == null)
            primary = sp;
        changed = true;
        if (m_owner != null)
            m_owner.drawingSelectionChanged();
    }

    public int getSelectionCount()
    {
        return items.getSize();
    }

    public Shape getSelection(int i)
    {
        return (Shape) items.getObject(i);
    }

    public void clearSelection()
    {
        items.clear();
        primary = null;
        kind = 0;
        changed = true;
        if (m_owner != null)
            m_owner.drawingSelectionChanged();
    }
}
