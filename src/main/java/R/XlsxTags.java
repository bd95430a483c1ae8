package R;

/** The XLSX sheet and style tags that the reader's switch statements (XlsxTags$1) dispatch on. */
public class XlsxTags
{
    public enum Attribute4Sheet
    {
        r, collapsed, customFormat, customHeight, hidden, ht, outlineLevel, s, spans, t, ref, si,
        defaultColWidth, defaultRowHeight, tabSelected, windowProtection, showFormulas,
        showGridLines, showRowColHeaders, showOutlineSymbols, showZeros, defaultGridColor,
        rightToLeft, topLeftCell, zoomScale, view, zoomScalePageLayoutView, activeCell, sqref,
        xSplit, ySplit, activePane, state, codeName, auto, indexed, rgb, theme, tint, val, min, max,
        bestFit, customWidth, style, width, bottom, header, footer, left, right, top, colId, and,
        operator, blank, filterVal, percent, dxfId, gridLines, headings, horizontalCentered,
        verticalCentered, paperSize, scale, firstPageNumber, fitToWidth, fitToHeight, blackAndWhite,
        copies, pageOrder, orientation, count, manualBreakCount, id, r_id, tooltip, display,
        location, type, text, minLength, maxLength, showValue, iconSet, reverse, disablePrompts,
        xWindow, yWindow, allowBlank, error, errorStyle, errorTitle, prompt, promptTitle,
        showDropDown, showErrorMessage, showInputMessage, autoFilter, deleteColumns, deleteRows,
        formatCells, formatColumns, formatRows, insertColumns, insertHyperlinks, insertRows,
        objects, password, pivotTables, scenarios, selectLockedCells, selectUnlockedCells, sheet,
        sort, name, shapeId
    }

    public enum Element4Sheet
    {
        dimension, sheetViews, sheetPr, sheetFormatPr, sheetData, mergeCells, cols, pageMargins,
        autoFilter, printOptions, pageSetup, headerFooter, rowBreaks, colBreaks, hyperlinks,
        conditionalFormatting, dataValidations, legacyDrawing, legacyDrawingHF, drawing,
        sheetProtection, controls, c, sheetView, selection, pane, tabColor, t, r, rPr, b, i, u,
        strike, shadow, outline, sz, name, rFont, charset, family, scheme, color, vertAlign,
        mergeCell, col, si, filterColumn, customFilters, filters, top10, colorFilter, customFilter,
        filter, oddHeader, oddFooter, brk, hyperlink, cfRule, formula, colorScale, dataBar, iconSet,
        cfvo, formula1, formula2, dataValidation, mc_AlternateContent, control, externalBook,
        sheetDataSet, sheetNames, definedNames, sheetName, definedName
    }

    public enum Attribute4Style
    {
        numFmtId, formatCode, type, top, bottom, left, right, degree, diagonalUp, diagonalDown,
        fontId, fillId, borderId, xfId, quotePrefix, applyNumberFormat, applyFont, applyFill,
        applyBorder, applyAlignment, locked, hidden, vertical, horizontal, indent, wrapText,
        shrinkToFit, textRotation, readingOrder, style
    }

    public enum Element4Style
    {
        colors, numFmts, fonts, fills, borders, cellXfs, dxfs, fgColor, bgColor, patternFill,
        gradientFill, left, right, top, bottom, diagonal, alignment, protection, b, i, u, strike,
        color, font, fill, border, numFmt
    }
}
