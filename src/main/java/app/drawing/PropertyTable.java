package app.drawing;

import core.FormatException;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.BitSet;
import java.util.HashMap;

/**
 * OfficeArt shape properties (FOPT) keyed by property id. A boolean pid p is bit 0x3F-(p&0x3F) of
 * property p|0x3F, with its use bit 16 higher; doubles are 16.16 fixed point; a complex property
 * holds its bytes. An absent property reads as its default.
 */
public abstract class PropertyTable
{
    /** Defaults other than 0: fill colors, fill opacities, text margins (EMU). */
    private static final int[] DEFAULTS = {
        385, 0xFFFFFF, 387, 0xFFFFFF, 386, 0x10000, 388, 0x10000, 129, 91440, 130, 45720, 131, 91440, 132, 45720,
    };

    private HashMap<Integer, Object> m_props = new HashMap<>();
    private BitSet m_blipIds = new BitSet();

    /** Gives this table its own copy of from's properties (values are shared: none changes in place). */
    void copyProperties(PropertyTable from)
    {
        m_props = new HashMap<>(from.m_props);
        m_blipIds = (BitSet) from.m_blipIds.clone();
    }

    public void putBool(short pid, boolean value)
    {
        int bit = 0x3F - (pid & 0x3F);
        Object old = m_props.get(pid | 0x3F);
        int bits = (old instanceof Integer ? (Integer) old : 0) | 1 << bit + 16;
        m_props.put(pid | 0x3F, value ? bits | 1 << bit : bits & ~(1 << bit));
    }

    public boolean getBool(short pid)
    {
        int bit = 0x3F - (pid & 0x3F);
        Object bits = m_props.get(pid | 0x3F);
        if (bits instanceof Integer && ((Integer) bits >> bit + 16 & 1) != 0)
            return ((Integer) bits >> bit & 1) != 0;
        return pid == 443; // fFilled is true by default
    }

    public void putInt(short pid, int value)
    {
        m_props.put((int) pid, value);
    }

    public int getInt(short pid)
    {
        Object value = m_props.get((int) pid);
        if (value instanceof Integer)
            return (Integer) value;
        for (int i = 0; i < DEFAULTS.length; i += 2) {
            if (DEFAULTS[i] == pid)
                return DEFAULTS[i + 1];
        }
        return 0;
    }

    public void putDouble(short pid, double value)
    {
        putInt(pid, (int) Math.round(value * 65536.0));
    }

    public double getDouble(short pid)
    {
        return getInt(pid) / 65536.0;
    }

    /** A complex property: UTF-16LE text with its terminating 0. */
    public void putString(short pid, String value)
    {
        m_props.put((int) pid, (value + '\0').getBytes(StandardCharsets.UTF_16LE));
    }

    /** A property whose value is a blip id (1-based index into the image table). */
    public void putBlipID(short pid, int blipId)
    {
        putInt(pid, blipId);
        m_blipIds.set(pid);
    }

    /**
     * Reads n FOPT entries (u16 opid: pid, 0x4000 blip id, 0x8000 complex; i32 op), then the
     * complex data in entry order. A blip id past the group's image table is a format error.
     */
    public void readProperties(ByteBuffer buf, ShapeContext dgg, int n) throws FormatException
    {
        try {
            int[] complex = new int[2 * n];
            int nComplex = 0;
            for (int i = 0; i < n; i++) {
                int opid = buf.getShort() & 0xFFFF;
                int op = buf.getInt();
                int pid = opid & 0x3FFF;
                if ((opid & 0x8000) != 0) {
                    complex[nComplex++] = pid;
                    complex[nComplex++] = op;
                    continue;
                }
                if ((opid & 0x4000) != 0) {
                    if (dgg != null && (op < 0 || op > dgg.m_imageTable.getSize()))
                        throw new FormatException();
                    m_blipIds.set(pid);
                }
                m_props.put(pid, op);
            }
            for (int i = 0; i < nComplex; i += 2) {
                byte[] data = new byte[complex[i + 1]];
                buf.get(data);
                m_props.put(complex[i], data);
            }
        } catch (BufferUnderflowException | NegativeArraySizeException e) {
            throw new FormatException();
        }
    }
}
