/*
 * Checks how a ChartLabel finds its parent label. A label of type 1 inherits from the legend, the
 * title from the plot's label, and the plot's label from the legend. Copies of a label and of a
 * whole chart keep these links, and a chart copy points them at its own legend and plot label.
 */
package chart;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import core.CopyContext;

class ChartLabelTest
{
	@Test
	void inheritsFromTheLegendOrThePlotLabelAlsoInACopy()
	{
		Chart chart = new Fixture().chart;
		ChartLabel label = new ChartLabel( chart, (short) 1 );
		assertSame( chart.m_legend, label.getParentLabel() );
		assertSame( chart.m_plot.m_label, chart.m_title.getParentLabel() );
		ChartLabel copy = (ChartLabel) label.getDstCopy( new CopyContext() );
		assertNotSame( label, copy );
		assertSame( chart.m_legend, copy.getParentLabel() );
		Chart chart2 = (Chart) chart.getDstCopy( new CopyContext() );
		assertEquals( "Sales", chart2.m_title.getSelectedTip() );
		assertSame( chart2.m_plot.m_label, chart2.m_title.getParentLabel() );
		assertSame( chart2.m_legend, chart2.m_plot.m_label.getParentLabel() );
		assertNotSame( chart.m_legend, chart2.m_legend );
	}
}
