/*
 * Parses a binary stream of nested, length-prefixed records into drawing objects: a drawing group
 * with its image store and spid clusters, per-drawing shape trees, gel frames and selections. Each
 * public entry point loads a byte range with setData, walks records with nextRecord, descends with
 * enterContainer/exitContainer, and clears the buffer with release. When a read passes the
 * buffered end, fillBuffer asks the listener for more bytes and shifts the buffer-relative offsets
 * to match. readDrawing and readSelection need a drawing group read first through read on this
 * reader, or a reader built from one with the copy constructor.
 */
package app.drawing;

import core.BaseObject;
import core.RecoveryCookieSource;

import java.nio.ByteBuffer;

/**
 * Escher record parser
 */
public class EscherRecordReader extends BaseObject implements RecoveryCookieSource, ReaderContext, ShapeEventListener
{
	/**
	 * Drawing group context; read sets it once, the copy constructor shares it, and drawing reads
	 * require it to be non-null.
	 */
	public ShapeContext m_dgg;
	public Drawing m_dg;
	public Shape m_sp;
	public ShapeGroup m_spgr;
	/**
	 * Current chunk; bufferStart stays fixed across refills, and each refill places new bytes at
	 * bufferStart and sets a new bufferEnd.
	 */
	byte[] buffer;
	int bufferStart, bufferEnd;
	/**
	 * position, recordEnd and containerEnd are offsets into the current chunk, so they shrink by
	 * the consumed length on each refill.
	 */
	int position, containerEnd;
	int recInstance, recVersion, recLength;
	short recType;
	/**
	 * Total bytes discarded by earlier refills, used to turn container ends into stream-absolute
	 * values and back.
	 */
	int recordEnd, consumedBefore;
	EscherRecordListener listener;
	public Object m_context;

	public EscherRecordReader(EscherRecordListener listener)
	{
		this.listener = listener;
	}

	/**
	 * Copies only the drawing group context, so drawings can be parsed against a group another
	 * reader already loaded.
	 */
	public EscherRecordReader(EscherRecordReader copy_reader, EscherRecordListener listener)
	{
		m_dgg = copy_reader.m_dgg;
		this.listener = listener;
	}

	/** parses a drawing group record */
	public void read(ShapeContext dgg, Object context, byte[] buffer, int start, int length) throws Exception
	{
		try
		{
			// A group can be loaded only once per reader.
			if (m_dgg != null)
				throwTruncated();
			setData(context, buffer, start, length);
			m_dgg = dgg;
			if (!nextRecord() || recType != (short) 0xF000)
				throwTruncated();
			readDrawingGroup();
		}
		catch (Exception e)
		{
			// Cleared on failure so a partly built group is never used as loaded and read can be
			// called again.
			m_dgg = null;
			throw e;
		}
		release();
	}

	/** parses an Escher drawing stream */
	public Drawing readDrawing(Object context, DrawingHost stream, byte[] buffer, int start, int length) throws Exception
	{
		Drawing dg;

		try
		{
			// Drawings resolve images and spids through the group, so one must already be loaded.
			if (m_dgg == null)
				throwTruncated();
			setData(context, buffer, start, length);
			if (!nextRecord() || recType != (short) 0xF002)
				throwTruncated();
		    dg = readDrawingRecords(stream);
		}
		catch (Exception e)
		{
			m_dg = null;
			throw e;
		}
		release();
		return dg;
	}

	/** parses a gel frame record */
	public void readGelFrame(GelFrame frame, Object context, byte[] data, int start, int length) throws Exception
	{
		setData(context, data, start, length);
		recVersion = 0xF;
		if (nextRecord())
		{
			containerEnd = recordEnd;
			switch (recType)
			{
				case (short) 0xF00B:
					frame.readProperties(bytes.ByteBuffers.wrap(readRemaining()), m_dgg, recInstance);
					break;
				}
		}
		release();
	}

