package R;

import base.CloneContext;
import base.Replicable;

/**
 * One run of rows or columns, first..last, with uniform attributes. The runs of a RowColList are
 * doubly linked through next and prev.
 */
public class RowColEntry implements Cloneable, Replicable {
    int first, last;
    RowColEntry next, prev;
    /** Twips for rows; twips or 1/256 character widths for columns. */
    int size;
    byte level;
    /** useDefaultSize: the size follows the list default; sizeHidden: hidden by a zero size. */
    boolean sizeHidden, useDefaultSize, summary, hidden;
    StyleRef style;

    RowColEntry(final int last, final int size, final boolean sizeHidden, final StyleRef style) {
        this.last = last;
        this.size = size;
        this.sizeHidden = sizeHidden;
        this.style = style;
        useDefaultSize = true;
    }

    /** Returns 0 when all attributes are equal, ignoring the indexes and the links. */
    int compareAttributes(final RowColEntry o) {
        return size == o.size && useDefaultSize == o.useDefaultSize && sizeHidden == o.sizeHidden
                && hidden == o.hidden && level == o.level && summary == o.summary && style == o.style ? 0 : 1;
    }

    int getFirstRC() {
        return first;
    }

    int getLastRC() {
        return last;
    }

    /** A shallow copy, unlinked by the caller where needed. */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (final CloneNotSupportedException e) {
            throw new InternalError(e);
        }
    }

    /** A size below 0 keeps the current size. */
    void setSizeFlags(final int size, final boolean useDefaultSize, final boolean sizeHidden) {
        if (size >= 0) {
            this.size = size;
        }
        this.useDefaultSize = useDefaultSize;
        this.sizeHidden = sizeHidden;
    }

    void copy(final RowColEntry src, final CopyContext ctx) {
        first = src.first;
        last = src.last;
        size = src.size;
        level = src.level;
        sizeHidden = src.sizeHidden;
        useDefaultSize = src.useDefaultSize;
        summary = src.summary;
        hidden = src.hidden;
        style = src.style;
    }

    int getOutlineLevel() {
        return level;
    }

    /** Hidden, or of zero size. */
    boolean isHidden() {
        return hidden || sizeHidden || size == 0;
    }

    /** The layout size: 0 for a hidden run. */
    int getSize() {
        return isHidden() ? 0 : size;
    }

    StyleRef getFormat() {
        return style;
    }

    /** Copies the chain from this run on, so a list copy keeps every run. */
    @Override
    public Replicable newInstance(final CloneContext ctx) {
        final RowColEntry head = (RowColEntry) clone();
        head.prev = null;
        for (RowColEntry it = head; it.next != null; it = it.next) {
            it.next = (RowColEntry) it.next.clone();
            it.next.prev = it;
        }
        return head;
    }
}
