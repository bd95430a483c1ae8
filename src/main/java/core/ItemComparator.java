package core;

import java.util.Comparator;
import java.util.Iterator;

/**
 * Orders values as a sort does: by type (empty, numbers, text, logicals, errors), then numbers by
 * value and text in the group's locale order, ignoring case. Sequences of values (an Iterable,
 * such as a record) are ordered value by value.
 */
public class ItemComparator implements Comparator<Object>
{
    private final TextComparator m_text;

    public ItemComparator(LocaleGroup group)
    {
        m_text = Comparators.getStringComparator(null, group.getFormatLocale(), group.getUILocale());
    }

    @Override
    public int compare(Object o1, Object o2)
    {
        if (o1 instanceof Iterable) {
            Iterator<?> i1 = ((Iterable<?>) o1).iterator(), i2 = ((Iterable<?>) o2).iterator();
            while (i1.hasNext() && i2.hasNext()) {
                int order = compare(i1.next(), i2.next());
                if (order != 0)
                    return order;
            }
            return Boolean.compare(i1.hasNext(), i2.hasNext());
        }
        Variant a = (Variant) o1, b = (Variant) o2;
        if (a.getType() != b.getType())
            return Integer.compare(a.getType(), b.getType());
        return a.isText() ? m_text.compare(a.m_text, b.m_text) : Double.compare(a.m_nNumber, b.m_nNumber);
    }
}