	public void readSelection(Selection sel, Object context, byte[] data, int start, int length) throws Exception
	{
		// The selection is reset before any check, so without a drawing the caller gets an empty
		// selection marked changed.
		sel.kind = 0;
		sel.primary = null;
		sel.items.clear();
		sel.changed = true;
		if (m_dg == null)
			return;
		setData(context, data, start, length);
		if (nextRecord())
		{
			containerEnd = recordEnd;
			switch (recType)
			{
				case (short) 0xF119:
				{
					// Record layout is an item count, a kind in the low 16 bits of the next int, a
					// primary spid, then count spids; unknown spids are dropped.
					int count = readInt();
					sel.kind = (short) (readInt() & 0xFFFF);
					sel.primary = m_dg.findShape(m_dg.mapSpid(readInt(), this));
					for (int i = 0; i < count; i++)
					{
						Shape sp = m_dg.findShape(m_dg.mapSpid(readInt(), this));
						if (sp != null)
							sel.items.add(sp);
					}
					// With no resolvable primary, the first resolved item becomes primary.
					if (sel.primary == null && sel.items.getSize() > 0)
						sel.primary = (Shape) sel.items.getObject(0);
					break;
				}
			}
		}
		release();
	}

	protected void setData(Object context, byte[] data, int start, int length) throws Exception
	{
		m_context = context;
		this.buffer = data;
		this.recordEnd = start;
		this.position = start;
		this.bufferStart = start;
		this.bufferEnd = start + length;
		// No enclosing container yet, so the top-level record may run to any length the listener
		// can supply.
		this.containerEnd = Integer.MAX_VALUE;
		this.consumedBefore = 0;
	}

	protected void fillBuffer() throws Exception
	{
		// Without a listener there is no way to get more bytes, so running past the end is a
		// format error.
		if (this.listener == null)
			throwTruncated();

		// Rebases offsets onto the refilled chunk: with start 0 and length 100, a record ending at
		// 150 becomes recordEnd 50 and consumedBefore 100.
		int consumed = this.bufferEnd - this.bufferStart;
		this.recordEnd -= consumed;
		this.containerEnd -= consumed;
		this.consumedBefore += consumed;
		this.bufferEnd = this.listener.getMoreBytes(this.m_context);
		this.position = this.bufferStart;
	}

	protected void release() throws Exception
	{
		this.buffer = null;
		this.bufferEnd = 0;
		this.m_context = null;
	}

	boolean nextRecord() throws Exception
	{
		// The previous record may end past this chunk; its unread body is skipped by refilling
		// until its end is buffered.
		while (this.recordEnd > this.bufferEnd)
			fillBuffer();
		this.position = this.recordEnd;
		// Reaching the container end exactly signals no more children; overshooting it is caught
		// below.
		if (this.recordEnd == this.containerEnd)
			return false;
		this.recordEnd += 8;
		if (this.recordEnd > this.containerEnd)
			throwTruncated();
		readRecordHeader();
		// The body length must fit in the rest of the container; with containerEnd 100 and a
		// header ending at 100, only length 0 is accepted.
		if (this.recLength < 0 || this.recLength > this.containerEnd - this.position)
			throwTruncated();
		this.recordEnd = this.position + this.recLength;
		return true;
	}

	final void readRecordHeader() throws Exception
	{
		short bits = readShort();
		this.recVersion = (bits & 15);
		// The first 16-bit word holds the version in its low 4 bits and the instance in the upper
		// 12.
		this.recInstance = ((bits & 0xFFF0) >>> 4);
		this.recType = readShort();
		this.recLength = readInt();
	}

	final int enterContainer() throws Exception
	{
		// The saved end is made stream-absolute, because refills inside the child shift every
		// buffer-relative offset.
		int old_end = this.containerEnd + this.consumedBefore;
		// The current record becomes the container, and recordEnd rewinds to its body start so the
		// first nextRecord reads its first child.
		this.containerEnd = this.recordEnd;
		this.recordEnd = this.position;
		return old_end;
	}

