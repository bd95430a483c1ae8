package undo;

/** A property object of the undo copy family: its copy carries the defined properties. */
public abstract class PropertyObject extends core.PropertyObject implements Copyable
{
    public abstract Copyable newInstance(CopyContext context);

    public Object clone(CopyContext context)
    {
        Copyable copy = newInstance(context);
        context.putCopy(this, copy);
        copy.copy(this, context);
        return copy;
    }

    public void copy(CopySource from, CopyContext context)
    {
        m_defined = ((PropertyObject) from).m_defined;
    }

    /** Leaves every property undefined. */
    public void dispose()
    {
        m_defined = 0;
    }
}
