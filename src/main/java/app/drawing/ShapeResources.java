/*
 * Supplies the drawing-related UI strings for a locale. One resource object per locale is kept in
 * a shared cache and registered with the caller's locale context. getResources looks in the
 * context first, then in the shared cache, and only then builds a localized instance.
 * getResourceData maps a resource id to a position in resourceData.
 */
package app.drawing;

import core.LocaleCache;
import core.LocaleContext;
import core.LocaleDefaults;
import core.LocaleObject;
import core.Resources;

public class ShapeResources extends Resources implements Resources.UIClassGroup
{
    /**
     * Each key has its data at the same position in resourceData, blank key included; both arrays
     * have 19 entries.
     */
    protected static final String[] resourceKeys = new String [] {
		"rscInsertAutoShape",
		"rscInsertControl",
		"",

		"rscPaste",
		"rscClear",

		"rscMoveObject",
		"rscResizeObject",
		"rscRotateObject",
		"rscFormatObject",

		"rscObjectNotVisible",
		"rscTooManyObjects",
		"rscNotSupportedByObject",
		"rscNotSupportedByShapeRange",
		"rscNotSupportedByGroupedShape",
		"rscRegroupUnavailable",

		"rscObject",
		"rscPicture",
		"rscAutoShape",
		"rscTextBox",
    };
    
    protected static final String[] emptyResources = new String[] {};

    private static final String[] resourceData = new String[] {
			// rscInsertAutoShape
					"",
			// rscInsertControl
					"",
					"",
			// rscPaste
					"",
			// rscClear
					"",
			// rscMoveObject
					"",
			// rscResizeObject
					"",
			// rscRotateObject
					"",
			// rscFormatObject
					"",
			// rscObjectNotVisible
			        "",
			// rscTooManyObjects
					"",
			// rscNotSupportedByObject
					"",
            // rscNotSupportedByShapeRange
                    "",
            // rscNotSupportedByGroupedShape
                    "",
            // rscRegroupUnavailable
                    "",
			// rscObject
					"",
			// rscPicture
					"",
			// rscAutoShape
					"",
			// rscTextBox
					"",
    };
    

    
    private static int classGroupId;
    
    /**
     * The class group id is fixed once at class load and then passed by the constructor.
     */
    static
    {
    	classGroupId = computeLocalizedInstanceId();
    }

    private static LocaleCache sharedLocales = new LocaleCache(4);
    
    public ShapeResources () 
    {
        super (classGroupId);
    }
    
    public static ShapeResources getResources(LocaleContext cc)
    {
        return getResources(cc, cc != null ? cc.getUILocale() : 0);
    }
    
    public static ShapeResources getResources(LocaleContext cc, int lcidUI)
    {
    	// A locale of 0, which is also used when cc is null, is replaced by the default locale.
    	if (lcidUI == 0)
        	lcidUI = LocaleDefaults.getDefault();

        ShapeResources resources = null;
        
        LocaleObject localObj = null;
        if (cc != null)
        	localObj = cc.getLocaleObj(classGroupId, 0, lcidUI);
        
        if (localObj == null)
        {
            // the locale object isn't in the context, so we try to fetch one from the shared set.
            synchronized (ShapeResources.sharedLocales)
            {
                // The lookup and any creation happen under the cache lock, so concurrent callers
                // asking for the same locale do not both create and add an object.
                resources = ((ShapeResources) ShapeResources.sharedLocales.get(0, lcidUI));
                
                if (resources == null)
                {
                    try 
                    {
                        // Any failure, even an Error, falls back to default resources built with
                        // the same class group id.
                        resources = (ShapeResources) ResourceLoader.createLocalizedInstance (ShapeResources.class, lcidUI);
                    }
                    catch (Throwable e)
                    {
                        // fall back to the default resources
                        resources = new ShapeResources();
                    }
                    // The fallback is also tagged with the requested locale before being cached.
                    resources.m_lcidUI = lcidUI;
                    ShapeResources.sharedLocales.add(resources);
                }
            }
            // Objects taken from the shared cache are added to the context as well, not only newly
            // made ones.
            if (cc != null)
            	cc.addLocaleObj(resources);
        }
        else
    	{
    		resources = (ShapeResources) localObj;
    	}

        return resources;
    }

    public String getResourceData(int id)
    {
    	int nIndex = getResourceIndex(id, 1073741824);
    	// A negative index from getResourceIndex yields null.
    	return nIndex >= 0 ? resourceData[nIndex] : null;
    }
}
