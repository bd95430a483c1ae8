package chart;

/** Told of every change to a chart: one call for the changed element, then modified. */
public interface ChartListener
{
	void axisChanged( ChartObject theAxis );

	void chartChanged( ChartObject theChart );

	void dataChanged( ChartObject theData );

	void dataPointChanged( ChartObject thePoint );

	void legendChanged( ChartObject theLegend );

	void modified();

	void plotChanged( ChartObject thePlot );

	void seriesChanged( ChartObject theSeries );

	void titleChanged( ChartObject theTitle );
}