	final void exitContainer(int oldEnd) throws Exception
	{
		// Unread children are skipped by refilling until the container end is buffered, then the
		// outer end is converted back to buffer-relative.
		while (this.containerEnd > this.bufferEnd)
			fillBuffer();
		this.position = this.recordEnd = this.containerEnd;
		this.containerEnd = oldEnd - this.consumedBefore;
	}

	void readBlipStore() throws Exception
	{
		short usage;
		// The table is presized from the store record's instance before its children are read.
		m_dgg.m_imageTable.preAllocate(this.recInstance);
		int container_end = enterContainer();
		while (nextRecord())
		{
			switch (this.recType)
			{
				case (short) 0xF007:
				// BlipStoreEntry

				{
					byte blipType = readByte();
					// Blip types outside the format table map to the error format rather than
					// throwing.
					graphics.ImageFormat format = (blipType >= 0 && blipType < s_imageFormats.length) ? s_imageFormats[blipType]
							: Image.eFormatError;
					core.Uid uid1 = new core.Uid();
					core.Uid uid2 = new core.Uid();
					// Fixed entry layout: type byte, one skipped byte, 16-byte uid, 2 skipped,
					// length, reference count, 4 skipped, usage, name length, 2 skipped.
					skip(1);
					readBytes(uid1.m_bytes, 16); // read uid
					skip(2);
					int length = readInt();
					int cRef = readInt();
					skip(4);
					usage = readByte();
					byte name_length = readByte();
					skip(2);
					String name = null;
					if (name_length > 0)
					{
						core.TextBuffer sb = new core.TextBuffer();
						char ch;
						// The name is read as UTF-16 units up to a zero terminator; name_length
						// only decides whether a name is present.
						while ((ch = (char) readShort()) != 0)
							sb.append(ch);
						name = sb.toString();
					}
					byte[] data;
					boolean bTwoUids;
					char tag = 0xFF;
					if (length > 0 && remaining() > 0)
					{
						// The embedded blip header is read inline without nextRecord, so recordEnd
						// stays at the entry's end and remaining() covers the blip body.
						readRecordHeader(); // blip record follows
						bTwoUids = (recInstance & 1) != 0;
						switch (blipType)
						{
							case 2:
							case 3:
							case 4:
							case 5:
							case 6:
							case 7:
								readBytes(uid2.m_bytes, 16);
								// With instance bit 0 set, a second uid follows and replaces the
								// one taken from the entry header.
								if (bTwoUids)
									readBytes(uid1.m_bytes, 16);
								if (!Image.isFormatMetafile(format))
									tag = (char) readByte();
							// Types 2 to 7 fall through here, so after their uids and optional tag
							// the rest of the record becomes image data.
							default:
								data = new byte[remaining()];
								readBytes(data, remaining());
								break;
						}
					}
					else
					{
						// An entry with no body still adds an image, in the error format with no
						// data, so table positions stay aligned with entries.
						data = null;
						bTwoUids = false;
						format = Image.eFormatError;
					}
					Image image = new Image(data, format, name, usage, cRef, uid1, uid2, bTwoUids, m_dgg
							.getGroup(), tag);
					m_dgg.m_imageTable.add(image);
					break;
				}
			}
		}
		exitContainer(container_end);
	}

