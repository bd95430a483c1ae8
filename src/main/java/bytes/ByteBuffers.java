package bytes;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Byte buffers in the file formats' byte order (little-endian). */
public final class ByteBuffers
{
    private ByteBuffers()
    {
    }

    public static ByteBuffer wrap(byte[] data)
    {
        return ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
    }
}
