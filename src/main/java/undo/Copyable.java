package undo;

/**
 * An object of the undo copy family: clone makes its copy in a copy operation, copy fills this
 * object from another, dispose gives up what it holds.
 */
public interface Copyable extends CopySource
{
    Object clone(CopyContext context);

    void copy(CopySource from, CopyContext context);

    void dispose();
}
