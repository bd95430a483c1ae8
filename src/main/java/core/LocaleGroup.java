package core;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The group that the books and views of one set share: their locales (as Windows locale ids) and
 * the group lock that views and the drawing group take while they work on the set.
 */
public class LocaleGroup implements LocaleContext
{
    private final LocaleCache m_locales = new LocaleCache(64);
    private final ReentrantLock m_lock = new ReentrantLock();
    private int m_nUILocale;
    private int m_nFormatLocale;

    public LocaleGroup(int uiLocale, int formatLocale)
    {
        m_nUILocale = uiLocale;
        m_nFormatLocale = formatLocale;
    }

    public int getUILocale()
    {
        return m_nUILocale;
    }

    public int getFormatLocale()
    {
        return m_nFormatLocale;
    }

    /**
     * The notation of numbers and lists: with flag 0x20000000 the invariant (en-US) one that
     * formulas are exchanged in, otherwise the format locale's.
     */
    public LocaleInfo getBasicLocaleInfo(int flags)
    {
        return new LocaleInfo(LocaleInfo.toLocale((flags & 0x20000000) != 0 ? 0x409 : m_nFormatLocale));
    }

    /** Takes the group lock; calls nest, each must be paired with releaseLock. */
    public void getLock()
    {
        m_lock.lock();
    }

    public void releaseLock()
    {
        m_lock.unlock();
    }

    /** The locale object kept in the group for lcid, else for lcidFallback (when not 0). */
    public LocaleObject getLocaleObj(int classGroupId, int lcidFallback, int lcid)
    {
        LocaleObject obj = m_locales.get(classGroupId, lcid);
        return obj != null || lcidFallback == 0 ? obj : m_locales.get(classGroupId, lcidFallback);
    }

    public void addLocaleObj(LocaleObject obj)
    {
        m_locales.add(obj);
    }
}
