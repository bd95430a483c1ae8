package core;

import java.util.ArrayList;
import java.util.Collections;

/** A list of items of one class, in insertion order or, once sorted, in a comparator's order. */
public class ItemList
{
    private final Class<?> m_itemClass;
    private final ArrayList<Object> m_items = new ArrayList<>();
    private boolean m_bSorted, m_bDuplicates;
    private ItemComparator m_comparator;

    public ItemList(Class<?> itemClass)
    {
        m_itemClass = itemClass;
    }

    /** Keeps the items sorted by comparator; without duplicates, adding an equal item does nothing. */
    public void setSorted(boolean sorted, boolean duplicates, ItemComparator comparator)
    {
        m_bSorted = sorted;
        m_bDuplicates = duplicates;
        m_comparator = comparator;
        if (sorted)
            m_items.sort(comparator);
    }

    /** The index of an item equal to item, or -1. */
    public int findItem(Object item)
    {
        if (!m_itemClass.isInstance(item))
            return -1;
        if (!m_bSorted)
            return m_items.indexOf(item);
        int index = Collections.binarySearch(m_items, item, m_comparator);
        return index < 0 ? -1 : index;
    }

    public void addItem(Object item)
    {
        m_itemClass.cast(item);
        if (!m_bSorted) {
            m_items.add(item);
            return;
        }
        int index = Collections.binarySearch(m_items, item, m_comparator);
        if (index < 0)
            m_items.add(-index - 1, item);
        else if (m_bDuplicates)
            m_items.add(index, item);
    }

    public int getSize()
    {
        return m_items.size();
    }

    public Object getItem(int index)
    {
        return m_items.get(index);
    }
}
