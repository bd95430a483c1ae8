package app.drawing;

import events.UIEvent;

/** The input controller of a drawing client's view. */
public interface ClientController
{
	/** Starts editing the textbox's text. */
	void beginEditTextbox( Shape textbox );

	/** Whether the event goes to a textbox being edited. */
	boolean isEditTextbox( UIEvent event );

	/** Ends the editing of a textbox, dropping the edit when cancel. */
	void endEditTextbox( boolean cancel );
}
