package chart;

import app.drawing.ClientController;

/** The input controller of a chart view, as the drawing layer sees it. */
public class ChartController
implements ClientController
{
}
