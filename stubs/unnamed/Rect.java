package unnamed;

/** Stand-in for the host game's Rect. */
public class Rect {
    private int x;
    private int y;
    private int width;
    private int height;

    public Rect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** Copies the other rectangle. */
    public void set(Rect other) {
        x = other.x;
        y = other.y;
        width = other.width;
        height = other.height;
    }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
}
