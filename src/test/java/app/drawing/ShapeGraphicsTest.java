/*
 * Checks that setPen and setFill keep their own copies of a GraphicsPen and a GraphicsFill, so
 * clearing the caller's objects afterwards does not change what drawShape uses, while a plain Pen
 * is kept as the same object. The Graphics subclass captures currentPen and currentFill inside
 * drawShape so the assertions can read them.
 */
package app.drawing;

import static org.junit.jupiter.api.Assertions.*;

import format.Pen;
import format.RenderContext;
import org.junit.jupiter.api.Test;

class ShapeGraphicsTest
{
    /** A caller's graphics: drawing a shape notes the pen and fill it draws with. */
    static class Graphics extends ShapeGraphics
    {
        Pen pen;
        format.Fill fill;

        public void drawImage(Picture image, RenderContext r) {}
        public void drawShape(ShapePath shape, RenderContext r) { pen = currentPen; fill = currentFill; }
        public void fillShape(ShapePath shape, RenderContext r) {}
    }

    @Test
    void penAndFillAreCopiedIn()
    {
        Graphics g = new Graphics();
        GraphicsPen pen = new GraphicsPen();
        pen.color = 0xFF0000;
        GraphicsFill fill = new GraphicsFill();
        fill.foreColor = 0x00FF00;
        g.setPen((Pen) pen);
        g.setFill(fill);
        // These changes come after the set calls, so they would show up in drawing only if the
        // objects were shared.
        pen.color = 0;
        fill.foreColor = 0;
        g.drawShape(new ShapePath(), null);
        assertEquals(0xFF0000, g.pen.color);
        assertEquals(0x00FF00, g.fill.foreColor);
        Pen plain = new Pen();
        g.setPen(plain);
        g.drawShape(new ShapePath(), null);
        // A plain Pen is kept by identity rather than copied.
        assertSame(plain, g.pen);
    }
}
