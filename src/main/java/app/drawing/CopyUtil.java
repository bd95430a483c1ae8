package app.drawing;

import core.CopyInfo;
import core.CopyableObject;

/** Array and object copies of the drawing model through one copy operation. */
final class CopyUtil
{
    private CopyUtil()
    {
    }

    /** Fills dst with the copies of src's spids (made now, their state copied later by copy). */
    static void preallocateForCopy(Spid[] src, Spid[] dst, CopyInfo copyInfo)
    {
        for (int i = 0; i < src.length; i++)
            dst[i] = (Spid) getDstCopy(src[i], copyInfo);
    }

    /** Copies each spid of src into dst; an empty dst slot gets the spid's copy, a null src is skipped. */
    static void copy(Spid[] src, Spid[] dst, CopyInfo copyInfo)
    {
        for (int i = 0; i < src.length; i++) {
            if (src[i] == null)
                continue;
            if (dst[i] == null)
                dst[i] = (Spid) src[i].getDstCopy(copyInfo);
            else
                dst[i].copy(src[i], copyInfo);
        }
    }

    /** The copy of a copyable object in the operation; null stays null. */
    static Object getDstCopy(Object src, CopyInfo copyInfo)
    {
        return src == null ? null : ((CopyableObject) src).getDstCopy(copyInfo);
    }
}