	void readDrawingGroup() throws Exception
	{
		boolean clearedTables = false;
		int container_end = enterContainer();
		while (nextRecord())
		{
			switch (this.recType)
			{
				case (short) 0xF001:
				// BlipStore
				{
					readBlipStore();
					break;
				}
				case (short) 0xF006:
				// drawing group record
				{
					clearedTables = true;
					// With a recovery cookie present the stored spid values are read and discarded
					// so the cursor still advances.
					if (SpidHolder.RunawaySpids.hasRunawayCookie(this))
						readInt(); // ignore
					else
						m_dgg.m_spidMax = readInt();
					int cidcl = readInt();
					skip(4);
					skip(4);
					m_dgg.m_handleFactories.clear();
					m_dgg.m_clusterIndex.clear();
					m_dgg.m_clusters.clear();
					// Cluster pairs start at 1, so a count of n reads n-1 pairs of drawing id and
					// maximum spid.
					for (int i = 1; i < cidcl; i++)
					{
						int dgid = readInt();
						int maxSpid = readInt();
						if (!SpidHolder.RunawaySpids.hasRunawayCookie(this))
						{
							m_dgg.addCluster(m_dgg.getSpidFactory(dgid, this), i, this).setMaxSpid(maxSpid, this);
						}
					}
					break;
				}

				case (short) 0xF11A:
				// ColorMRU
				{
					// The instance is the colour count and must fit the fixed colour array.
					if (this.recInstance > m_dgg.m_mruColors.length)
						throwTruncated();
					m_dgg.m_nMruColors = this.recInstance;
					for (int i = 0; i < this.recInstance; i++)
						m_dgg.m_mruColors[i] = readInt();
					// Position wraps modulo 8, so 10 stored colours give position 2.
					m_dgg.m_nMruPos = m_dgg.m_nMruColors % 8;
					break;
				}
			}
		}
		// A group without the drawing group record is rejected, since the cluster tables would
		// never have been reset.
		if (!clearedTables)
			throwTruncated();
		exitContainer(container_end);
	}

	Drawing readDrawingRecords(DrawingHost stream) throws Exception
	{
		m_dg = null;
		int container_end = enterContainer();
		while (nextRecord())
		{
			switch (this.recType)
			{
				case (short) 0xF008:
				// DG
				{
					m_dg = stream.createDrawing(m_dgg, this.recInstance, this);
					// Four bytes are skipped before the current spid, which is read or discarded
					// like the group's spid values.
					skip(4);
					if (SpidHolder.RunawaySpids.hasRunawayCookie(this))
						readInt(); // ignore
					else
						m_dg.getHandleFactory().setCurrentSpid(readInt(), this);
					m_dgg.addDrawing(m_dg, this.recInstance, this);
					// Header and footer drawings are not passed to the listener's client setup.
					if (!m_dgg.bHeaderFooter)
						this.listener.initDrawingClient(stream, m_dg);
					break;
				}
				case (short) 0xF118:
				{
					if (m_dg == null)
						throwTruncated();
					// The instance gives the number of pairs of 16-bit values to read.
					for (int i = 0; i < this.recInstance; i++)
					{
						m_dg.addFridChange(new ShapeFridChange(readShort(), readShort()), this);
					}
					break;
				}
				case (short) 0xF003:
				// Group Shape Container
				{
					if (m_dg == null)
						throwTruncated();
					// The first shape container of a drawing is read as the top group; nested ones
					// pass false.
					readShapeContainer(true);
					break;
				}
			}
		}
		if (m_dg == null)
			throwTruncated();
		exitContainer(container_end);
		return m_dg;
	}

	void readGroupShape() throws Exception
	{
		// A group container must begin with a shape record whose coordinates precede its shape
		// info.
		if (!nextRecord() || this.recType != (short) 0xF004)
			throwTruncated();
		int container_end = enterContainer();
		boolean readCoords = false;
		boolean readShapeInfo = false;
		while (nextRecord())
		{
			switch (this.recType)
			{
				case (short) 0xF009:
				// group coordinates
				{
					readCoords = true;
					break;
				}
				case (short) 0xF00A:
				// group shape info
				{
					if (!readCoords)
						throwTruncated();
					readShapeInfo = true;
					int spid = readInt();
					// The top group is created with a null parent and becomes m_spgr, the parent
					// for the shapes that follow.
					m_spgr = new ShapeGroup(m_dg, spid, null, this);
					m_dg.addShape(m_spgr, this);
					int flags = readInt();
					int mask = 0x04 | 0x02 | 0x01;
					// Of the low three flag bits, 0x01 and 0x04 must be set and 0x02 clear; any
					// other combination is a format error.
					if ((flags & mask) != (0x04 | 0x01))
						throwTruncated();
					break;
				}
			}
		}
		if (!readShapeInfo)
			throwTruncated();
		exitContainer(container_end);
	}

