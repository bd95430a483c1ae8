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
	// the hit test's own selection, apart from the view's
	private final SelectionInfo m_hit;

	public ChartController( ChartView view )
	{
		m_view = view;
		m_hit = new SelectionInfo( view );
	}

	/**
	 * A pointer press at view pixels: the element there becomes the view's selection at its next
	 * update (flag 1). A press on no element selects nothing new.
	 */
	public void mouseDown( UIEvent event )
	{
		Selectable hit = m_view.prepareSelection( event.x, event.y, m_hit ).getSelection();
		if( hit != null )
		{
			m_view.getSelectionInfo().setNewSelectable( hit );
			m_view.requestUpdate( 1 );
		}
	}

	/** The tip of the element under the pointer, or null. */
	public String getSelectedTip( UIEvent event )
	{
		return m_view.prepareSelection( event.x, event.y, m_hit ).getSelectedTip();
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
