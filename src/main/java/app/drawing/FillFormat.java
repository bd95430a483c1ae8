/*
 * Holds a shape's fill state (type, fore and back colors, opacity, gradient, texture and pattern
 * image) and moves it to and from a property table keyed by short ids. Each setter stores a value
 * and calls setDefineProp for the matching property, and getProperties writes only defined
 * properties unless forceAll is set. putProperties loads every value and marks all of them
 * defined, while addProperties keeps a property defined only where this fill's value equals
 * another table's, so merging several shapes leaves flags only on shared values. Colors are held
 * in encoded form through MsoColors and decoded through the palette when read. Short pattern codes
 * are routed to textures, gradients or the base class.
 */
package app.drawing;

import format.BasicFillFormat;
import format.FillModel;
import format.PatternCodes;
import format.ShapeColor;
import undo.CopyContext;
import undo.CopySource;
import undo.Copyable;
import undo.PropertyException;
import undo.PropertyObject;

/** 
 * Fill format of a shape: solid, patterned, gradient, textured or
 * picture fills with fore and back colors and opacity.
 */
public class FillFormat extends BasicFillFormat implements FillStyle, ShapeProperties {

	/**
	 * Supplies the drawing group, which holds the pattern cache and the image table; new instances
	 * share it.
	 */
	protected FillOwner owner;

	protected short gradientVariant;
	protected double gradientDegree;
	protected EGradient gradientStyle;
	protected EGradientColor gradientColorType;
	protected ETexture presetTexture;
	protected boolean textureTypeUser;
	protected double opacity;
	protected String textureName;
	protected String pictureName;	
	/**
	 * Encoded color rather than a palette index: the RGB setters store MsoColors.flipRGB and the
	 * index setters store MsoColors.getMsoColor.
	 */
	protected int backColor;
	/**
	 * Despite the name, this is an encoded color in the same form as backColor, decoded by
	 * getForeColor and getForeColorIndex.
	 */
	protected int foreColorIndex;
	
	
	public FillFormat(FillOwner owner) {
		super(owner);
		this.owner = owner;
	}
	
	/** 
	 * @return the types of colors used in the selected gradient.
	 */
	public EGradientColor getGradientColorType() {
		return gradientColorType;
	}
	
	/**
	 * Returns the gradient degree.
	 */
	public double getGradientDegree() {
		return gradientDegree;
	}
	
	
	/**
	 * Returns an EGradient constant that represents the gradient style.
	 */
	public EGradient getGradientStyle() {
		return gradientStyle;
	}
	
	/**
	 * Returns the shading variant of the gradient.
	 */
	public short getGradientVariant() {
		return gradientVariant;
	}
	
	/**
	 * Returns the opacity of the fill.
	 */
	public double getOpacity() {
		return opacity;
	}

	
	/** returns the name of the pattern, or null when the fill is not patterned
	 */
	public String getPatternName () {
		// Returns null for fills that are not patterned, and also when the current pattern is not
		// in m_patterns.
		if (fillType != eFillPatterned) return null;

		for (int i = 0; i < m_patterns.length; i++) {
			if (pattern == m_patterns[i]) {
				return getCache().getPattern (i).getName ();
			}
		}
		return null;
	}
	
	/**
	 * Returns the name of the picture used to fill the interior of the shape.
	 */
	public String getPictureName() {
		return pictureName;
	}
	
	/**
	 * Returns a ETexture constant that represents the preset texture used to
	 * fill the interior of the shape.
	 */
	public ETexture getPresetTexture() {
		return presetTexture;
	}
	
	/**
	 * Returns the user-defined texture name.
	 */
	public String getTextureName() {
		return textureName;
	}

	@Override
	public boolean isAuto() {
		// Auto is derived from the encoded fore color rather than kept in a stored flag.
		return MsoColors.isAutomaticColor(getPalette(), foreColorIndex);
	}

	/**
	 * Returns true if the texture used for the shape is user-defined.
	 */
	public boolean isTextureTypeUser() {
		return textureTypeUser;
	}
	
