package ui;

/** Data put on the clipboard. */
public interface ClipboardItem
{
    ClipboardFlavor getDataFlavor();
}
