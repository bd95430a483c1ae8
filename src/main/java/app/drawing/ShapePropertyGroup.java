package app.drawing;

/**
 * A group of shape properties: put loads them from a shape, add merges another shape in (keeping
 * defined only what all agree on), get writes the defined ones into a shape.
 */
public interface ShapePropertyGroup
{
    void get(Shape shape);

    void put(Shape shape);

    void add(Shape shape);
}
