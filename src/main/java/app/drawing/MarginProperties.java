/*
 * Carries the auto-margin flag and four margins of shapes that have a client textbox, and moves
 * them between this object and the shape's numbered values. put reads all five values from a shape
 * and marks each one defined. add then compares each still-defined value with another shape and
 * clears the mark on any mismatch, so after put on one shape and add on the rest, only values
 * shared by all stay defined. get writes back just the defined values, and all three methods
 * ignore shapes without a client textbox.
 */
package app.drawing;

import core.CopyInfo;
import core.Copyable;
import core.CopyableObject;
import core.InvalidArgumentException;
import core.NestedPropertyObject;
import core.PropertyObject;

public class MarginProperties extends NestedPropertyObject implements ShapePropertyGroup
{
    public MarginProperties(PropertyParent parent)
    {
        super(parent);
    }
    
    public CopyableObject newInstance(CopyInfo copyInfo)
    {
        throw new UnsupportedOperationException();
    }

    public void copy(Copyable src, CopyInfo copyInfo)
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Rejects any property key that is not one of this class's own EProperty keys.
     */
    public void validateProperty(PropertyObject.EProperty effectiveProperty)
            throws InvalidArgumentException
    {
        if (!(effectiveProperty instanceof MarginProperties.EProperty))
            throw new InvalidArgumentException();
    }

    /**
     * Margins are turned back into the shape's integer form through toEmu before being stored.
     */
    public void get(Shape shape)
    {
        if (shape.hasClientTextbox())
        {
            if (isDefineProp(eAutoMargins))
                shape.putBool((short)188, autoMargins);
            if (isDefineProp(eMarginBottom))
                shape.putInt((short)132, toEmu(marginBottom));
            if (isDefineProp(eMarginLeft))
                shape.putInt((short)129, toEmu(marginLeft));
            if (isDefineProp(eMarginRight))
                shape.putInt((short)131, toEmu(marginRight));
            if (isDefineProp(eMarginTop))
                shape.putInt((short)130, toEmu(marginTop));
        }
    }

    public void put(Shape shape)
    {
        if (shape.hasClientTextbox())
        {
            setDefineProp(eAutoMargins, true);
            setDefineProp(eMarginBottom, true);
            setDefineProp(eMarginLeft, true);
            setDefineProp(eMarginRight, true);
            setDefineProp(eMarginTop, true);
            
            autoMargins = shape.getBool((short)188);
            marginBottom = readMargin(shape, (short)132);
            marginLeft = readMargin(shape, (short)129);
            marginRight = readMargin(shape, (short)131);
            marginTop = readMargin(shape, (short)130);
        }
    }

    public void add(Shape shape)
    {
        if (shape.hasClientTextbox())
        {
            if (isDefineProp(eAutoMargins))
                setDefineProp(eAutoMargins, autoMargins == shape.getBool((short)188));
            if (isDefineProp(eMarginBottom))
                setDefineProp(eMarginBottom, marginBottom == readMargin(shape, (short)132));
            if (isDefineProp(eMarginLeft))
                setDefineProp(eMarginLeft, marginLeft == readMargin(shape, (short)129));
            if (isDefineProp(eMarginRight))
                setDefineProp(eMarginRight, marginRight == readMargin(shape, (short)131));
            if (isDefineProp(eMarginTop))
                setDefineProp(eMarginTop, marginTop == readMargin(shape, (short)130));
        }
    }

    /**
     * Divides the stored integer by 12700.0, so 91440 becomes 7.2.
     */
    private double readMargin(Shape shape, short opid)
    {
        return shape.getInt(opid) / 12700.0;
    }

    /**
     * Multiplies by 12700 and adds 0.5 before truncating, so 7.2 becomes 91440 and 0.00004 becomes
     * 1; for non-negative input this rounds to the nearest integer.
     */
    private int toEmu(double ptMargin)
    {
        return (int)(ptMargin * 12700.0 + 0.5);
    }
    
    public static final EProperty eAutoMargins = new EProperty();
    public static final EProperty eMarginBottom = new EProperty();
    public static final EProperty eMarginLeft = new EProperty();
    public static final EProperty eMarginRight = new EProperty();
    public static final EProperty eMarginTop = new EProperty();

    
    /**
     * Values are held in the units readMargin returns, not in the shape's integer units.
     */
    private boolean autoMargins;
    private double marginBottom;
    private double marginLeft;
    private double marginRight;
    private double marginTop;
    
    public static final class EProperty extends PropertyObject.EProperty
    {
        private static int positionCounter = 0;
        /**
         * Hands out 0, 1, 2 and so on from one counter shared by every MarginProperties.EProperty.
         */
        public int getNextPosition()
        { return positionCounter++; }
    }
}
