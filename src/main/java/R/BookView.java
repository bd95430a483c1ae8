package R;

/** The book as its views' callers see it (SheetView's ViewApi.getBookView). */
public interface BookView {
}