	/**
	 * Switches between automatic and explicit fill colors.
	 */
	@Override
	public void setAuto(boolean value) {
		setVisible(true);
		if (value) {
			// Turning auto on forces a solid fill with palette index 1 for both colors.
			setSolid();
			setForeColorIndex(new ShapeColor(1));
			setBackColorIndex(new ShapeColor(1));
		} else {
			// Turning auto off acts only when the fill is currently auto: each color is rewritten
			// as an explicit RGB taken from the palette at its current index, keeping that index.
			if (isAuto()) {
				setForeColor(new ShapeColor(getPalette().getRGB(getForeColorIndex().getIndex()), getForeColorIndex().getIndex()));
				setBackColor(new ShapeColor(getPalette().getRGB(getBackColorIndex().getIndex()), getBackColorIndex().getIndex()));
			}
		}
		// eAuto becomes defined in both branches.
		setDefineProp(eAuto, true);
	}
	
	public void setOpacity(double d) {
		opacity = d;
		setDefineProp(eOpacity, true);
	}
	/** Sets the pattern and registers its pattern image. */
	@Override
	public void setPattern (FillModel.EPattern pattern) {
		super.setPattern(pattern);
		// Registers the pattern image after the base class stores the pattern, which updates
		// patternBlipId.
		applyPatternImage(pattern);
	}

	public void setPresetTexture(ETexture texture) {
		setVisible(true);
		presetTexture = texture;
		fillType = eFillTextured;
		// Clearing textureTypeUser makes isTextureTypeUser report a preset texture.
		textureTypeUser = false;
		setDefineProp(eFillType, true);
	}

	public void setTwoColorGradient (EGradient style, short variant) {
		setVisible(true);
		gradientStyle = style;
		gradientVariant = variant;
		fillType = eFillGradient;
		setDefineProp(eFillType, true);
	}

	public void setUserTexture(String name) {
		textureName = name;
		// A null name hides the fill and leaves fillType and textureTypeUser unchanged; addPattern
		// and setPattern pass null for named texture codes.
		if (name == null) {
			setVisible(false);
		} else {
			textureTypeUser = true;
			fillType = eFillTextured;
			setDefineProp(eFillType, true);
			setVisible(true);
		}
	}
	
	@Override
	public ShapeColor getBackColor() {
		// Decodes the stored color through the palette; the result pairs the RGB with the raw
		// encoded value.
		int rgb = MsoColors.getRGB(getPalette(), backColor, 0xFFFFFF);
		return new ShapeColor(rgb, backColor);
	}

	@Override
	public ShapeColor getBackColorIndex() {
		int index = MsoColors.getPaletteIndex(getPalette(), backColor, 5);
		// Pairs the raw encoded value with the palette index found for it.
		return new ShapeColor(backColor, index);
	}


	@Override
	public ShapeColor getForeColor() {
		int rgb = MsoColors.getRGB(getPalette(), foreColorIndex, 0xFFFFFF);
		return new ShapeColor(rgb, foreColorIndex);
	}

	@Override
	public ShapeColor getForeColorIndex() {
		int index = MsoColors.getPaletteIndex(getPalette(), foreColorIndex, 5);
		return new ShapeColor(foreColorIndex, index);
	}
	
	@Override
	public boolean isBackColorIndex() {
		return MsoColors.hasPaletteIndex(backColor);
	}

	@Override
	public boolean isForeColorIndex() {
		return MsoColors.hasPaletteIndex(foreColorIndex);
	}
	
	public boolean isCustomColorAllowed() {
		return true;
	}

	@Override
	public void setBackColor(ShapeColor color) {
		setVisible(true);
		// RGB setters store the flipped value, while the index setters further down convert a
		// palette index instead.
		setBackColorNoSetVisible(color.getRGB());
	}

	@Override
	public void setBackColorIndex(ShapeColor color) {
		setVisible(true);
		setBackColorIndexNoSetVisible(color.getIndex());
	}

	@Override
	public void setForeColor(ShapeColor color) {
		setVisible(true);
		setForeColorNoSetVisible(color.getRGB());
	}

	@Override
	public void setForeColorIndex(ShapeColor color) {
		setVisible(true);
		setForeColorIndexNoSetVisible(color.getIndex());
	}

	@Override
	public void setVisible(boolean visible) {
		// eVisible is defined even when hiding, so a hidden fill is still written by
		// getProperties.
		this.visible = visible;
		setDefineProp(eVisible, true);
	}
	
