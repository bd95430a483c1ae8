/*
 * Interface for reading a shape's fill and pen, whether each is used, its default-format state and
 * its shadow flag.
 */
package app.drawing;

import geom.Fill;
import geom.Pen;

public interface ShapeProperties
{
    public boolean isFillUsed();
    public boolean isLineUsed();
    public Fill getFill();
    public Pen getPen();
    public boolean isDefaultFormat();
    public void setExcel2007ShapePropertiesDefaults();
    
    public boolean isShadow();
    public void setShadow(boolean bShadow);

}
