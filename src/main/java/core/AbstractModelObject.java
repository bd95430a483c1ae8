package core;

/**
 * Base of the chart model's copy family. getDstCopy makes the copy of this object in a copy
 * operation at most once: createCopy builds the new object, then copyFrom fills it from the source.
 */
public abstract class AbstractModelObject
implements ModelObject
{
	protected abstract ModelObject createCopy( CopyContext ctx );

	protected abstract void copyFrom( CopySource src, CopyContext ctx );

	/** The copy of this object in the operation, made now if the operation has none yet. */
	public ModelObject getDstCopy( CopyContext ctx )
	{
		Object dst = ctx.getCopy( this );
		if( dst == null )
		{
			AbstractModelObject copy = (AbstractModelObject) createCopy( ctx );
			ctx.putCopy( this, copy );
			copy.copyFrom( this, ctx );
			dst = copy;
		}
		return (ModelObject) dst;
	}
}
