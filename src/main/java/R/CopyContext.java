package R;

import java.util.ArrayDeque;

import core.CopyInfo;

/**
 * A copy operation as package R names it. getCopyInfo hands out pooled instances; release puts
 * them back.
 */
public class CopyContext extends CopyInfo {
    private static final ArrayDeque<CopyContext> s_pool = new ArrayDeque<>();

    public CopyContext() {
    }

    /** A cleared copy operation from the pool; the caller must release() it after the copy. */
    static synchronized CopyInfo getCopyInfo() {
        final CopyContext ctx = s_pool.poll();
        return ctx != null ? ctx : new CopyContext();
    }

    @Override
    public void release() {
        super.release();
        synchronized (CopyContext.class) {
            s_pool.push(this);
        }
    }
}
