/*
 * Declares four enums of tag and attribute names, two for sheet parts and two for style parts, and
 * for each an int table indexed by a constant's ordinal() that gives that constant's case number.
 * The tables are filled once, when XlsxTags itself is initialised: attribute4SheetCases by its
 * field initialiser, then the static block fills element4SheetCases, attribute4StyleCases and
 * element4StyleCases, in that order. In all four tables the numbers run from 1 upward in
 * declaration order, so each case number equals the constant's ordinal plus 1. A slot whose
 * assignment is skipped stays 0, which no case uses. Using only a nested enum does not initialise
 * XlsxTags; the first read of one of the tables does.
 */
package R;

/**
 * The XLSX sheet and style tags that the reader's switch statements dispatch on, and the case
 * number each tag has in those switches.
 */
public class XlsxTags
{
    /**
     * Attribute names for sheet parts, indexed into attribute4SheetCases. Reordering these
     * constants does not change which case a name gets, because each assignment below indexes by
     * that constant's own ordinal(). A constant added here without a matching assignment keeps
     * case 0.
     */
    public enum Attribute4Sheet
    {
        /**
         * r through si take cases 1 to 12: r (ordinal 0) is case 1 and ht (ordinal 5) is case 6.
         * The spellings r, t and si also occur in Element4Sheet as separate constants, with cases
         * 29, 28 and 47 there, against 1, 10 and 12 here.
         */
        r, collapsed, customFormat, customHeight, hidden, ht, outlineLevel, s, spans, t, ref, si,
        /**
         * defaultColWidth through showFormulas are cases 13 to 17.
         */
        defaultColWidth, defaultRowHeight, tabSelected, windowProtection, showFormulas,
        /**
         * showGridLines through defaultGridColor are cases 18 to 22.
         */
        showGridLines, showRowColHeaders, showOutlineSymbols, showZeros, defaultGridColor,
        /**
         * rightToLeft through sqref are cases 23 to 29. For example, view has ordinal 25 and so
         * case 26.
         */
        rightToLeft, topLeftCell, zoomScale, view, zoomScalePageLayoutView, activeCell, sqref,
        /**
         * xSplit through max are cases 30 to 42. For example, state is 33, indexed is 36 and rgb
         * is 37.
         */
        xSplit, ySplit, activePane, state, codeName, auto, indexed, rgb, theme, tint, val, min, max,
        /**
         * bestFit through and are cases 43 to 54. The bottom, left, right and top here are 47, 50,
         * 51 and 52, while the like-named Attribute4Style constants are 5, 6, 7 and 4. A lookup
         * must therefore use the table that belongs to the constant's own enum.
         */
        bestFit, customWidth, style, width, bottom, header, footer, left, right, top, colId, and,
        /**
         * operator through horizontalCentered are cases 55 to 62.
         */
        operator, blank, filterVal, percent, dxfId, gridLines, headings, horizontalCentered,
        /**
         * verticalCentered through blackAndWhite are cases 63 to 69.
         */
        verticalCentered, paperSize, scale, firstPageNumber, fitToWidth, fitToHeight, blackAndWhite,
        /**
         * copies through display are cases 70 to 78. For example, r_id has ordinal 75 and so case
         * 76.
         */
        copies, pageOrder, orientation, count, manualBreakCount, id, r_id, tooltip, display,
        /**
         * location through disablePrompts are cases 79 to 87. iconSet is case 85 here but case 63
         * as an Element4Sheet constant.
         */
        location, type, text, minLength, maxLength, showValue, iconSet, reverse, disablePrompts,
        /**
         * xWindow through promptTitle are cases 88 to 95.
         */
        xWindow, yWindow, allowBlank, error, errorStyle, errorTitle, prompt, promptTitle,
        /**
         * showDropDown through deleteRows are cases 96 to 101. autoFilter is case 99 here and case
         * 9 in Element4Sheet.
         */
        showDropDown, showErrorMessage, showInputMessage, autoFilter, deleteColumns, deleteRows,
        /**
         * formatCells through insertRows are cases 102 to 107.
         */
        formatCells, formatColumns, formatRows, insertColumns, insertHyperlinks, insertRows,
        /**
         * objects through sheet are cases 108 to 114.
         */
        objects, password, pivotTables, scenarios, selectLockedCells, selectUnlockedCells, sheet,
        /**
         * sort, name and shapeId close the enum at cases 115, 116 and 117. That gives 117
         * constants, so attribute4SheetCases has 117 slots holding the values 1 to 117.
         */
        sort, name, shapeId
    }

