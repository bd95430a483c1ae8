package R;

import java.util.ArrayList;

import chart.ModelSource;
import core.CopyInfo;
import core.LocaleGroup;
import criteria.Evaluator;
import criteria.RelatedBooks;
import criteria.SupBookSet;
import gfx.Palette;

/**
 * A workbook: its sheets, the active sheet, the palette and default format, and the
 * ChangeListener that hears of view changes. It is the model source of the charts it holds.
 */
public class Book extends SheetProtection implements BookView, ModelSource {
    private static int s_nSerialNumbers;

    /** Column widths are in twips rather than 1/256 character widths. */
    boolean columnWidthsInTwips;
    final ArrayList<Sheet> m_sheets = new ArrayList<>();
    private final int m_nSerialNumber;
    private final Palette m_palette = new Palette();
    private final StyleRef m_defaultFormat = new StyleRef();
    private ChangeListener m_listener;
    private int m_nActiveSheet;
    private boolean m_bInited;
    private int m_nNotifyDisabled;
    private boolean m_bModified;
    private final LocaleGroup m_group = new LocaleGroup(0x409, 0x409);
    private final Evaluator m_engine = new Evaluator(this);
    /** The books this one refers to (its external references) and the calculation they share. */
    public final SupBookSet m_relatedBooks = new RelatedBooks();

    /** A book with one sheet. */
    public Book() {
        synchronized (Book.class) {
            m_nSerialNumber = ++s_nSerialNumbers;
        }
        addSheet();
        m_bInited = true;
    }

    public Sheet addSheet() {
        final Sheet sheet = new Sheet(this);
        m_sheets.add(sheet);
        sheet.m_view.resetSelection();
        return sheet;
    }

    public Sheet getSheet(final int index) {
        return m_sheets.get(index);
    }

    /** Adds a copy of src (of this or another book), with its rows, columns and view. */
    public Sheet copySheet(final Sheet src) {
        final CopyInfo copyInfo = CopyContext.getCopyInfo();
        m_nNotifyDisabled++;
        try {
            copyInfo.putCopy(src.m_book, this);
            final Sheet copy = (Sheet) src.getDstCopy(copyInfo);
            m_sheets.add(copy);
            return copy;
        } finally {
            m_nNotifyDisabled--;
            copyInfo.release();
        }
    }

    public Sheet getActiveSheet() {
        return m_sheets.get(m_nActiveSheet);
    }

    /** Makes the sheet active and the only selected one. */
    public void setActiveSheet(final int index) {
        m_nActiveSheet = index;
        for (int ii = 0; ii < m_sheets.size(); ii++) {
            m_sheets.get(ii).m_view.setSelected(ii == index, false);
        }
    }

    public void setColumnWidthsInTwips(final boolean twips) {
        columnWidthsInTwips = twips;
    }

    public void setChangeListener(final ChangeListener listener) {
        m_listener = listener;
    }

    public ChangeListener getChangeListener() {
        return m_listener;
    }

    public Palette getPalette() {
        return m_palette;
    }

    /** A chart of the book changed: the book has unsaved changes. */
    @Override
    public void modified() {
        m_bModified = true;
    }

    public boolean isModified() {
        return m_bModified;
    }

    public LocaleGroup getGroup() {
        return m_group;
    }

    public Evaluator getCalcEngine() {
        return m_engine;
    }

    StyleRef getDefaultFormat() {
        return m_defaultFormat;
    }

    BookView getAPI() {
        return this;
    }

    int getSerialNumber() {
        return m_nSerialNumber;
    }

    /** False while the book is being built. */
    boolean isInited() {
        return m_bInited;
    }

    /** True while the book copies sheets into itself. */
    boolean isNotifyDisabled() {
        return m_nNotifyDisabled > 0;
    }

    /** A book is not copied with its parts: it stays, unless the operation maps it to another. */
    Object getDstCopy(final CopyInfo copyInfo) {
        final Object dst = copyInfo.getCopy(this);
        return dst != null ? dst : this;
    }

    /** Tells the listener that the active sheet must be redrawn. */
    void refreshActiveSheet() {
        if (m_listener != null) {
            m_listener.modified(256, 0);
        }
    }

    /** After a deselect the active sheet stays selected. */
    void updateSheetSelection() {
        getActiveSheet().m_view.setSelected(true, false);
    }
}
