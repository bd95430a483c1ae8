package R;

/** The public face of a sheet view. */
public interface ViewApi {
    BookView getBookView();

    Sheet getSheet();

    boolean isSheetSelected();

    void setSheetSelected(boolean selected);
}