    /**
     * Element names for sheet parts, indexed into element4SheetCases. The constants run 1 to 75 in
     * declaration order, matching the assignments in the static block.
     */
    public enum Element4Sheet
    {
        /**
         * dimension through pageMargins are cases 1 to 8.
         */
        dimension, sheetViews, sheetPr, sheetFormatPr, sheetData, mergeCells, cols, pageMargins,
        /**
         * autoFilter through hyperlinks are cases 9 to 15.
         */
        autoFilter, printOptions, pageSetup, headerFooter, rowBreaks, colBreaks, hyperlinks,
        /**
         * conditionalFormatting through drawing are cases 16 to 20.
         */
        conditionalFormatting, dataValidations, legacyDrawing, legacyDrawingHF, drawing,
        /**
         * sheetProtection through u are cases 21 to 33. For example, c has ordinal 22 and so case
         * 23, and t and r are 28 and 29.
         */
        sheetProtection, controls, c, sheetView, selection, pane, tabColor, t, r, rPr, b, i, u,
        /**
         * strike through vertAlign are cases 34 to 44. name is case 38 here and case 116 in
         * Attribute4Sheet.
         */
        strike, shadow, outline, sz, name, rFont, charset, family, scheme, color, vertAlign,
        /**
         * mergeCell through customFilter are cases 45 to 53.
         */
        mergeCell, col, si, filterColumn, customFilters, filters, top10, colorFilter, customFilter,
        /**
         * filter through iconSet are cases 54 to 63.
         */
        filter, oddHeader, oddFooter, brk, hyperlink, cfRule, formula, colorScale, dataBar, iconSet,
        /**
         * cfvo through externalBook are cases 64 to 70.
         */
        cfvo, formula1, formula2, dataValidation, mc_AlternateContent, control, externalBook,
        /**
         * sheetDataSet through definedName are the last cases, 71 to 75, so element4SheetCases has
         * 75 slots.
         */
        sheetDataSet, sheetNames, definedNames, sheetName, definedName
    }

    /**
     * Attribute names for style parts, indexed into attribute4StyleCases, with cases 1 to 30 in
     * declaration order.
     */
    public enum Attribute4Style
    {
        /**
         * numFmtId through diagonalDown are cases 1 to 10. top, bottom, left and right take 4, 5,
         * 6 and 7.
         */
        numFmtId, formatCode, type, top, bottom, left, right, degree, diagonalUp, diagonalDown,
        /**
         * fontId through applyFill are cases 11 to 18.
         */
        fontId, fillId, borderId, xfId, quotePrefix, applyNumberFormat, applyFont, applyFill,
        /**
         * applyBorder through wrapText are cases 19 to 26. hidden is case 22 here and case 5 in
         * Attribute4Sheet.
         */
        applyBorder, applyAlignment, locked, hidden, vertical, horizontal, indent, wrapText,
        /**
         * shrinkToFit through style are cases 27 to 30. style is 30 here and 45 in
         * Attribute4Sheet.
         */
        shrinkToFit, textRotation, readingOrder, style
    }

    /**
     * Element names for style parts, indexed into element4StyleCases, with cases 1 to 27 in
     * declaration order.
     */
    public enum Element4Style
    {
        /**
         * colors through patternFill are cases 1 to 10.
         */
        colors, numFmts, fonts, fills, borders, cellXfs, dxfs, fgColor, bgColor, patternFill,
        /**
         * gradientFill through strike are cases 11 to 22. left, right, top and bottom take 12, 13,
         * 14 and 15, which differ from the like-named Attribute4Style constants.
         */
        gradientFill, left, right, top, bottom, diagonal, alignment, protection, b, i, u, strike,
        /**
         * color, font, fill, border and numFmt are cases 23 to 27, so element4StyleCases has 27
         * slots.
         */
        color, font, fill, border, numFmt
    }

