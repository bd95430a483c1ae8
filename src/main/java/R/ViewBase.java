package R;

import core.CopyInfo;
import core.CopyableObject;

/** Base of the views of a sheet. */
public abstract class ViewBase extends CopyableObject {
    ViewBase() {
    }

    /** Copy constructor; the base holds no state, the subclass copies its own. */
    protected ViewBase(final ViewBase src, final CopyInfo copyInfo) {
    }

    abstract int getSerialNumber();

    abstract void resetSelection();
}
