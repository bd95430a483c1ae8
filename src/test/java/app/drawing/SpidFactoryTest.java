/*
 * Checks that SpidFactory hands out shape ids in clusters of 1024 and that copying the factory
 * carries its undoable index edits, except when the copy is an undo rollback.
 */
package app.drawing;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import undo.BasicCopyContext;

class SpidFactoryTest
{
    @Test
    void spidsComeInClustersOf1024WithUndoableIndexEdits()
    {
        ShapeContext ctx = new ShapeContext(EscherRecordReaderTest.GROUP);
        SpidFactory factory = ctx.getSpidFactory(1, null);
        // The first id in cluster 1 is 1024, and after 1024 ids that cluster is full.
        assertEquals(1024, factory.createSpid().getSpid());
        for (int i = 1; i < 1024; i++)
            factory.createSpid();
        Spid next = factory.createSpid();
        assertEquals(2048, next.getSpid()); // cluster 1 is full: cluster 2
        // m_spidMax is one past the highest id issued, 2048 + 1.
        assertEquals(2049, ctx.m_spidMax);
        // One index edit per id created, 1024 + 1 in all.
        assertEquals(1025, factory.getUndoTarget().size());
        assertSame(next, next.m_array.getOrCreate(0, null));

        // a forward copy registers the index edits with the copy; an undo rollback does not
        SpidFactory copy = (SpidFactory) factory.getDstCopy(new BasicCopyContext(0));
        assertEquals(1025, copy.getUndoTarget().size());
        assertEquals(2, copy.m_arrays.size());
        // The copy owns new arrays and carries on at 2049, while the original keeps its 1025
        // edits.
        assertNotSame(next.m_array, copy.m_arrays.get(1));
        assertEquals(2049, copy.createSpid().getSpid());
        assertEquals(1025, factory.getUndoTarget().size());
        BasicCopyContext undo = new BasicCopyContext(0);
        undo.setUndoRollback();
        assertEquals(0, ((SpidFactory) factory.getDstCopy(undo)).getUndoTarget().size());
    }
}