	void readShapeContainer(boolean bGroupShape) throws Exception
	{
		int container_end = enterContainer();
		if (bGroupShape)
		{
			readGroupShape();
		}
		else
		{
			// A nested container may be empty; if not, its first child must be a shape record read
			// as the group shape.
			if (nextRecord())
			{
				if (this.recType != (short) 0xF004)
					throwTruncated();
				readShape(true);
			}
		}
		while (nextRecord())
		{
			switch (this.recType)
			{
				case (short) 0xF003:
				// shape group
				{
					// A nested container's leading shape replaces m_spgr, so the outer group is
					// restored for the following siblings.
					ShapeGroup spgr = this.m_spgr;
					readShapeContainer(false);
					this.m_spgr = spgr;
					break;
				}
				case (short) 0xF004:
				// shape
				{
					readShape(false);
					break;
				}
			}
		}
		exitContainer(container_end);
	}

	void readShape(boolean bGroupShape) throws Exception
	{
		// Cleared first so records that need a shape fail when no shape record has come before
		// them.
		m_sp = null;
		int container_end = enterContainer();
		geom.Rect coords = null;
		while (nextRecord())
		{
			switch (this.recType)
			{
				case (short) 0xF009:
				// group coordinate space
				{
					coords = new geom.Rect(readInt(), readInt(), readInt(), readInt());
					break;
				}
				case (short) 0xF00A:
				// shape id and flags
				{
					if (bGroupShape)
					{
						if (coords == null)
							throwTruncated();
					}
					int spid = readInt();
					if (!bGroupShape)
					{
						// The record instance selects the shape class; unsupported types skip the
						// whole container, child records included.
						m_sp = createShape(this.recInstance, spid);
						if (m_sp == null)
						{
							exitContainer(container_end);
							return;
						}
						int flags = readInt();
						// Bit 0x04 is rejected, bit 0x01 must be clear for a non-group shape, and
						// bit 0x02 must differ from the shape's top-level state.
						if ((flags & 0x04) != 0)
							throwTruncated();
						if (((flags & 0x01) != 0) != bGroupShape)
							throwTruncated();
						if (((flags & 0x02) != 0) == m_sp.isTopLevel())
							throwTruncated();
						// Shapes with bit 0x08, 0x100 or 0x400 set are dropped along with their
						// remaining records.
						if ((flags & 0x08) != 0)
						{
							m_sp = null;
							exitContainer(container_end);
							return;
						}
						m_sp.m_bFlipH = ((flags & 0x40) != 0);
						m_sp.m_bFlipV = ((flags & 0x80) != 0);
						if ((flags & (0x100 | 0x400)) != 0)
						{
							m_sp = null;
							exitContainer(container_end);
							return;
						}
					}
					else
					{
						m_sp = m_spgr = createShapeGroup(spid);
						m_spgr.setCoordinateSpace(coords);
					}
					break;
				}
				case (short) 0xF00F:
				// Child Anchor
				{
					if (m_sp == null)
						throwTruncated();
				m_sp.setChildAnchor(new geom.Rect(readInt(), readInt(), readInt(), readInt()));
					break;
				}
				case (short) 0xF010:
				// Client Anchor
				{
					if (m_sp == null)
						throwTruncated();
					// When the record lies wholly in the current chunk, the listener reads it in
					// place; otherwise its bytes are first gathered across refills.
					if (this.recordEnd <= this.bufferEnd)
					{
						m_sp.initClientAnchor(this.listener.readClientAnchor(this.m_context, this.buffer,
								this.position, this.recordEnd - this.position));
					}
					else
					{
						byte[] data = readRemaining();
						m_sp.initClientAnchor(this.listener.readClientAnchor(this.m_context, data, 0, data.length));
					}
					break;
				}
				case (short) 0xF011:
				// Client Data
				{
					if (m_sp == null)
						throwTruncated();
					if (this.recordEnd <= this.bufferEnd)
					{
						m_sp = this.listener.readClientData(this.m_context, m_sp, this.buffer, this.position,
								this.recordEnd - this.position);
					}
					else
					{
						byte[] data = readRemaining();
						m_sp = this.listener.readClientData(this.m_context, m_sp, data, 0, data.length);
					}
					// The listener may replace the shape; null or a stub drops it and skips the
					// rest of the container.
					if (m_sp == null || m_sp instanceof shapes.Stub)
					{
						m_sp = null;
						exitContainer(container_end);
						return;
					}
					break;
				}
				case (short) 0xF00D:
				// Client Textbox
				{
					if (m_sp == null)
						throwTruncated();
					if (this.recordEnd <= this.bufferEnd)
					{
						this.listener.readClientTextbox(this.m_context, m_sp, this.buffer, this.position, this.recordEnd
								- this.position);
					}
					else
					{
						byte[] data = readRemaining();
						this.listener.readClientTextbox(this.m_context, m_sp, data, 0, data.length);
					}
					break;
				}
				case (short) 0xF00B:
				// shape properties
				{
					if (m_sp == null)
						throwTruncated();
					ByteBuffer fopt = bytes.ByteBuffers.wrap(readRemaining());
					m_sp.readProperties(fopt, m_dgg, this.recInstance);
					break;
				}
			}
		}
		// A shape container without a usable shape record is a format error; otherwise the shape
		// joins its parent group.
		if (m_sp == null)
			throwTruncated();
		m_sp.getParentGroupShape().addChild(m_sp, false);
		exitContainer(container_end);
	}

