/*
 * Mutable style data exposed as public fields, with a parent StyleEntry, a list of children and a
 * few getters.
 */
package unnamed;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.List;

public class StyleHolder {
    public static final int FLAG_NONE = 0;
    /**
     * -1 has all 32 bits set, while FLAG_NONE has none.
     */
    public static final int FLAG_ALL = -1;

    @ColorInt public int tintColor;
    @ColorInt public int[] colors = null;
    public int gravity;
    public int padding;
    public int order;
    public int lineCount;
    public int width;
    public int offsetX = 0;
    public int offsetY = 0;
    public boolean visible;
    public StyleEntry parent;
    public final List<StyleEntry> children = new ArrayList<>();

    public int selectedIndex = -1;

    public int getWidth() {
        return width;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    /**
     * No height field exists; the height returned is lineCount.
     */
    public int getHeight() {
        return lineCount;
    }
}
