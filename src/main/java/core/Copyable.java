package core;

/** An object that takes part in a core copy operation (see CopyableObject and CopyInfo). */
public interface Copyable
{
}
