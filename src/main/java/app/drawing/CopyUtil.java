package app.drawing;

import core.CopyInfo;
import core.CopyableObject;

/** Array and object copies of the drawing model through one copy operation. */
class CopyUtil extends R.CopyUtil
{
    /** Fills dst with the copies of src's spids (made now, their state copied later by copy). */
    static void preallocateForCopy(Spid[] src, Spid[] dst, CopyInfo copyInfo)
    {
        for (int i = 0; i < src.length; i++)
            dst[i] = (Spid) getDstCopy(src[i], copyInfo);
    }

    /** The copy of a copyable object in the operation; null stays null. */
    static Object getDstCopy(Object src, CopyInfo copyInfo)
    {
        return src == null ? null : ((CopyableObject) src).getDstCopy(copyInfo);
    }

    /** A copy operation that puts copies of src's shapes into dst (Shape.clone). */
    static CopyInfo getCopyInfo(Drawing src, Drawing dst)
    {
        CopyInfo copyInfo = new CopyInfo();
        copyInfo.putCopy(src, dst);
        return copyInfo;
    }
}
