package chart;

import app.drawing.ClientController;
import app.drawing.Shape;

import events.UIEvent;

/** The input controller of a chart view, as the drawing layer sees it: it keeps the textbox being edited. */
public class ChartController
implements ClientController
{
	private final ChartView m_view;
	private Shape m_textbox;

	public ChartController( ChartView view )
	{
		m_view = view;
	}

	/** Starts editing the textbox: it is selected for its text (kind 1). */
	public void beginEditTextbox( Shape textbox )
	{
		m_textbox = textbox;
		m_view.getDrawingSelection().setSelection( textbox, (short) 1 );
	}

	/** While a textbox is edited, every event goes to it. */
	public boolean isEditTextbox( UIEvent event )
	{
		return m_textbox != null;
	}

	/** Ends the editing; a kept edit (not cancelled) marks the workbook modified. */
	public void endEditTextbox( boolean cancel )
	{
		m_textbox = null;
		if( !cancel )
		{
			m_view.getChart().getModelSource().modified();
		}
		m_view.invalidate();
	}
}
