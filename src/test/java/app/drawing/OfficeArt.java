/*
 * Builds little-endian OfficeArt record bytes for the drawing tests and supplies a listener that
 * keeps what a record reader hands it. rec wraps its bodies in an eight-byte header built from
 * shorts and ints, cat joins arrays in argument order, and fopt lays out property entries. split
 * must run before any read: it places the first chunk in buffer at start and queues the rest, and
 * getMoreBytes then copies each queued chunk into that same place, one per call.
 */
package app.drawing;

import core.FormatException;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Builds OfficeArt bytes for the tests, and a listener that hands out the data in chunks. */
final class OfficeArt
{
    /**
     * The header is a 16-bit word holding ver in its low 4 bits and inst above them (<< binds
     * tighter than |), then the 16-bit type, then the 32-bit body length. For example, ver 0xF and
     * type 0xF000 with a 4-byte body give the header 0F 00 00 F0 04 00 00 00.
     */
    static byte[] rec(int ver, int inst, int type, byte[]... body)
    {
        byte[] data = cat(body);
        return cat(shorts(ver | inst << 4, type), ints(data.length), data);
    }

    static byte[] cat(byte[]... parts)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts)
            out.writeBytes(p);
        return out.toByteArray();
    }

    /**
     * Byte i takes bits 8*(i%4) upward of value i/4, so each value is written low byte first:
     * 0x01020304 becomes 04 03 02 01.
     */
    static byte[] ints(int... v)
    {
        byte[] b = new byte[4 * v.length];
        for (int i = 0; i < b.length; i++)
            b[i] = (byte) (v[i / 4] >> 8 * (i % 4));
        return b;
    }

    /**
     * Byte i takes bits 8*(i%2) upward of value i/2, so only the low 16 bits of each value
     * survive: 0x12345 becomes 45 23.
     */
    static byte[] shorts(int... v)
    {
        byte[] b = new byte[2 * v.length];
        for (int i = 0; i < b.length; i++)
            b[i] = (byte) (v[i / 2] >> 8 * (i % 2));
        return b;
    }

    static byte[] bytes(int n, int value)
    {
        byte[] b = new byte[n];
        java.util.Arrays.fill(b, (byte) value);
        return b;
    }

    /** FOPT entries: pairs of opid and op. */
    static byte[] fopt(int... entries)
    {
        // Each pair becomes six bytes, a 16-bit opid and then a 32-bit op, so fopt(0x7F, 1) gives
        // 7F 00 01 00 00 00.
        byte[] b = new byte[0];
        for (int i = 0; i < entries.length; i += 2)
            b = cat(b, shorts(entries[i]), ints(entries[i + 1]));
        return b;
    }

    static final class Anchor implements ClientAnchor
    {
        final byte[] data;

        Anchor(byte[] data)
        {
            this.data = data;
        }
    }

    /** The library caller's listener: keeps what it is handed; getMoreBytes refills from chunks. */
    static class Listener implements EscherRecordListener
    {
        final List<Shape> textboxes = new ArrayList<>();
        Drawing client;
        byte[] buffer;
        int start;
        final List<byte[]> chunks = new ArrayList<>();

        public ClientAnchor readClientAnchor(Object context, byte[] data, int index, int size)
        {
            // Copies just the range from index to index + size, so the anchor keeps its bytes even
            // after getMoreBytes overwrites the buffer.
            return new Anchor(java.util.Arrays.copyOfRange(data, index, index + size));
        }

        public Shape readClientData(Object context, Shape sp, byte[] data, int index, int size)
        {
            // Hands back the same shape unchanged.
            return sp;
        }

        public void readClientTextbox(Object context, Shape sp, byte[] data, int index, int size)
        {
            // Records each shape whose textbox reaches the listener, in the order they arrive.
            textboxes.add(sp);
        }

        public int getMoreBytes(Object context) throws Exception
        {
            // An empty queue means the reader asked for more bytes than the test supplied, and
            // that ends the read with FormatException.
            if (chunks.isEmpty())
                throw new FormatException();
            byte[] next = chunks.remove(0);
            // Each chunk lands at start, over the previous one, and the return value is the end of
            // the valid bytes. The buffer is start + chunk long, so every chunk fits.
            System.arraycopy(next, 0, buffer, start, next.length);
            return start + next.length;
        }

        public void initDrawingClient(DrawingHost host, Drawing dg)
        {
            client = dg;
        }

        public Object getFileRecoveryCookie()
        {
            return null;
        }

        /** Puts data at start in a buffer of start + chunk bytes, the rest in chunks; returns the length put. */
        int split(byte[] data, int start, int chunk)
        {
            // For example, 7 bytes with start 2 and chunk 3 give a 5-byte buffer holding bytes 0
            // to 2 at positions 2 to 4, and queue bytes 3 to 5 and then byte 6. The call returns
            // 3.
            this.start = start;
            buffer = new byte[start + chunk];
            // With data shorter than one chunk, all of it goes into the buffer and no chunks are
            // queued.
            int first = Math.min(chunk, data.length);
            System.arraycopy(data, 0, buffer, start, first);
            for (int i = first; i < data.length; i += chunk)
                chunks.add(java.util.Arrays.copyOfRange(data, i, Math.min(data.length, i + chunk)));
            return first;
        }
    }
}
