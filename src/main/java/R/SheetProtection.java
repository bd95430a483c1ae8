package R;

import common.Palette;

/** The book as the protection and criteria code sees it; Book extends it. */
public abstract class SheetProtection {
    public abstract Palette getPalette();
}
