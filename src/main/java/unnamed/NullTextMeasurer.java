/*
 * A do-nothing EmojiTextHelper: no code point is ever an emoji or a surrogate, every width, count
 * and range comparison is 0, and no drawable is ever returned.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class NullTextMeasurer implements EmojiTextHelper {

    @Override
    public boolean isEmojiCodePoint(int codePoint) {
        return false;
    }

    @Override
    public int measureWidth(CharSequence text) {
        return 0;
    }

    @Override
    public int getCharCount(int codePoint) {
        return 0;
    }

    @Override
    public int toCodePoint(char c) {
        // Returns the char '\0', which widens to the int 0.
        return '\0';
    }

    @Override
    public boolean isSurrogate(char c) {
        return false;
    }

    @Override
    public int compareRange(int start, int end) {
        return 0;
    }

    @Override
    public int getMaxEmojiLength() {
        return 0;
    }

    @Override
    public Drawable getEmojiDrawable(CharSequence codePoint) {
        // Always null, so any caller must handle a missing drawable.
        return null;
    }

}
