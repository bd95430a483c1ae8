package base;

/** Makes a new instance of its own kind for a copy operation; the caller then copies into it. */
public interface Replicable
{
    Replicable newInstance(CloneContext ctx);
}