	/**
	 * One more than the pattern image's index in the drawing group's image table; it is saved
	 * under key 390 and loaded from it.
	 */
	private int patternBlipId;
	
	
	// Copyable implementation .......................................................................
	
	@Override
	public Copyable newInstance(CopyContext context) {
		return new FillFormat (owner);
	}

	@Override
	public void copy(CopySource other, CopyContext context) {
		// Base fields are copied first; patternBlipId is then copied as is, so both copies refer
		// to the same image table entry.
		super.copy (other, context);
		FillFormat copy = (FillFormat)other;
		patternBlipId = copy.patternBlipId;
		foreColorIndex = copy.foreColorIndex;
		backColor = copy.backColor;
		opacity = copy.opacity; gradientStyle = copy.gradientStyle; gradientVariant = copy.gradientVariant;
		gradientDegree = copy.gradientDegree; gradientColorType = copy.gradientColorType; presetTexture = copy.presetTexture;
		textureTypeUser = copy.textureTypeUser; textureName = copy.textureName; pictureName = copy.pictureName;
	}

	public final ShapeContext getDrawingGroup () {
		return owner.getDrawingGroup ();
	}



	@Override
	public void addPattern (short pattern, ShapeColor foreColor, ShapeColor backColor) throws PropertyException {
		// Texture and gradient codes are handled here, with the colors applied as palette indexes
		// after the type is set. For example, 0x37 gives a horizontal gradient with variant 3.
		// Named texture codes ignore the colors, and any other code goes to the base class.
		if (PatternCodes.isStandardTexture(pattern)) {
			setPresetTexture(textureForCode (pattern));
			setForeColorIndex(foreColor);
			setBackColorIndex(backColor);
		} else if (PatternCodes.isNamedTexture(pattern)) {
			setUserTexture(null);
		} else if (PatternCodes.isGradient(pattern)) {
			setTwoColorGradient(gradientForCode (pattern), gradientVariantForCode (pattern));
			setForeColorIndex(foreColor);
			setBackColorIndex(backColor);
		} else {
			super.addPattern (pattern, foreColor, backColor);
		}
	}
	
	
	
	// maps the gradient style and variant back to a pattern code
	public short getCompatGradient () {
		// Variants of 3 and above pick the second code of each style's pair, so horizontal variant
		// 4 gives 0x37 and variant 1 gives 0x33. From-corner variants 1 to 4 give 0x3b, 0x3d, 0x3e
		// and 0x3c. Any other style, or a from-corner variant outside 1 to 4, falls through to
		// 0x3f.
		if (gradientStyle == eGradientHorizontal)
			return gradientVariant >= 3 ? (short)0x37 : 0x33;

		if (gradientStyle == eGradientVertical)
			return gradientVariant >= 3 ? (short)0x38 : 0x34;

		if (gradientStyle == eGradientDiagonalUp)
			return gradientVariant >= 3 ? (short)0x39 : 0x35;

		if (gradientStyle == eGradientDiagonalDown)
			return gradientVariant >= 3 ? (short)0x3a : 0x36;

		if (gradientStyle == eGradientFromCorner)
			if (gradientVariant == 1) return 0x3b;
			else if (gradientVariant == 2) return 0x3d;
			else if (gradientVariant == 3) return 0x3e;
			else if (gradientVariant == 4) return 0x3c;

		return 0x3f;
	}
	

	public void setBackColorNoSetVisible(int color) {
		// Stores the flipped RGB and marks the back color defined without touching visibility.
		backColor = MsoColors.flipRGB (color);
		setDefineProp(eBackColor, true);
	}
	public void setBackColorIndexNoSetVisible(int colorIndex) {
		// Converts the palette index through the current palette before storing it.
		backColor = MsoColors.getMsoColor (getPalette(), colorIndex);
		setDefineProp(eBackColor, true);
	}



	public void setForeColorNoSetVisible(int color) {
		foreColorIndex = MsoColors.flipRGB (color);
		setDefineProp(eForeColor, true);
	}

	public void setForeColorIndexNoSetVisible(int colorIndex) {
		foreColorIndex = MsoColors.getMsoColor (getPalette(), colorIndex);
		setDefineProp(eForeColor, true);
	}



