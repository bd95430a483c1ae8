package R;

import java.util.IdentityHashMap;

/** Maps formats of one set to those of another, and back (remapStyles, remapStylesReverse). */
public class StyleMapper {
    private final IdentityHashMap<StyleRef, StyleRef> m_map = new IdentityHashMap<>();
    private final IdentityHashMap<StyleRef, StyleRef> m_reverse = new IdentityHashMap<>();

    public void add(final StyleRef from, final StyleRef to) {
        m_map.put(from, to);
        m_reverse.put(to, from);
    }

    /** The format that style maps to; an unmapped format stays. */
    public StyleRef map(final StyleRef style) {
        return m_map.getOrDefault(style, style);
    }

    public StyleRef reverseMap(final StyleRef style) {
        return m_reverse.getOrDefault(style, style);
    }
}
