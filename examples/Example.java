import R.Area;
import R.Book;
import R.Sheet;
import R.SheetView;
import criteria.FilterExtractor;
import database.Database;
import database.FilterData;
import model.Region;

/**
 * The library from a caller's side: row and column layout, an outline, a position and panes, and
 * an advanced filter.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        Book book = new Book();
        Sheet sheet = book.getSheet(0);

        // Rows 0-4 at 20 pixels (300 twips), column 0 at twice the default width.
        sheet.setSize(false, 0, 4, 300);
        sheet.setSize(true, 0, 0, 2 * 2304);
        System.out.println("row 2 height (twips): " + sheet.getSize(false, 2));
        System.out.println("column 0 width (1/256 chars): " + sheet.getSize(true, 0));

        // Rows 1-3 form a group summarised by row 4; collapsing it hides them.
        sheet.group(false, 1, 3, 1);
        sheet.collapse(false, 4, true);
        System.out.println("row 2 hidden: " + sheet.isHidden(false, 2)
                + ", row 4 marks a collapsed group: " + sheet.isHiddenByOutline(false, 4));
        System.out.println("next visible row after 0: " + sheet.nextVisible(false, 0));

        // Which row lies 30 pixels down, and how far into it (in 1/256 of the row)?
        int[] at = sheet.getIndexAtPixels(false, 30);
        System.out.println("pixel 30 is row " + at[0] + ", offset " + at[1]);

        // Freeze the first row and column.
        SheetView view = sheet.getView(book);
        view.setFrozen(1, 1, false);
        System.out.println("frozen at row " + view.getFrozenRow() + ", column " + view.getFrozenCol()
                + "; fixed rows " + view.getFixedRows() + ", fixed columns " + view.getFixedCols());
    
        // An advanced filter: East rows with sales over 100, or any West row.
        Sheet table = book.addSheet();
        Object[][] cells = {{"Name", "Region", "Sales"}, {"Apple", "East", 100}, {"Banana", "West", 250},
            {"Cherry", "East", 300}, {"Date", "North", 50}, {"Region", "Sales", null}, {"East", ">100", null},
            {"West", null, null}};
        for (int r = 0; r < cells.length; r++)
            for (int c = 0; c < 3; c++)
                if (cells[r][c] != null)
                    table.setValue(r, c, cells[r][c]);
        Region data = new Region(table, new Area(0, 0, 4, 2));
        FilterData filter = FilterData.advanced(new Database(), data, new Region(table, new Area(5, 0, 7, 1)), data, false);
        new FilterExtractor().extract((n, rows) -> {
            for (int i = 0; i < n; i++)
                System.out.println("match: row " + rows[i] + ": " + table.getCell(rows[i], 0).toText() + ", "
                        + table.getCell(rows[i], 1).toText() + ", " + table.getCell(rows[i], 2).toText());
        }, filter);
    }
}
