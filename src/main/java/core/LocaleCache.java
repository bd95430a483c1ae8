package core;

import java.util.Iterator;
import java.util.LinkedList;

/** The most recently used locale objects, at most size of them. */
public class LocaleCache
{
    private final int m_nSize;
    private final LinkedList<LocaleObject> m_objects = new LinkedList<>();

    public LocaleCache(int size)
    {
        m_nSize = size;
    }

    /** The object of the class group (0 matches any) for lcid, or null; a hit becomes the newest. */
    public synchronized LocaleObject get(int classGroupId, int lcid)
    {
        for (Iterator<LocaleObject> it = m_objects.iterator(); it.hasNext();) {
            LocaleObject obj = it.next();
            if (obj.getLocaleId() == lcid && (classGroupId == 0 || obj.getClassGroupId() == classGroupId)) {
                it.remove();
                m_objects.addFirst(obj);
                return obj;
            }
        }
        return null;
    }

    public synchronized void add(LocaleObject obj)
    {
        m_objects.addFirst(obj);
        if (m_objects.size() > m_nSize)
            m_objects.removeLast();
    }
}
