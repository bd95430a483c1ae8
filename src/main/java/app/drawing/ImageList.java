package app.drawing;

import core.CopyInfo;
import core.CopyableObject;
import core.ObjectList;

public class ImageList extends ObjectList
{
	public ImageList()
	{
        super(Image.class);
	}

	@Override
    protected CopyableObject createEmpty(CopyInfo copyInfo)
	{
		return new ImageList();
	}
	
	public Image getImage(int i)
	{
		return (Image) getObject(i);
	}
	
	public boolean hasImages()
	{
		return getSize() > 0;
	}
	
	public String toString()
	{
        return super.toString();
    }

	public void clearRefCounts()
	{
		for (int i = 0; i < getSize(); i++)
		{
			getImage(i).clearRefCount();
		}
	}

	protected boolean isInvalidItem(CopyableObject item)
	{
		return super.isInvalidItem(item) || ((Image)item).isFormatError();
	}
	
	void compact()
	{
		// delete all elements at the end of the list which have a 0 refcount
		int nCount = getSize();
		while (nCount-- > 0 && (getImage(nCount).refCount == 0 || getImage(nCount).isFormatError()))
	    {
			delete(nCount,1);
	    }
		
		// clear the data of all elements with a 0 refcount
		for (int i = 0; i < getSize(); i++)
		{
			Image image = getImage(i);
			if (image.refCount == 0)
				image.clear();
		}
	}
}
