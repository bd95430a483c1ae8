package undo;

/** Something an undo copy can be made from. */
public interface CopySource
{
}
