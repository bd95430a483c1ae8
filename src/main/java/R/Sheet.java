package R;

import java.util.HashMap;
import java.util.Map;

import base.CloneContext;

import com.jxcell.CellException;

import core.CopyInfo;
import core.Copyable;
import core.CopyableObject;
import core.FormulaException;
import core.LocaleInfo;
import core.TokenBuffer;
import criteria.CalcValue;
import criteria.CompiledFormula;
import model.Cell;

/**
 * A worksheet: its row and column lists (sizes, hiding, styles, outlines) and its view. The calls
 * below hand on to those; columns selects the column list, otherwise the row list.
 */
public class Sheet extends CopyableObject {
    public Book m_book;
    /** Criteria follow Lotus 1-2-3: types must agree, and text without an operator stays text. */
    public boolean m_bLotusEvaluation;
    private final HashMap<Long, Cell> m_cells = new HashMap<>();
    double columnPixelsPerInch = 96, rowPixelsPerInch = 96;
    int charWidthPixels = 7;
    RowColList m_rows, m_cols;
    SheetView m_view;
    private int m_nHiddenState;
    private boolean m_bProtected;
    private int m_nAllowed;

    Sheet(final Book book) {
        m_book = book;
        m_rows = new RowColList(this, false);
        m_rows.init(0xfffff, 255, 0, false);
        m_cols = new RowColList(this, true);
        m_cols.init(0x3fff, 2304, 0, false);
        m_view = new SheetView(this, book);
    }

    /** The lists and the view are copied in copyState, once this copy is known to the operation. */
    private Sheet(final Sheet src, final CopyInfo copyInfo) {
        m_book = (Book) src.m_book.getDstCopy(copyInfo);
        columnPixelsPerInch = src.columnPixelsPerInch;
        rowPixelsPerInch = src.rowPixelsPerInch;
        charWidthPixels = src.charWidthPixels;
    }

    @Override
    protected CopyableObject createCopy(final CopyInfo copyInfo) {
        return new Sheet(this, copyInfo);
    }

    @Override
    protected void copyState(final Copyable srcGB, final CopyInfo copyInfo) {
        final Sheet src = (Sheet) srcGB;
        m_rows = (RowColList) src.m_rows.newInstance(copyInfo);
        m_rows.copy(src.m_rows, copyInfo);
        m_cols = (RowColList) src.m_cols.newInstance(copyInfo);
        m_cols.copy(src.m_cols, copyInfo);
        m_view = (SheetView) src.m_view.getDstCopy(copyInfo);
        for (final Map.Entry<Long, Cell> e : src.m_cells.entrySet()) {
            final Cell cell = new Cell();
            cell.copy(e.getValue());
            cell.m_formula = e.getValue().m_formula;
            cell.m_format = e.getValue().m_format;
            m_cells.put(e.getKey(), cell);
        }
        m_nHiddenState = src.m_nHiddenState;
        m_bProtected = src.m_bProtected;
        m_nAllowed = src.m_nAllowed;
        super.copyState(srcGB, copyInfo);
    }

    /** The base family hands its copy operation on as a CloneContext; each one is a CopyInfo. */
    public Object getDstCopy(final CloneContext ctx) {
        return getDstCopy((CopyInfo) ctx);
    }

    private RowColList list(final boolean columns) {
        return columns ? m_cols : m_rows;
    }

    public Book getBook() {
        return m_book;
    }

    public SheetView getView(final Book book) {
        return m_view;
    }

    public int getSheetNumber() {
        return m_book.m_sheets.indexOf(this);
    }

    /** 0 visible, 1 hidden, 2 very hidden. A hidden sheet cannot be selected. */
    public int getHiddenState() {
        return m_nHiddenState;
    }

    public void setHiddenState(final int state) {
        m_nHiddenState = state;
    }

    /** While protected, only the operations in the allowed mask are permitted. */
    public void setProtection(final boolean protect, final int allowed) {
        m_bProtected = protect;
        m_nAllowed = allowed;
    }

    public boolean isAllowed(final int mask) {
        return !m_bProtected || (m_nAllowed & mask) == mask;
    }

    /** Rows or columns were shown or hidden: the view must be redrawn. */
    void rcVisibilityChanged() {
        m_view.notifyChangeWith(256);
    }

    /** An outline toggle notifies once, at its end. */
    void beginOutlineChange(final boolean rows, final boolean cols, final int row, final int col) {
        m_view.beginNoNotify();
    }

    void endOutlineChange(final boolean rows, final boolean cols, final int row, final int col) {
        m_view.endNoNotify(true);
    }

    // Sizes, hiding and styles ..................................................................

    /** Twips for rows; 1/256 character widths (or twips, see Book) for columns. */
    public void setSize(final boolean columns, final int first, final int last, final int size) {
        list(columns).setSizeFlags(first, last, size, false, false);
    }

    /** The layout size: 0 when hidden. */
    public int getSize(final boolean columns, final int rc) {
        return list(columns).getSizeAt(rc);
    }

    /** Sets the size and hidden state of every row or column that has no size of its own. */
    public void setDefaultSize(final boolean columns, final int size, final boolean hidden) {
        list(columns).setDefaultHidden(size, hidden);
    }

    public void setHidden(final boolean columns, final int first, final int last, final boolean hidden)
            throws CellException {
        list(columns).setHidden(first, last, hidden);
    }

