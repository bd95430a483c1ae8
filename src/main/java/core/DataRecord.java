package core;

/** An immutable record of file data; its copy is a field-for-field clone. */
public abstract class DataRecord extends CopyableObject implements Cloneable
{
    protected DataRecord()
    {
    }

    protected CopyableObject createCopy(CopyInfo copyInfo)
    {
        try {
            return (CopyableObject) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
