package base;

/**
 * A copy operation as the base copy family names it. core.CopyInfo, which extends it, does the
 * work; every context handed to the base family is one.
 */
public abstract class CloneContext
{
}