	final int remaining()
	{
		return this.recordEnd - this.position;
	}

	final void readBytes(byte[] data, int len) throws Exception
	{
		// Reads are bounded by the record end, not the buffer; the loop copies the buffered part,
		// refills and continues.
		if (this.recordEnd - this.position < len)
			throwTruncated();
		int cur = 0;
		for (;;)
		{
			int limit = this.bufferEnd - this.position;
			if (limit >= len)
				break;
			System.arraycopy(this.buffer, this.position, data, cur, limit);
			cur += limit;
			this.position += limit;
			len -= limit;
			fillBuffer();
		}
		System.arraycopy(this.buffer, this.position, data, cur, len);
		this.position += len;
	}

	final int readLittleEndian(int size) throws Exception
	{
		int ret = 0;
		for (int i = 0; i < size; i++)
		{
			if (this.position == this.bufferEnd)
				fillBuffer();
			// Assembles bytes least significant first, refilling between bytes when the chunk ends
			// mid-value.
			ret |= (this.buffer[this.position++] & 0xFF) << (i * 8);
		}
		return ret;
	}

	final byte readByte() throws Exception
	{
		if (this.recordEnd - this.position < 1)
			throwTruncated();
		return (this.bufferEnd - this.position >= 1) ? (byte) (this.buffer[this.position++] & 0xFF)
				: (byte) readLittleEndian(1);
	}

	final int readInt() throws Exception
	{
		if (this.recordEnd - this.position < 4)
			throwTruncated();
		// Little-endian fast path when all four bytes are buffered: bytes 01 02 03 04 give
		// 0x04030201.
		return (this.bufferEnd - this.position >= 4) ? (this.buffer[this.position++] & 0xFF)
				| ((this.buffer[this.position++] & 0xFF) << 8) | ((this.buffer[this.position++] & 0xFF) << 16)
				| ((this.buffer[this.position++] & 0xFF) << 24) : readLittleEndian(4);
	}

