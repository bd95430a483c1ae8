package core;

import java.util.ArrayList;

/**
 * An indexed list of objects of one class. A copy copies each valid copyable item through the
 * same operation and shares the others.
 */
public class ObjectList extends CopyableObject
{
    private final Class<?> m_itemClass;
    private final ArrayList<Object> m_items = new ArrayList<>();

    public ObjectList(Class<?> itemClass)
    {
        m_itemClass = itemClass;
    }

    protected CopyableObject createEmpty(CopyInfo copyInfo)
    {
        return new ObjectList(m_itemClass);
    }

    protected final CopyableObject createCopy(CopyInfo copyInfo)
    {
        return createEmpty(copyInfo);
    }

    protected void copyState(Copyable src, CopyInfo copyInfo)
    {
        super.copyState(src, copyInfo);
        for (Object item : ((ObjectList) src).m_items) {
            boolean copy = item instanceof CopyableObject && !isInvalidItem((CopyableObject) item);
            m_items.add(copy ? ((CopyableObject) item).getDstCopy(copyInfo) : item);
        }
    }

    /** True for an item that is not copied with the list (null here). */
    protected boolean isInvalidItem(CopyableObject item)
    {
        return item == null;
    }

    public Object getObject(int i)
    {
        return m_items.get(i);
    }

    public int getSize()
    {
        return m_items.size();
    }

    public void add(Object item)
    {
        m_items.add(m_itemClass.cast(item));
    }

    public void delete(int from, int count)
    {
        m_items.subList(from, from + count).clear();
    }

    /** Makes room for count more items. */
    public void preAllocate(int count)
    {
        m_items.ensureCapacity(m_items.size() + count);
    }

    /** The index of an item equal to item, appending item when there is none. */
    public int makeNewIndex(Object item)
    {
        int index = m_items.indexOf(item);
        if (index < 0) {
            add(item);
            index = m_items.size() - 1;
        }
        return index;
    }

    public void clear()
    {
        m_items.clear();
    }
}
