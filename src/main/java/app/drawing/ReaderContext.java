package app.drawing;

import core.ReadStream;
import graphics.ImageFormat;

/** The reading side of a drawing stream; s_imageFormats maps BSE.btWin32 to image formats. */
public interface ReaderContext extends ReadStream
{
    ImageFormat[] s_imageFormats = {
        Image.eFormatError, Image.eFormatError, ImageFormat.EMF, ImageFormat.WMF,
        ImageFormat.PICT, ImageFormat.JPEG, ImageFormat.PNG, ImageFormat.DIB,
    };
}
