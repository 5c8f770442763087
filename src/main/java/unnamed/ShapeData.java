package unnamed;

/**
 * Holds a name, a position, three extents and an index, assigned as passed with no checks.
 */
class ShapeData {
    String name;
    float x;
    float y;
    float width;
    float height;
    float depth;
    int index;

    public ShapeData(String value0, float value1, float value2, float value3, float value4, float value5, int value6) {
        this.name = value0;
        this.x = value1;
        this.y = value2;
        this.width = value3;
        this.height = value4;
        this.depth = value5;
        this.index = value6;
    }
}
