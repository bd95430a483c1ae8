package ui;

/** The kind of data a clipboard item holds, named by the class that holds it. */
public class ClipboardFlavor
{
    private final Class<?> m_class;

    public ClipboardFlavor(Class<?> representationClass)
    {
        m_class = representationClass;
    }

    public Class<?> getRepresentationClass()
    {
        return m_class;
    }
}
