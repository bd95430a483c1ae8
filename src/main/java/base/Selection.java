package base;

/** Copy helper of the base family (not a cell selection). */
public final class Selection
{
    private Selection()
    {
    }

    /** A copy of src for the operation ctx (which may be null); null stays null. */
    public static Object clone(Object src, CloneContext ctx)
    {
        return src == null ? null : ((Replicable) src).newInstance(ctx);
    }
}
