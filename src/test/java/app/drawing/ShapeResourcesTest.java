/*
 * Checks that ShapeResources are cached per locale. The object for 0x407 is stored among the
 * group's locale objects and is returned for a second group with the same locale, while 0x40C
 * yields a different object.
 */
package app.drawing;

import static org.junit.jupiter.api.Assertions.*;

import core.LocaleGroup;
import org.junit.jupiter.api.Test;

class ShapeResourcesTest
{
    @Test
    void resourcesPerLocaleThroughTheCaches()
    {
        LocaleGroup group = new LocaleGroup(0x407, 0x407), other = new LocaleGroup(0x407, 0x407);
        ShapeResources res = ShapeResources.getResources(group);
        assertEquals(0x407, res.getLocaleId());
        assertSame(res, group.getLocaleObj(res.getClassGroupId(), 0, 0x407));
        assertSame(res, ShapeResources.getResources(other)); // from the shared cache
        assertNotSame(res, ShapeResources.getResources(group, 0x40C));

        int id = new RegroupException(RegroupException.eRegroupUnavailable).getType().getResId();
        // An id minus 0x40000000 is its index into resourceKeys. The string for this id is empty,
        // and an id just below that base has no resource data.
        assertEquals("rscRegroupUnavailable", ShapeResources.resourceKeys[id - 0x40000000]);
        assertEquals("", res.getString(id));
        assertNull(res.getResourceData(0x3FFFFFFF));
    }
}