	@Override
	public void setPattern (short pattern) throws PropertyException {
		// Uses the same routing as addPattern but leaves the colors unchanged.
		if (PatternCodes.isStandardTexture(pattern)) {
			setPresetTexture(textureForCode (pattern));
		} else if (PatternCodes.isNamedTexture(pattern)) {
			setUserTexture(null);
		} else if (PatternCodes.isGradient(pattern)) {
			setTwoColorGradient(gradientForCode (pattern), gradientVariantForCode (pattern));
		} else {
			super.setPattern(pattern);
		}
	}

	@Override
	public void setPattern (short pattern, ShapeColor foreColor, ShapeColor backColor) throws PropertyException {
		if (PatternCodes.isStandardTexture(pattern)) {
			setPresetTexture(textureForCode (pattern));
			setForeColorIndex(foreColor);
			setBackColorIndex(backColor);
		} else if (PatternCodes.isNamedTexture(pattern)) {
			setUserTexture(null);
		} else if (PatternCodes.isGradient(pattern)) {
			setTwoColorGradient(gradientForCode (pattern), gradientVariantForCode (pattern));
			setForeColorIndex(foreColor);
			setBackColorIndex(backColor);
		} else {
			super.setPattern(pattern, foreColor, backColor);
		}
	}

	@Override
	public void validateProperty (PropertyObject.EProperty prop) throws PropertyException {
		try {
			super.validateProperty(prop);
		} catch (PropertyException e) {
			// A PropertyException for a fill-model property is swallowed; for any other property
			// it is rethrown.
			if (! (prop instanceof FillModel.EProperty)) throw e;
		}
	}


	protected void applyPatternImage(FillModel.EPattern pattern) {
		// A pattern missing from m_patterns falls back to image index 0. The image table hands out
		// a new index for the image, and patternBlipId stores that index plus 1.
		int patternIndex = getPatternImageIndex(pattern);
		Image image = new Image(getCache().getPattern(patternIndex));
		patternBlipId = getDrawingGroup().m_imageTable.makeNewIndex(image) + 1;
	}

	public static int getPatternImageIndex(FillModel.EPattern pattern) {
		// Returns 0 when the pattern is not found, which is the same result as for the first
		// pattern.
		int patternIndex = 0;
		for (int i = 0; i < m_patterns.length; i++) {
			if (pattern == m_patterns[i]) {
				patternIndex = i;
				break;
			}
		}
		return patternIndex;
	}

	protected void loadPatternImage(PropertyTable source) {
		// Reverses the +1 offset, so blip id 1 reads image table index 0; the image's primary GUID
		// is looked up in the pattern cache to recover the pattern.
		patternBlipId = source.getInt((short) 390);
		Image image = getDrawingGroup().m_imageTable.getImage(patternBlipId - 1);
		int patternIndex = getCache().getPatternIndex(image.getPrimaryGUID());
		pattern = m_patterns[patternIndex];
	}

	protected void savePatternImage(PropertyTable store) {
		// Writes the stored blip id unchanged, keeping its +1 offset.
		store.putBlipID((short) 390, patternBlipId);
	}

	protected EGradient gradientForCode (short code) throws PropertyException {
		// Codes from 0x33 to 0x40 map to one style each, in pairs or in a group of four; any other
		// code throws PropertyException.
		switch (code) {
			case 0x33: case 0x37: return eGradientHorizontal;
			case 0x34: case 0x38: return eGradientVertical;
			case 0x35: case 0x39: return eGradientDiagonalUp;
			case 0x36: case 0x3a: return eGradientDiagonalDown;

			case 0x3b: case 0x3c:
			case 0x3d: case 0x3e: return eGradientFromCorner;

			case 0x3f: case 0x40: return eGradientFromCenter;

			default: throw new PropertyException ();
		}
	}


