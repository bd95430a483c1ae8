package app.drawing;

import core.CopyInfo;
import core.Copyable;
import core.CopyableObject;
import core.ReadStream;
import core.StreamCookie;

/**
 * Cookie holding up to 1024 spids, indexed by shape ID.
 */
class ShapeArray extends StreamCookie
{
	private final ShapeContext preallocator;
	private final int baseSpid;
	private final SpidFactory sharedSpidFactory;
	
	private final Spid[] spids = new Spid[0x400];
	private int count = 0;
	
	/**
	 * Create a cookie that allocates from the preallocator when its spid slots are full.
	 */
	ShapeArray(ShapeContext preallocator, int baseSpid, SpidFactory sharedSpidFactory)
	{
		this.preallocator = preallocator;
		this.baseSpid = baseSpid;
		this.sharedSpidFactory = sharedSpidFactory;
	}

	/**
	 * Complete clone operation.
	 */
    protected ShapeArray(ShapeArray original, CopyInfo copyInfo)
    {
        super(original, copyInfo);

        this.baseSpid = original.baseSpid;
        CopyUtil.preallocateForCopy(original.spids, spids, copyInfo);
        this.preallocator = (ShapeContext)original.preallocator.getDstCopy(copyInfo);
        this.sharedSpidFactory = (SpidFactory)CopyUtil.getDstCopy(original.sharedSpidFactory, copyInfo);
    }
	
	protected CopyableObject createCopy(CopyInfo copyInfo)
	{
		return new ShapeArray(this, copyInfo);
	}
	
	/**
	 * Complete replacement operation.
	 */
	protected void copyFrom(Copyable src, CopyInfo copyInfo)
	{
		ShapeArray from = (ShapeArray) src;
		CopyUtil.copy(from.spids, this.spids, copyInfo);
		this.count  = from.count;
		super.copyFrom(src, copyInfo);
	}
	
	Spid allocate()
	{
		// once all slots are used, the spid comes from the preallocator
		if (count > 0x3ff)
			return preallocator.nextShapeArray(this).allocate();
		
		Spid toReturn = new Spid(count, this);
		spids[count++] = toReturn;
		return toReturn;
	}

	/**
	 * Gets a spid for a given shape ID.
	 */
	Spid getOrCreate(int shapeId, ReadStream readStm)
	{
		Spid spid = spids[shapeId];

		if (spid == null)
		{
			spid = spids[shapeId] = new Spid(shapeId, this);
		}
		if (shapeId >= this.count)
			this.count = shapeId + 1;
		
		return spid;
	}
	
	int getBaseSpid()  { return baseSpid; }
	
	SpidFactory getSharedSpidFactory() { return sharedSpidFactory; }

	ShapeContext getPreallocator()  { return preallocator; }
	
	int getCount()  { return this.count; }
	
	void setCount(int count, ReadStream readStm)
	{
		this.count = count;
	}
}
