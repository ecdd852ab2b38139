/*
 * Measures each character's width with a Paint and caches the result, and keeps the font's height
 * and ascent taken from the same Paint. Call updateMetrics after changing the Paint's size or
 * typeface. It refreshes height and ascent and clears the width cache; without it, old widths are
 * returned. The ScrollingDirection is only stored and returned for TickerView callers.
 */
package unnamed;

import android.graphics.Paint;

import com.robinhood.ticker.TickerView;

import java.util.HashMap;
import java.util.Map;

public class CharWidthCache {
    private final Paint paint;
    private final Map<Character, Float> widthCache = new HashMap<>(256);
    private float textHeight;
    private float ascent;
    private TickerView.ScrollingDirection scrollingDirection;

    public CharWidthCache(Paint paint) {
        this.scrollingDirection = TickerView.ScrollingDirection.ANY;
        this.paint = paint;
        updateMetrics();
    }

    public float getAscent() {
        return ascent;
    }

    public void setScrollingDirection(TickerView.ScrollingDirection scrollingDirection) {
        this.scrollingDirection = scrollingDirection;
    }

    public float measureWidth(char c) {
        // Character 0 counts as an empty slot: it has zero width and is never measured or cached.
        if (c == 0) {
            return 0;
        }

        Float cachedWidth = widthCache.get(c);
        if (cachedWidth != null) {
            return cachedWidth;
        }

        float width = paint.measureText(Character.toString(c));
        widthCache.put(c, width);
        return width;
    }

    public float getTextHeight() {
        return textHeight;
    }

    public TickerView.ScrollingDirection getScrollingDirection() {
        return scrollingDirection;
    }

    public void updateMetrics() {
        widthCache.clear();

        final Paint.FontMetrics metrics = paint.getFontMetrics();
        // top is negative, above the baseline. For example, top -30 and bottom 8 give a height of
        // 38 and an ascent of 30.
        textHeight = metrics.bottom - metrics.top;
        ascent = -metrics.top;
    }
}