	protected short gradientVariantForCode (short code) throws PropertyException {
		// Example: 0x38 gives variant 4 here and a vertical style in gradientForCode, and
		// getCompatGradient maps vertical variant 4 back to 0x38.
		switch (code) {
			case 0x33:
			case 0x34:
			case 0x35:
			case 0x3b:		return 1; 			
	
			case 0x3d:
			case 0x3f:
			case 0x36:
			case 0x40:		return 2; 

			case 0x37:
			case 0x3e:		return 3;

			case 0x38:
			case 0x39:
			case 0x3a:
			case 0x3c:		return 4;

			default: throw new PropertyException ();
		}
	}

	@Override
	public FillModel.EPattern getEPattern (short ipattern) throws PropertyException {
		// Codes from 0x13 to 0x31 resolve here; any other code is left to the base class.
		switch (ipattern) {
			case 0x13: return ePattern5Percent;
			case 0x14: return ePattern40Percent;
			case 0x15: return ePattern60Percent;
			case 0x16: return ePattern75Percent;
			case 0x17: return ePattern80Percent;
			case 0x18: return ePattern90Percent;
			case 0x19: return ePatternLargeCheckerBoard;
			case 0x1a: return ePatternLargeGrid;
			case 0x1b: return ePatternDottedGrid;
			case 0x1c: return ePatternHorizontalBrick;
			case 0x1d: return ePatternDiagonalBrick;

			case 0x1e: return ePatternNarrowVertical;
			case 0x1f: return ePatternNarrowHorizontal;
			case 0x20: return ePatternDashedVertical;
			case 0x21: return ePatternDashedHorizontal;
			case 0x22: return ePatternWideDownwardDiagonal;
			case 0x23: return ePatternWideUpwardDiagonal;

			case 0x24: return ePatternDashedDownwardDiagonal;
			case 0x25: return ePatternDashedUpwardDiagonal;

			case 0x26: return ePatternSolidDiamond;
			case 0x27: return ePatternOutlinedDiamond;
			case 0x28: return ePatternDottedDiamond;

			case 0x29: return ePatternLargeConfetti;
			case 0x2a: return ePatternSmallConfetti;

			case 0x2b: return ePatternZigZag;
			case 0x2c: return ePatternDivot;
			case 0x2d: return ePatternWave;
			case 0x2e: return ePatternShingle;
			case 0x2f: return ePatternWeave;
			case 0x30: return ePatternPlaid;
			case 0x31: return ePatternSphere;
		}
		return super.getEPattern (ipattern);
	}


	protected ETexture textureForCode (short pattern) throws PropertyException {
		// Each code from 0x41 to 0x58 names one preset texture; any other code throws.
		switch (pattern) {
			case 0x41: return eTextureNewsprint;
			case 0x42: return eTextureRecycledPaper;
			case 0x43: return eTextureParchment;
			case 0x44: return eTextureStationery;
			case 0x45: return eTextureGreenMarble;
			case 0x46: return eTextureWhiteMarble;
			case 0x47: return eTextureBrownMarble;
			case 0x48: return eTextureGranite;
			case 0x49: return eTextureBlueTissuePaper;
			case 0x4a: return eTexturePinkTissuePaper;
			case 0x4b: return eTexturePurpleMesh;
			case 0x4c: return eTextureBouquet;
			case 0x4d: return eTexturePapyrus;
			case 0x4e: return eTextureCanvas;
			case 0x4f: return eTextureDenim;
			case 0x50: return eTextureWovenMat;
			case 0x51: return eTextureWaterDroplets;
			case 0x52: return eTexturePaperBag;
			case 0x53: return eTextureFishFossil;
			case 0x54: return eTextureSand;
			case 0x55: return eTextureCork;
			case 0x56: return eTextureWalnut;
			case 0x57: return eTextureOak;
			case 0x58: return eTextureMediumWood;
		}
		throw new PropertyException ();
	}

	
// shape access .................................................................. 

	public void get(Shape shape) {
		// The shape itself serves as the property table; shapes that do not use a fill format are
		// skipped.
		if (shape.usesFillFormat()) {
			getProperties(shape);
		}
	}
	public void put(Shape shape) {
		if (shape.usesFillFormat()) {
			putProperties(shape);
		}
	}
	public void add(Shape shape) {
		if (shape.usesFillFormat()) {
			addProperties(shape);
		}
	}

	public void getProperties(PropertyTable store) {
		getProperties(store, false);
	}
	