    // Ordinal lookup tables used by switch statements over the XlsxTags enums.

    static final int[] element4StyleCases;
    /**
     * A blank final, so the static block must assign it exactly once. It is sized there from
     * Attribute4Style.values().length.
     */
    static final int[] attribute4StyleCases;
    /**
     * A blank final as well, allocated at the start of the static block's second section with one
     * slot per Element4Sheet constant.
     */
    static final int[] element4SheetCases;
    /**
     * Sized here, and static initialisers run in textual order, so this array already exists when
     * the static block below starts writing into it. Java zero-fills a new int array, so any slot
     * left unassigned reads as 0.
     */
    static final int[] attribute4SheetCases = new int[Attribute4Sheet.values().length];

    static {
        // Each assignment has its own try. If the loaded enum class lacks the named constant,
        // referencing it throws NoSuchFieldError. The empty handler then skips only that slot,
        // leaving it at 0, and the remaining slots are still filled.
        try {
            // r has ordinal 0, so slot 0 gets case 1.
            attribute4SheetCases[Attribute4Sheet.r.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.collapsed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.customFormat.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.customHeight.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.hidden.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            // ht has ordinal 5, so slot 5 gets case 6. Every assignment follows this ordinal + 1
            // pattern.
            attribute4SheetCases[Attribute4Sheet.ht.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.outlineLevel.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.s.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.spans.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.t.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.ref.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.si.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.defaultColWidth.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.defaultRowHeight.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.tabSelected.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.windowProtection.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.showFormulas.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.showGridLines.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.showRowColHeaders.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.showOutlineSymbols.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.showZeros.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.defaultGridColor.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.rightToLeft.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.topLeftCell.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.zoomScale.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.view.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.zoomScalePageLayoutView.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.activeCell.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.sqref.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            // xSplit has ordinal 29, so it gets case 30, and ySplit at ordinal 30 gets 31.
            attribute4SheetCases[Attribute4Sheet.xSplit.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.ySplit.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.activePane.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.state.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.codeName.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.auto.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.indexed.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.rgb.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.theme.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.tint.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.val.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.min.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.max.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.bestFit.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.customWidth.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.style.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.width.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.bottom.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.header.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.footer.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            // left, right and top, at ordinals 49 to 51, get 50 to 52. The like-named constants of
            // Attribute4Style are set separately, in attribute4StyleCases.
            attribute4SheetCases[Attribute4Sheet.left.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.right.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.top.ordinal()] = 52;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.colId.ordinal()] = 53;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.and.ordinal()] = 54;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.operator.ordinal()] = 55;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.blank.ordinal()] = 56;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.filterVal.ordinal()] = 57;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.percent.ordinal()] = 58;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.dxfId.ordinal()] = 59;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.gridLines.ordinal()] = 60;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.headings.ordinal()] = 61;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.horizontalCentered.ordinal()] = 62;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.verticalCentered.ordinal()] = 63;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.paperSize.ordinal()] = 64;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.scale.ordinal()] = 65;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.firstPageNumber.ordinal()] = 66;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.fitToWidth.ordinal()] = 67;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.fitToHeight.ordinal()] = 68;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.blackAndWhite.ordinal()] = 69;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.copies.ordinal()] = 70;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.pageOrder.ordinal()] = 71;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.orientation.ordinal()] = 72;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.count.ordinal()] = 73;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.manualBreakCount.ordinal()] = 74;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.id.ordinal()] = 75;
        } catch (NoSuchFieldError e) {}
        // r_id has ordinal 75, so slot 75 holds 76.
        try {
            attribute4SheetCases[Attribute4Sheet.r_id.ordinal()] = 76;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.tooltip.ordinal()] = 77;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.display.ordinal()] = 78;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.location.ordinal()] = 79;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.type.ordinal()] = 80;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.text.ordinal()] = 81;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.minLength.ordinal()] = 82;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.maxLength.ordinal()] = 83;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.showValue.ordinal()] = 84;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.iconSet.ordinal()] = 85;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.reverse.ordinal()] = 86;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.disablePrompts.ordinal()] = 87;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.xWindow.ordinal()] = 88;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.yWindow.ordinal()] = 89;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.allowBlank.ordinal()] = 90;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.error.ordinal()] = 91;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.errorStyle.ordinal()] = 92;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.errorTitle.ordinal()] = 93;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.prompt.ordinal()] = 94;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.promptTitle.ordinal()] = 95;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.showDropDown.ordinal()] = 96;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.showErrorMessage.ordinal()] = 97;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.showInputMessage.ordinal()] = 98;
        } catch (NoSuchFieldError e) {}
        try {
            // autoFilter here has ordinal 98 and case 99. It is unrelated to
            // Element4Sheet.autoFilter, which is set to 9 in element4SheetCases.
            attribute4SheetCases[Attribute4Sheet.autoFilter.ordinal()] = 99;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.deleteColumns.ordinal()] = 100;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.deleteRows.ordinal()] = 101;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.formatCells.ordinal()] = 102;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.formatColumns.ordinal()] = 103;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.formatRows.ordinal()] = 104;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.insertColumns.ordinal()] = 105;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.insertHyperlinks.ordinal()] = 106;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.insertRows.ordinal()] = 107;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.objects.ordinal()] = 108;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.password.ordinal()] = 109;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.pivotTables.ordinal()] = 110;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.scenarios.ordinal()] = 111;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.selectLockedCells.ordinal()] = 112;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.selectUnlockedCells.ordinal()] = 113;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.sheet.ordinal()] = 114;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.sort.ordinal()] = 115;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4SheetCases[Attribute4Sheet.name.ordinal()] = 116;
        } catch (NoSuchFieldError e) {}
        try {
            // shapeId has ordinal 116 and fills the last slot, 116, with 117.
            attribute4SheetCases[Attribute4Sheet.shapeId.ordinal()] = 117;
        } catch (NoSuchFieldError e) {}
        // Allocated before its first write. values() builds a new array on each call and only its
        // length, 75, is used here.
        element4SheetCases = new int[Element4Sheet.values().length];
        try {
            // dimension has ordinal 0, so slot 0 gets case 1.
            element4SheetCases[Element4Sheet.dimension.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.sheetViews.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.sheetPr.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.sheetFormatPr.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.sheetData.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.mergeCells.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.cols.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.pageMargins.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.autoFilter.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.printOptions.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.pageSetup.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.headerFooter.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.rowBreaks.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.colBreaks.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.hyperlinks.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.conditionalFormatting.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.dataValidations.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.legacyDrawing.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.legacyDrawingHF.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.drawing.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.sheetProtection.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.controls.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            // c has ordinal 22, so slot 22 gets case 23.
            element4SheetCases[Element4Sheet.c.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.sheetView.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.selection.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.pane.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.tabColor.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.t.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.r.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.rPr.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.b.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.i.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.u.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.strike.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.shadow.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.outline.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.sz.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            // name has ordinal 37, so slot 37 gets 38.
            element4SheetCases[Element4Sheet.name.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.rFont.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.charset.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.family.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.scheme.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.color.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.vertAlign.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.mergeCell.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.col.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.si.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.filterColumn.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.customFilters.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.filters.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.top10.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.colorFilter.ordinal()] = 52;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.customFilter.ordinal()] = 53;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.filter.ordinal()] = 54;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.oddHeader.ordinal()] = 55;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.oddFooter.ordinal()] = 56;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.brk.ordinal()] = 57;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.hyperlink.ordinal()] = 58;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.cfRule.ordinal()] = 59;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.formula.ordinal()] = 60;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.colorScale.ordinal()] = 61;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.dataBar.ordinal()] = 62;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.iconSet.ordinal()] = 63;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.cfvo.ordinal()] = 64;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.formula1.ordinal()] = 65;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.formula2.ordinal()] = 66;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.dataValidation.ordinal()] = 67;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.mc_AlternateContent.ordinal()] = 68;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.control.ordinal()] = 69;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.externalBook.ordinal()] = 70;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.sheetDataSet.ordinal()] = 71;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.sheetNames.ordinal()] = 72;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.definedNames.ordinal()] = 73;
        } catch (NoSuchFieldError e) {}
        try {
            element4SheetCases[Element4Sheet.sheetName.ordinal()] = 74;
        } catch (NoSuchFieldError e) {}
        try {
            // definedName has ordinal 74 and fills the last of the 75 slots with 75.
            element4SheetCases[Element4Sheet.definedName.ordinal()] = 75;
        } catch (NoSuchFieldError e) {}
        // Allocated here with Attribute4Style's 30 slots before they are written.
        attribute4StyleCases = new int[Attribute4Style.values().length];
        try {
            // numFmtId has ordinal 0, so slot 0 gets case 1.
            attribute4StyleCases[Attribute4Style.numFmtId.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4StyleCases[Attribute4Style.formatCode.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4StyleCases[Attribute4Style.type.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4StyleCases[Attribute4Style.top.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4StyleCases[Attribute4Style.bottom.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4StyleCases[Attribute4Style.left.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4StyleCases[Attribute4Style.right.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4StyleCases[Attribute4Style.degree.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4StyleCases[Attribute4Style.diagonalUp.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4StyleCases[Attribute4Style.diagonalDown.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4StyleCases[Attribute4Style.fontId.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4StyleCases[Attribute4Style.fillId.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4StyleCases[Attribute4Style.borderId.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4StyleCases[Attribute4Style.xfId.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4StyleCases[Attribute4Style.quotePrefix.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4StyleCases[Attribute4Style.applyNumberFormat.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4StyleCases[Attribute4Style.applyFont.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4StyleCases[Attribute4Style.applyFill.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4StyleCases[Attribute4Style.applyBorder.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4StyleCases[Attribute4Style.applyAlignment.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            // locked has ordinal 20, so it gets case 21, and hidden at ordinal 21 gets 22.
            attribute4StyleCases[Attribute4Style.locked.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4StyleCases[Attribute4Style.hidden.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4StyleCases[Attribute4Style.vertical.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4StyleCases[Attribute4Style.horizontal.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4StyleCases[Attribute4Style.indent.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4StyleCases[Attribute4Style.wrapText.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4StyleCases[Attribute4Style.shrinkToFit.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4StyleCases[Attribute4Style.textRotation.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            attribute4StyleCases[Attribute4Style.readingOrder.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            // style has ordinal 29 and fills the last slot with 30.
            attribute4StyleCases[Attribute4Style.style.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        // The last table, allocated with Element4Style's 27 slots. After this section all four
        // blank finals are assigned, as the language requires before the static block ends.
        element4StyleCases = new int[Element4Style.values().length];
        try {
            // colors has ordinal 0, so slot 0 gets case 1.
            element4StyleCases[Element4Style.colors.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            element4StyleCases[Element4Style.numFmts.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            element4StyleCases[Element4Style.fonts.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            element4StyleCases[Element4Style.fills.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            element4StyleCases[Element4Style.borders.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            element4StyleCases[Element4Style.cellXfs.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            element4StyleCases[Element4Style.dxfs.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            element4StyleCases[Element4Style.fgColor.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            element4StyleCases[Element4Style.bgColor.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            element4StyleCases[Element4Style.patternFill.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            element4StyleCases[Element4Style.gradientFill.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            // left has ordinal 11, so it gets case 12. right, top and bottom follow as 13, 14 and
            // 15.
            element4StyleCases[Element4Style.left.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            element4StyleCases[Element4Style.right.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            element4StyleCases[Element4Style.top.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            element4StyleCases[Element4Style.bottom.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            element4StyleCases[Element4Style.diagonal.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            element4StyleCases[Element4Style.alignment.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            element4StyleCases[Element4Style.protection.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            element4StyleCases[Element4Style.b.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            element4StyleCases[Element4Style.i.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            element4StyleCases[Element4Style.u.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            element4StyleCases[Element4Style.strike.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            element4StyleCases[Element4Style.color.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            element4StyleCases[Element4Style.font.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            element4StyleCases[Element4Style.fill.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            element4StyleCases[Element4Style.border.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            // numFmt has ordinal 26 and fills the last slot with 27, which completes class
            // initialisation.
            element4StyleCases[Element4Style.numFmt.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
    }
}