	final short readShort() throws Exception
	{
		if (this.recordEnd - this.position < 2)
			throwTruncated();
		return (this.bufferEnd - this.position >= 2) ? (short) ((this.buffer[this.position++] & 0xFF) | ((this.buffer[this.position++] & 0xFF) << 8))
				: (short) readLittleEndian(2);
	}

	final void skip(int len) throws Exception
	{
		if (this.recordEnd - this.position < len)
			throwTruncated();
		int cur = 0;
		// Overflow past the chunk end is kept across the refill: with bufferEnd 100, position 96
		// and skip 10, position becomes bufferStart plus 6.
		this.position += len;
		for (;;)
		{
			if (this.position <= this.bufferEnd)
				break;
			this.position = this.position - this.bufferEnd;
			cur = this.position;
			fillBuffer();
			this.position += cur;
		}
	}

	final byte[] readRemaining() throws Exception
	{
		// Copies the rest of the record across refills without moving position to its end; the
		// next nextRecord sets position from recordEnd.
		byte[] new_buf = new byte[this.recordEnd - this.position];
		int cur = 0;
		while (this.recordEnd > this.bufferEnd)
		{
			System.arraycopy(this.buffer, this.position, new_buf, cur, this.bufferEnd - this.position);
			cur += this.bufferEnd - this.position;
			this.position = this.bufferEnd;
			fillBuffer();
		}
		System.arraycopy(this.buffer, this.position, new_buf, cur, this.recordEnd - this.position);
		return new_buf;
	}

	static final void throwTruncated() throws Exception
	{
		throw new core.FormatException();
	}

	/**
	 * Creates the shape object for the shape type.
	 * 
	 * @param shapeType
	 *            the shape type from the record instance
	 * @param spid
	 *            the OfficeArt SPID
	 * @return the shape, or null for an unsupported type
	 */
	protected Shape createShape(int shapeType, int spid) throws Exception
	{
		// Instance 20, for example, yields a basic shape with code 2; unlisted instances return
		// null and readShape skips them.
		switch (shapeType)
		{
			case 109:
			case 202:
				return new BasicShape(m_dg, spid, this.m_spgr, (short) 3, this);
			case 3:
				return new BasicShape(m_dg, spid, this.m_spgr, (short) 1, this);
			case 19:
				return new BasicShape(m_dg, spid, this.m_spgr, (short) 19, this);
			case 20:
				return new BasicShape(m_dg, spid, this.m_spgr, (short) 2, this);
			case 0:
				return new BasicShape(m_dg, spid, this.m_spgr, (short) 9, this);
			case 1:
				return new BasicShape(m_dg, spid, this.m_spgr, (short) 0, this);
			case 75:
				return new PictureShape(m_dg, spid, this.m_spgr, this);
			case 201:
				return new shapes.Stub(m_dg, spid, this.m_spgr, this);
		}
		return null;
	}

	protected ShapeGroup createShapeGroup(int spid) throws Exception
	{
		// A group shape record must have instance 0.
		if (this.recInstance != 0)
			throwTruncated();
		return new ShapeGroup(m_dg, spid, this.m_spgr, this);
	}

	/**
	 * Returns the file recovery cookie, creating one when the listener can store it.
	 */
	public Object getFileRecoveryCookie()
	{
		// When the listener has no cookie but can store one, a new runaway-spid cookie is created
		// and stored, so later calls return that same object.
		Object cookie = this.listener.getFileRecoveryCookie();
		if (cookie == null && this.listener instanceof recovery.RecoveryCookieHolder)
		{
			((recovery.RecoveryCookieHolder) this.listener).setFileRecoveryCookie(cookie = new SpidHolder.RunawaySpids());
		}
		return cookie;
	}
}