	public void getProperties(PropertyTable store, boolean forceAll) {
		// forceAll writes every property whatever its define flag.
		if (forceAll || isDefineProp(eVisible))
			store.putBool((short) 443, visible);
		if (forceAll || isDefineProp(eFillType)) {
			if (fillType == eFillSolid) {
				store.putInt((short) 384, 0);
			} else if (fillType == eFillPatterned) {
				// Pattern fills also save the blip id and the pattern name, which is null when the
				// pattern is not in m_patterns.
				savePatternImage(store);
				store.putInt((short) 384, 1);
				store.putString((short) 391, getPatternName());
			} else if (fillType == eFillGradient) {
				store.putInt((short) 384, 4);
			} else if (fillType == eFillTextured) {
				store.putInt((short) 384, 2);
			} else if (fillType == eFillPicture) {
				store.putInt((short) 384, 3);
			} else {
				// An unrecognized fill type is written as code 0, the same code as solid.
				store.putInt((short) 384, 0);
			}
		}
		if (forceAll || isDefineProp(eForeColor))
			store.putInt((short) 385, foreColorIndex);
		if (forceAll || isDefineProp(eBackColor))
			store.putInt((short) 387, backColor);
		if (forceAll || isDefineProp(eOpacity)) {
			// Opacity is written under both 386 and 388, but putProperties and addProperties read
			// only 386.
			store.putDouble((short) 386, opacity);
			store.putDouble((short) 388, opacity);
		}
	}

	public void putProperties(PropertyTable source) {
		// Every flag is marked defined before loading, so a loaded fill writes back in full.
		setDefineProp(eVisible, true);
		setDefineProp(eFillType, true);
		setDefineProp(eAuto, true);
		setDefineProp(eBackColor, true);
		setDefineProp(eForeColor, true);
		setDefineProp(eOpacity, true);
		visible = source.getBool((short) 443);
		foreColorIndex = source.getInt((short) 385);
		backColor = source.getInt((short) 387);
		int type = source.getInt((short) 384);
		switch (type) {
			case 0: fillType = eFillSolid; break;
			// loadPatternImage sets the pattern from the image cache before fillType is set.
			case 1: loadPatternImage(source); fillType = eFillPatterned;break;
			case 2: fillType = eFillTextured; break;
			case 3: fillType = eFillPicture; break;
			// Types 4 to 8 are gradients. Any unlisted type leaves fillType as it was.
			case 4: case 5: case 6:
			case 7: case 8: fillType = eFillGradient; break;
		}
		opacity  = source.getDouble((short) 386);
	}

	public void addProperties(PropertyTable source) {
		if (isDefineProp(eVisible))
			setDefineProp(eVisible, visible == source.getBool((short) 443));
		int fore = source.getInt((short) 385);
		int back = source.getInt((short) 387);
		if (isDefineProp(eAuto))
			setDefineProp(eAuto, isAuto() == MsoColors.isAutomaticColor(getPalette(), fore));
		if (isDefineProp(eForeColor))
			setDefineProp(eForeColor, foreColorIndex == fore);
		if (isDefineProp(eBackColor))
			setDefineProp(eBackColor, backColor == back);
		int type = source.getInt((short) 384);
		// Only fill type 0 is compared; any other type leaves eFillType as it is.
		switch (type) {
			case 0: if (isDefineProp(eFillType))
						setDefineProp(eFillType, fillType == eFillSolid); 
					break;
		}
		if (isDefineProp(eOpacity))
			setDefineProp(eOpacity, opacity  == source.getDouble((short) 386));
	}

	public void updateMSOColors(PropertyTable store) {
		// An auto fill first gets an explicit fore color through setForeColor, which also makes it
		// visible; both colors are then written re-encoded from their palette indexes.
		if (isAuto()) {
			setForeColor(new ShapeColor(0));
		}
		store.putInt((short) 385, MsoColors.getMsoColor(getPalette(), getForeColorIndex ().getIndex ()));
		store.putInt((short) 387, MsoColors.getMsoColor(getPalette(), getBackColorIndex ().getIndex ()));
	}
	

	protected PatternCache getCache() {
		// The pattern cache belongs to the owner's drawing group and is shared by every fill in
		// that group.
		return getDrawingGroup().m_cache;
	}


}
