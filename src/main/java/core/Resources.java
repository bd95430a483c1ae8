package core;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The localized strings of one class group for one UI locale. Resource ids are a base plus the
 * string's index.
 */
public abstract class Resources implements LocaleObject
{
    /** Marks resources that follow the UI locale. */
    public interface UIClassGroup
    {
    }

    /** Makes the localized variant of a resources class. */
    public static final class ResourceLoader
    {
        private ResourceLoader()
        {
        }

        /** An instance of the class named like cls plus "_" and the locale id in hex (as 0407). */
        public static Object createLocalizedInstance(Class<?> cls, int lcid) throws Exception
        {
            String name = cls.getName() + "_" + String.format("%04x", lcid);
            return Class.forName(name, true, cls.getClassLoader()).getDeclaredConstructor().newInstance();
        }
    }

    private static final AtomicInteger s_nextId = new AtomicInteger(1);

    private final int m_nClassGroupId;
    protected int m_lcidUI;

    protected Resources(int classGroupId)
    {
        m_nClassGroupId = classGroupId;
    }

    /** A new class group id, one per resources class. */
    protected static int computeLocalizedInstanceId()
    {
        return s_nextId.getAndIncrement();
    }

    public int getClassGroupId()
    {
        return m_nClassGroupId;
    }

    public int getLocaleId()
    {
        return m_lcidUI;
    }

    /** The index of the resource id above base, or -1 below it. */
    protected int getResourceIndex(int id, int base)
    {
        return id >= base ? id - base : -1;
    }

    public abstract String getResourceData(int id);

    public String getString(int id)
    {
        return getResourceData(id);
    }
}
