package app.drawing;

/** Preset textures, in the order of legacy codes 0x41-0x58. */
public enum ETexture
{
    Newsprint, RecycledPaper, Parchment, Stationery, GreenMarble, WhiteMarble, BrownMarble, Granite,
    BlueTissuePaper, PinkTissuePaper, PurpleMesh, Bouquet, Papyrus, Canvas, Denim, WovenMat,
    WaterDroplets, PaperBag, FishFossil, Sand, Cork, Walnut, Oak, MediumWood
}
