package core;

/** A property object held by a parent, which is told whenever one of its properties becomes defined. */
public abstract class NestedPropertyObject extends PropertyObject
{
    /** The owner of a nested property object. */
    public interface PropertyParent
    {
        void propertyDefined(NestedPropertyObject child, PropertyObject.EProperty prop);
    }

    private final PropertyParent m_parent;

    protected NestedPropertyObject(PropertyParent parent)
    {
        m_parent = parent;
    }

    public void setDefineProp(PropertyObject.EProperty prop, boolean defined)
    {
        boolean was = isDefineProp(prop);
        super.setDefineProp(prop, defined);
        if (defined && !was && m_parent != null)
            m_parent.propertyDefined(this, prop);
    }
}
