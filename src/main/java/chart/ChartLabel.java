/*
 * A text element that stores a label type and uses it to choose the text element returned as its
 * parent label: type 1 gives the chart's legend, and any other type gives the plot's label. The
 * type is set when the label is built, and copyFrom assigns it before passing the rest of the copy
 * to the superclass.
 */
package chart;

import core.CopyContext;
import core.CopySource;
import core.ModelObject;

public class ChartLabel
extends TextElement
{
    
//===============================================================================================
    
    private short labelType;

    //===============================================================================================
    
    ChartLabel( Chart chart, short labelType )
    {
        super( chart );
        this.labelType = labelType;
    }
    
    //-----------------------------------------------------------------------------------------------
    
	protected ChartLabel( ChartLabel lb, CopyContext ctx )
	{
		super( lb, ctx );
	}
	
    //-----------------------------------------------------------------------------------------------
    
    @Override
    public ModelObject createCopy( CopyContext ctx )
    {
        return new ChartLabel( this, ctx );
    }
    
    //-----------------------------------------------------------------------------------------------
    
    @Override
    public void copyFrom( CopySource anSrc, CopyContext ctx )
    {
    	labelType = ((ChartLabel) anSrc).labelType;
		super.copyFrom( anSrc, ctx );
	}
	
    //===============================================================================================
    
    @Override
    TextElement getParentLabel()
    {
        TextElement parent;
        
        // Only 1 selects the legend; every other value, 0 included, falls through to the plot's
        // label.
        switch( labelType )
        {
            case 1:
                parent = chart.m_legend;
                break;
            default:
                parent = chart.m_plot.m_label;
        }
        
        return parent;
    }
}
