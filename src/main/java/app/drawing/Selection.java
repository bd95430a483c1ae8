package app.drawing;

import core.ObjectList;

/** The selected shapes of a drawing: the kind of selection, the primary shape and all items. */
public class Selection
{
    public short kind;
    public Shape primary;
    public final ObjectList items = new ObjectList(Shape.class);
    public boolean changed;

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
    }
}
