package base;

/** An object that takes part in a base copy operation (see CopyableBase). */
public interface Copyable
{
}
