package R;

import core.CopyInfo;
import core.CopyableObject;

/** Copy helpers shared by the copyable families. */
public class CopyUtil {
    protected CopyUtil() {
    }

    /**
     * Copies src[i] into dst[i] for every slot. An empty destination slot gets the source's copy
     * in the running operation; a null source leaves its slot alone.
     */
    public static void copy(final CopyableObject[] src, final CopyableObject[] dst, final CopyInfo copyInfo) {
        for (int ii = 0; ii < src.length; ii++) {
            if (src[ii] == null) {
                continue;
            }
            if (dst[ii] == null) {
                dst[ii] = (CopyableObject) src[ii].getDstCopy(copyInfo);
            } else {
                dst[ii].copy(src[ii], copyInfo);
            }
        }
    }
}
