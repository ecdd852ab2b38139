/*
 * Mutable width and height pair of floats, 1 by 1 by default. isSameSize uses exact float
 * equality, so NaN never matches and -0f matches 0f.
 */
package unnamed;

public class Size2 {
    private float width;
    private float height;

    public Size2(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public boolean isSameSize(float width, float height) {
        return (this.width == width) && (this.height == height);
    }

    /**
     * Floats print in Java's default form, e.g. 2 by 3.5 gives "2.0x3.5".
     */
    public String toString() {
        return getWidth() + "x" + getHeight();
    }

    public float getHeight() {
        return height;
    }

    public float getWidth() {
        return width;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public Size2() {
        this(1f, 1f);
    }
}
