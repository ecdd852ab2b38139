/*
 * Declares emoji text operations, from surrogate and code-point checks to emoji detection,
 * drawable lookup, width measurement and range comparison.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface EmojiTextHelper {

  int getMaxEmojiLength();

  boolean isSurrogate(char ch);

  int toCodePoint(char ch);

  boolean isEmojiCodePoint(int codePoint);

  int getCharCount(int codePoint);

  Drawable getEmojiDrawable(CharSequence emojiString);

  int measureWidth(CharSequence text);

  int compareRange(int index, int length);
}
