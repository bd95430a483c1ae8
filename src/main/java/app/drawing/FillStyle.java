/*
 * Gives fill-style property groups the gradient and texture enum values as interface constants;
 * being implicitly public static final, they are inherited by implementers, which can name them
 * without the enum prefix.
 */
package app.drawing;

/** A fill style of shapes, with the gradient and texture constants. */
public interface FillStyle extends ShapePropertyGroup
{
    /**
     * One alias per EGradient value, six in all, in the enum's declared order.
     */
    EGradient eGradientHorizontal = EGradient.Horizontal;
    EGradient eGradientVertical = EGradient.Vertical;
    EGradient eGradientDiagonalUp = EGradient.DiagonalUp;
    EGradient eGradientDiagonalDown = EGradient.DiagonalDown;
    EGradient eGradientFromCorner = EGradient.FromCorner;
    EGradient eGradientFromCenter = EGradient.FromCenter;

    /**
     * Twenty-four ETexture aliases in enum order; by that enum's comment, ordinal plus 0x41 gives
     * the legacy code, so Newsprint is 0x41.
     */
    ETexture eTextureNewsprint = ETexture.Newsprint;
    ETexture eTextureRecycledPaper = ETexture.RecycledPaper;
    ETexture eTextureParchment = ETexture.Parchment;
    ETexture eTextureStationery = ETexture.Stationery;
    ETexture eTextureGreenMarble = ETexture.GreenMarble;
    ETexture eTextureWhiteMarble = ETexture.WhiteMarble;
    ETexture eTextureBrownMarble = ETexture.BrownMarble;
    ETexture eTextureGranite = ETexture.Granite;
    ETexture eTextureBlueTissuePaper = ETexture.BlueTissuePaper;
    ETexture eTexturePinkTissuePaper = ETexture.PinkTissuePaper;
    ETexture eTexturePurpleMesh = ETexture.PurpleMesh;
    ETexture eTextureBouquet = ETexture.Bouquet;
    ETexture eTexturePapyrus = ETexture.Papyrus;
    ETexture eTextureCanvas = ETexture.Canvas;
    ETexture eTextureDenim = ETexture.Denim;
    ETexture eTextureWovenMat = ETexture.WovenMat;
    ETexture eTextureWaterDroplets = ETexture.WaterDroplets;
    ETexture eTexturePaperBag = ETexture.PaperBag;
    ETexture eTextureFishFossil = ETexture.FishFossil;
    ETexture eTextureSand = ETexture.Sand;
    ETexture eTextureCork = ETexture.Cork;
    ETexture eTextureWalnut = ETexture.Walnut;
    ETexture eTextureOak = ETexture.Oak;
    /**
     * Ordinal 23, so legacy code 0x41 + 23 = 0x58.
     */
    ETexture eTextureMediumWood = ETexture.MediumWood;
}
