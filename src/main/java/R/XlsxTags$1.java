package R;

/** Ordinal lookup tables used by switch statements over the XlsxTags enums. */
class XlsxTags$1 {
	/**
	 * Each table is indexed by an enum constant's ordinal and holds that constant's case number
	 * for the switch that reads it. Slots left at the default 0 match no case, so those constants
	 * reach the switch's default branch.
	 */
	static final int[] $SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Style;
	/**
	 * Allocated and filled inside the static block further down. It is a blank final, so it must
	 * be assigned exactly once there; a second assignment will not compile.
	 */
	static final int[] $SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Style;
	/**
	 * Like the other tables, this one is sized from its own enum's values(), so every ordinal is
	 * in range and a constant added later simply reads 0.
	 */
	static final int[] $SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet;
	/**
	 * This initializer runs before the static block because static initializers run in textual
	 * order. The Attribute4Sheet table therefore exists before the first try block writes into it.
	 */
	static final int[] $SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet = new int[XlsxTags.Attribute4Sheet.values().length];

	static {
		// Each entry has its own try so a single constant missing at run time only leaves its own
		// slot at 0. The rest of the table still fills, and class initialization does not fail
		// with a NoSuchFieldError.
		try {
			// Case numbers start at 1 because 0 already means "no case". For example, if r had
			// ordinal 0, slot 0 would hold 1; if it had ordinal 4, slot 4 would hold 1 and slot 0
			// would stay 0.
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.r.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			// Entries are looked up through ordinal() when the class initializes, so reordering
			// the enum's constants does not break the table. Changing a case number here without
			// changing the matching case label would send that attribute to another branch.
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.collapsed.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.customFormat.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.customHeight.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.hidden.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			// Worked example: ht is case 6. If ht sat at ordinal 10 in Attribute4Sheet, slot 10
			// would hold 6, and a switch on ht would jump to the branch labelled 6.
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.ht.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.outlineLevel.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.s.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.spans.ordinal()] = 9;
		} catch (NoSuchFieldError e) {}
		try {
			// t here is the Attribute4Sheet constant, written to the Attribute4Sheet table. The
			// Element4Sheet constant t further down gets its own number in a separate table, so
			// the two never collide even though both are named t.
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.t.ordinal()] = 10;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.ref.ordinal()] = 11;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.si.ordinal()] = 12;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.defaultColWidth.ordinal()] = 13;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.defaultRowHeight.ordinal()] = 14;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.tabSelected.ordinal()] = 15;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.windowProtection.ordinal()] = 16;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.showFormulas.ordinal()] = 17;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.showGridLines.ordinal()] = 18;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.showRowColHeaders.ordinal()] = 19;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.showOutlineSymbols.ordinal()] = 20;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.showZeros.ordinal()] = 21;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.defaultGridColor.ordinal()] = 22;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.rightToLeft.ordinal()] = 23;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.topLeftCell.ordinal()] = 24;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.zoomScale.ordinal()] = 25;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.view.ordinal()] = 26;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.zoomScalePageLayoutView.ordinal()] = 27;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.activeCell.ordinal()] = 28;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.sqref.ordinal()] = 29;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.xSplit.ordinal()] = 30;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.ySplit.ordinal()] = 31;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.activePane.ordinal()] = 32;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.state.ordinal()] = 33;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.codeName.ordinal()] = 34;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.auto.ordinal()] = 35;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.indexed.ordinal()] = 36;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.rgb.ordinal()] = 37;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.theme.ordinal()] = 38;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.tint.ordinal()] = 39;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.val.ordinal()] = 40;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.min.ordinal()] = 41;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.max.ordinal()] = 42;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.bestFit.ordinal()] = 43;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.customWidth.ordinal()] = 44;
		} catch (NoSuchFieldError e) {}
		try {
			// style also appears in Attribute4Style with case 30. The numbers differ because each
			// enum has its own table and its own numbering.
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.style.ordinal()] = 45;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.width.ordinal()] = 46;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.bottom.ordinal()] = 47;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.header.ordinal()] = 48;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.footer.ordinal()] = 49;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.left.ordinal()] = 50;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.right.ordinal()] = 51;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.top.ordinal()] = 52;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.colId.ordinal()] = 53;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.and.ordinal()] = 54;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.operator.ordinal()] = 55;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.blank.ordinal()] = 56;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.filterVal.ordinal()] = 57;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.percent.ordinal()] = 58;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.dxfId.ordinal()] = 59;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.gridLines.ordinal()] = 60;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.headings.ordinal()] = 61;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.horizontalCentered.ordinal()] = 62;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.verticalCentered.ordinal()] = 63;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.paperSize.ordinal()] = 64;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.scale.ordinal()] = 65;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.firstPageNumber.ordinal()] = 66;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.fitToWidth.ordinal()] = 67;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.fitToHeight.ordinal()] = 68;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.blackAndWhite.ordinal()] = 69;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.copies.ordinal()] = 70;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.pageOrder.ordinal()] = 71;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.orientation.ordinal()] = 72;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.count.ordinal()] = 73;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.manualBreakCount.ordinal()] = 74;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.id.ordinal()] = 75;
		} catch (NoSuchFieldError e) {}
		try {
			// The constant is used under the name r_id exactly as the enum declares it. Renaming
			// it in the enum without renaming it here would leave this slot at 0 through the
			// NoSuchFieldError catch.
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.r_id.ordinal()] = 76;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.tooltip.ordinal()] = 77;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.display.ordinal()] = 78;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.location.ordinal()] = 79;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.type.ordinal()] = 80;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.text.ordinal()] = 81;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.minLength.ordinal()] = 82;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.maxLength.ordinal()] = 83;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.showValue.ordinal()] = 84;
		} catch (NoSuchFieldError e) {}
		try {
			// iconSet exists both as an attribute and as an element (Element4Sheet case 63). Each
			// is looked up in its own enum, so its case number only has meaning within that table.
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.iconSet.ordinal()] = 85;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.reverse.ordinal()] = 86;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.disablePrompts.ordinal()] = 87;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.xWindow.ordinal()] = 88;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.yWindow.ordinal()] = 89;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.allowBlank.ordinal()] = 90;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.error.ordinal()] = 91;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.errorStyle.ordinal()] = 92;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.errorTitle.ordinal()] = 93;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.prompt.ordinal()] = 94;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.promptTitle.ordinal()] = 95;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.showDropDown.ordinal()] = 96;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.showErrorMessage.ordinal()] = 97;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.showInputMessage.ordinal()] = 98;
		} catch (NoSuchFieldError e) {}
		try {
			// autoFilter is listed both here and in Element4Sheet (case 9). A switch over
			// attributes and a switch over elements each read only their own table.
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.autoFilter.ordinal()] = 99;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.deleteColumns.ordinal()] = 100;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.deleteRows.ordinal()] = 101;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.formatCells.ordinal()] = 102;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.formatColumns.ordinal()] = 103;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.formatRows.ordinal()] = 104;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.insertColumns.ordinal()] = 105;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.insertHyperlinks.ordinal()] = 106;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.insertRows.ordinal()] = 107;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.objects.ordinal()] = 108;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.password.ordinal()] = 109;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.pivotTables.ordinal()] = 110;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.scenarios.ordinal()] = 111;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.selectLockedCells.ordinal()] = 112;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.selectUnlockedCells.ordinal()] = 113;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.sheet.ordinal()] = 114;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.sort.ordinal()] = 115;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.name.ordinal()] = 116;
		} catch (NoSuchFieldError e) {}
		try {
			// shapeId is the last Attribute4Sheet entry, so the case numbers for this table run
			// from 1 to 117 with no gaps. Any Attribute4Sheet constant not listed keeps 0.
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Sheet[XlsxTags.Attribute4Sheet.shapeId.ordinal()] = 117;
		} catch (NoSuchFieldError e) {}
		// The Element4Sheet table is allocated right before its entries are written. Moving this
		// line below the first entry would throw a NullPointerException during class
		// initialization.
		$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet = new int[XlsxTags.Element4Sheet.values().length];
		try {
			// Element4Sheet numbering starts again at 1. The values are only compared within this
			// table, so they may repeat numbers already used for Attribute4Sheet.
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.dimension.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.sheetViews.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.sheetPr.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.sheetFormatPr.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.sheetData.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.mergeCells.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.cols.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.pageMargins.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.autoFilter.ordinal()] = 9;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.printOptions.ordinal()] = 10;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.pageSetup.ordinal()] = 11;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.headerFooter.ordinal()] = 12;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.rowBreaks.ordinal()] = 13;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.colBreaks.ordinal()] = 14;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.hyperlinks.ordinal()] = 15;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.conditionalFormatting.ordinal()] = 16;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.dataValidations.ordinal()] = 17;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.legacyDrawing.ordinal()] = 18;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.legacyDrawingHF.ordinal()] = 19;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.drawing.ordinal()] = 20;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.sheetProtection.ordinal()] = 21;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.controls.ordinal()] = 22;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.c.ordinal()] = 23;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.sheetView.ordinal()] = 24;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.selection.ordinal()] = 25;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.pane.ordinal()] = 26;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.tabColor.ordinal()] = 27;
		} catch (NoSuchFieldError e) {}
		try {
			// Element4Sheet.t is case 28 here, while Attribute4Sheet.t is case 10. The ordinals
			// are taken from different enums, so the two slots are unrelated.
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.t.ordinal()] = 28;
		} catch (NoSuchFieldError e) {}
		try {
			// Element4Sheet.r is case 29, unrelated to Attribute4Sheet.r, which is case 1 in the
			// other table.
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.r.ordinal()] = 29;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.rPr.ordinal()] = 30;
		} catch (NoSuchFieldError e) {}
		try {
			// The run-property elements b, i, u and strike take cases 31 to 34 here. Element4Style
			// has constants with the same names that take cases 19 to 22 in its own table.
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.b.ordinal()] = 31;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.i.ordinal()] = 32;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.u.ordinal()] = 33;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.strike.ordinal()] = 34;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.shadow.ordinal()] = 35;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.outline.ordinal()] = 36;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.sz.ordinal()] = 37;
		} catch (NoSuchFieldError e) {}
		try {
			// name is case 38 for Element4Sheet and case 116 for Attribute4Sheet. The same
			// identifier maps to different numbers because the tables are separate.
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.name.ordinal()] = 38;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.rFont.ordinal()] = 39;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.charset.ordinal()] = 40;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.family.ordinal()] = 41;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.scheme.ordinal()] = 42;
		} catch (NoSuchFieldError e) {}
		try {
			// color is case 43 here. Element4Style.color is case 23 in the style table.
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.color.ordinal()] = 43;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.vertAlign.ordinal()] = 44;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.mergeCell.ordinal()] = 45;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.col.ordinal()] = 46;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.si.ordinal()] = 47;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.filterColumn.ordinal()] = 48;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.customFilters.ordinal()] = 49;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.filters.ordinal()] = 50;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.top10.ordinal()] = 51;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.colorFilter.ordinal()] = 52;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.customFilter.ordinal()] = 53;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.filter.ordinal()] = 54;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.oddHeader.ordinal()] = 55;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.oddFooter.ordinal()] = 56;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.brk.ordinal()] = 57;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.hyperlink.ordinal()] = 58;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.cfRule.ordinal()] = 59;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.formula.ordinal()] = 60;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.colorScale.ordinal()] = 61;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.dataBar.ordinal()] = 62;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.iconSet.ordinal()] = 63;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.cfvo.ordinal()] = 64;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.formula1.ordinal()] = 65;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.formula2.ordinal()] = 66;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.dataValidation.ordinal()] = 67;
		} catch (NoSuchFieldError e) {}
		try {
			// The constant is used as mc_AlternateContent, exactly as the enum names it. Renaming
			// it on one side only leaves this slot at 0.
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.mc_AlternateContent.ordinal()] = 68;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.control.ordinal()] = 69;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.externalBook.ordinal()] = 70;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.sheetDataSet.ordinal()] = 71;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.sheetNames.ordinal()] = 72;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.definedNames.ordinal()] = 73;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.sheetName.ordinal()] = 74;
		} catch (NoSuchFieldError e) {}
		try {
			// definedName closes the Element4Sheet table at case 75. Element4Sheet constants not
			// listed here fall to the default branch.
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Sheet[XlsxTags.Element4Sheet.definedName.ordinal()] = 75;
		} catch (NoSuchFieldError e) {}
		// The Attribute4Style table is allocated only after both sheet tables are filled. Its
		// entries must follow this line, because the array is null until it runs.
		$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Style = new int[XlsxTags.Attribute4Style.values().length];
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Style[XlsxTags.Attribute4Style.numFmtId.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Style[XlsxTags.Attribute4Style.formatCode.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			// type also appears in Attribute4Sheet as case 80. This slot is indexed by
			// Attribute4Style's ordinal, so the two never overwrite each other.
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Style[XlsxTags.Attribute4Style.type.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			// top, bottom, left and right appear in three enums here: Attribute4Sheet (cases 47 to
			// 52), Attribute4Style (cases 4 to 7) and Element4Style (cases 12 to 15). The order
			// also differs between the tables, so a number that is right for one does not carry
			// over to another.
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Style[XlsxTags.Attribute4Style.top.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Style[XlsxTags.Attribute4Style.bottom.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Style[XlsxTags.Attribute4Style.left.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Style[XlsxTags.Attribute4Style.right.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Style[XlsxTags.Attribute4Style.degree.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Style[XlsxTags.Attribute4Style.diagonalUp.ordinal()] = 9;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Style[XlsxTags.Attribute4Style.diagonalDown.ordinal()] = 10;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Style[XlsxTags.Attribute4Style.fontId.ordinal()] = 11;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Style[XlsxTags.Attribute4Style.fillId.ordinal()] = 12;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Style[XlsxTags.Attribute4Style.borderId.ordinal()] = 13;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Style[XlsxTags.Attribute4Style.xfId.ordinal()] = 14;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Style[XlsxTags.Attribute4Style.quotePrefix.ordinal()] = 15;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Style[XlsxTags.Attribute4Style.applyNumberFormat.ordinal()] = 16;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Style[XlsxTags.Attribute4Style.applyFont.ordinal()] = 17;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Style[XlsxTags.Attribute4Style.applyFill.ordinal()] = 18;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Style[XlsxTags.Attribute4Style.applyBorder.ordinal()] = 19;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Style[XlsxTags.Attribute4Style.applyAlignment.ordinal()] = 20;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Style[XlsxTags.Attribute4Style.locked.ordinal()] = 21;
		} catch (NoSuchFieldError e) {}
		try {
			// hidden is case 22 for Attribute4Style and case 5 for Attribute4Sheet.
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Style[XlsxTags.Attribute4Style.hidden.ordinal()] = 22;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Style[XlsxTags.Attribute4Style.vertical.ordinal()] = 23;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Style[XlsxTags.Attribute4Style.horizontal.ordinal()] = 24;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Style[XlsxTags.Attribute4Style.indent.ordinal()] = 25;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Style[XlsxTags.Attribute4Style.wrapText.ordinal()] = 26;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Style[XlsxTags.Attribute4Style.shrinkToFit.ordinal()] = 27;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Style[XlsxTags.Attribute4Style.textRotation.ordinal()] = 28;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Style[XlsxTags.Attribute4Style.readingOrder.ordinal()] = 29;
		} catch (NoSuchFieldError e) {}
		try {
			// style closes the Attribute4Style table at case 30. Attribute4Style constants not
			// listed keep 0.
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Attribute4Style[XlsxTags.Attribute4Style.style.ordinal()] = 30;
		} catch (NoSuchFieldError e) {}
		// The Element4Style table is allocated last and filled right after. Accessing any of the
		// four tables first triggers this whole static block, which calls values() on all four
		// enums.
		$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Style = new int[XlsxTags.Element4Style.values().length];
		try {
			// Element4Style numbering starts again at 1, independent of the other three tables.
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Style[XlsxTags.Element4Style.colors.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Style[XlsxTags.Element4Style.numFmts.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Style[XlsxTags.Element4Style.fonts.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Style[XlsxTags.Element4Style.fills.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Style[XlsxTags.Element4Style.borders.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Style[XlsxTags.Element4Style.cellXfs.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Style[XlsxTags.Element4Style.dxfs.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Style[XlsxTags.Element4Style.fgColor.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Style[XlsxTags.Element4Style.bgColor.ordinal()] = 9;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Style[XlsxTags.Element4Style.patternFill.ordinal()] = 10;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Style[XlsxTags.Element4Style.gradientFill.ordinal()] = 11;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Style[XlsxTags.Element4Style.left.ordinal()] = 12;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Style[XlsxTags.Element4Style.right.ordinal()] = 13;
		} catch (NoSuchFieldError e) {}
		try {
			// Element4Style.top is case 14. The Attribute4Style and Attribute4Sheet constants
			// named top are cases 4 and 52 in their own tables.
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Style[XlsxTags.Element4Style.top.ordinal()] = 14;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Style[XlsxTags.Element4Style.bottom.ordinal()] = 15;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Style[XlsxTags.Element4Style.diagonal.ordinal()] = 16;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Style[XlsxTags.Element4Style.alignment.ordinal()] = 17;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Style[XlsxTags.Element4Style.protection.ordinal()] = 18;
		} catch (NoSuchFieldError e) {}
		try {
			// b, i, u and strike are cases 19 to 22 in the style table. This matches neither the
			// Element4Sheet numbers nor those of any other table.
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Style[XlsxTags.Element4Style.b.ordinal()] = 19;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Style[XlsxTags.Element4Style.i.ordinal()] = 20;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Style[XlsxTags.Element4Style.u.ordinal()] = 21;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Style[XlsxTags.Element4Style.strike.ordinal()] = 22;
		} catch (NoSuchFieldError e) {}
		try {
			// color is case 23 here, against case 43 for Element4Sheet.color.
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Style[XlsxTags.Element4Style.color.ordinal()] = 23;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Style[XlsxTags.Element4Style.font.ordinal()] = 24;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Style[XlsxTags.Element4Style.fill.ordinal()] = 25;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Style[XlsxTags.Element4Style.border.ordinal()] = 26;
		} catch (NoSuchFieldError e) {}
		try {
			// numFmt closes the Element4Style table at case 27. Element4Style constants not listed
			// keep 0 and match no case.
			$SwitchMap$com$jxcell$ss$XlsxReadDirectorSax$Element4Style[XlsxTags.Element4Style.numFmt.ordinal()] = 27;
		} catch (NoSuchFieldError e) {}
	}
}
