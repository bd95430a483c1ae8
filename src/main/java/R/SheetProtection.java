package R;

/** The book as the protection and criteria code sees it; Book extends it. */
public abstract class SheetProtection {
}
