package app.drawing;

import core.RecoveryCookieSource;

/**
 * Listener for low level record events encountered while parsing a drawing stream.
 */
public interface EscherRecordListener extends RecoveryCookieSource
{
	/** Called to read a client anchor. */
	ClientAnchor readClientAnchor(Object context, byte[] data, int index, int size) throws Exception;

	/** Called to read the extradata. */
	Shape readClientData(Object context, Shape sp, byte[] data, int index, int size) throws Exception;

	/** Called to read textbox data. */
	void readClientTextbox(Object context, Shape sp, byte[] data, int index, int size) throws Exception;

	/** Called when the buffered bytes have been exhausted; returns the new buffer end. */
	int getMoreBytes(Object context) throws Exception;

	/** Called for each drawing that is not a header or footer drawing. */
	void initDrawingClient(DrawingHost drawingStream, Drawing dg);
}
