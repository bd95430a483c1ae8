package app.drawing;

import format.FillModel;

/** The owner of a fill format: gives its palette and its drawing group. */
public interface FillOwner extends FillModel.Owner
{
    ShapeContext getDrawingGroup();
}