    public boolean isHidden(final boolean columns, final int rc) {
        return list(columns).getInfo(rc).isHidden();
    }

    public void setStyle(final boolean columns, final int first, final int last, final StyleRef style) {
        list(columns).setStyle(first, last, style);
    }

    public StyleRef getStyle(final boolean columns, final int rc) {
        return list(columns).getInfo(rc).style;
    }

    /** Replaces each style by its mapping, or by its reverse mapping. */
    public void remapStyles(final boolean columns, final int first, final int last, final StyleMapper styles,
            final boolean reverse) {
        if (reverse) {
            list(columns).remapStylesReverse(first, last, styles);
        } else {
            list(columns).remapStyles(first, last, styles);
        }
    }

    // Moving and copying ........................................................................

    /** Moves count rows or columns from src to dst; the vacated ones get the defaults. */
    public void move(final boolean columns, final int dst, final int src, final int count) {
        list(columns).setRange(dst, src, count);
    }

    /** Copies the attributes of srcLen indexes onto dstLen indexes, repeating a shorter source. */
    public void copy(final boolean columns, final int dst, final int dstLen, final int src, final int srcLen) {
        list(columns).copyFrom(dst, dstLen, src, srcLen, list(columns), false, new CopyContext());
    }

    /** Takes the sizes and hidden flags of another sheet's rows or columns. */
    public void copySizes(final boolean columns, final Sheet from) {
        list(columns).assignFrom(from.list(columns));
    }

    // Outlines ..................................................................................

    /** Adds levels (negative to remove) to the outline level of first..last, within 0..7. */
    public void group(final boolean columns, final int first, final int last, final int levels)
            throws CellException {
        list(columns).adjustOutlineLevel(first, last, levels, true);
    }

    public int getOutlineLevel(final boolean columns, final int rc) {
        return list(columns).getOutlineLevelAt(rc);
    }

    /** Shows the outline down to level, hiding the deeper levels. */
    public void showOutlineLevel(final boolean columns, final int level) throws CellException {
        list(columns).setOutlineLevel(level);
    }

    /** Collapses or expands the group whose summary is at rc; returns the group's far end. */
    public int collapse(final boolean columns, final int rc, final boolean collapse) throws CellException {
        return list(columns).toggleOutline(rc, collapse);
    }

    public boolean isHiddenByOutline(final boolean columns, final int rc) {
        return list(columns).isHiddenByOutline(rc);
    }

    /** True puts summaries before their group (above or left); by default they follow it. */
    public void setSummaryBefore(final boolean columns, final boolean before) {
        list(columns).setReversed(before);
    }

    /** -1 when no visible index precedes rc. */
    public int previousVisible(final boolean columns, final int rc) {
        return list(columns).previousVisible(rc);
    }

    /** The last index + 1 when no visible index follows rc. */
    public int nextVisible(final boolean columns, final int rc) {
        return list(columns).nextVisible(rc);
    }

    // Positions .................................................................................

    /** The pixel position of offset (in 1/256 row or 1/1024 column units) within rc. */
    public long getPixelPos(final boolean columns, final int rc, final int offset) {
        return list(columns).getLPosPixels(rc, offset);
    }

    public long getTwipsPos(final boolean columns, final int rc, final int offset) {
        return list(columns).getLPosTwips(rc, offset);
    }

    /** The index and offset at a pixel position, as {index, offset}. */
    public int[] getIndexAtPixels(final boolean columns, final long pos) {
        final RowColList rcl = list(columns);
        rcl.calcRCFromLPosPixels(pos);
        return new int[] {rcl.posIndex, rcl.posOffset};
    }

    public int[] getIndexAtTwips(final boolean columns, final long twips) {
        final RowColList rcl = list(columns);
        rcl.calcRCFromLPosTwips(twips);
        return new int[] {rcl.posIndex, rcl.posOffset};
    }

    // Cells .....................................................................................

    /** The cell at (row, col), or null when none was ever put there. */
    public Cell getCell(final int row, final int col) {
        return m_cells.get(((long) row << 32) + col);
    }

    private Cell cell(final int row, final int col) {
        return m_cells.computeIfAbsent(((long) row << 32) + col, key -> new Cell());
    }

    /** Puts a Number, String or Boolean (null empties the cell), replacing any formula. */
    public void setValue(final int row, final int col, final Object value) {
        final Cell cell = cell(row, col);
        cell.m_formula = null;
        cell.set(value);
    }

    /** Puts a formula ("=..." in en-US notation) and its value, calculated now. */
    public void setFormula(final int row, final int col, final String text) throws FormulaException {
        final CompiledFormula formula = m_book.getCalcEngine().parse(new TokenBuffer(text), m_book, this, row, col,
                0x2000, null, m_book.getGroup().getBasicLocaleInfo(0x20000000));
        final CalcValue value = m_book.getCalcEngine().evaluate(formula, this, row, col, true);
        final Cell cell = cell(row, col);
        cell.copy(value);
        cell.m_formula = formula;
    }

    public void setFormat(final int row, final int col, final StyleRef format) {
        cell(row, col).m_format = format;
    }

    /** A formula cell's text, without '=', as seen from (row, col). */
    public TokenBuffer unparse(final Cell cell, final int row, final int col, final LocaleInfo info) {
        return new TokenBuffer(cell.m_formula.unparse(row, col, info));
    }
}
