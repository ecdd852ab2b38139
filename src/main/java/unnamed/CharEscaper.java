/*
 * Escapes a string one character at a time, using the replacement array that a subclass's
 * escapeChar gives for each character. escape scans for the first character that has a replacement
 * and returns the input unchanged if there is none. Otherwise it hands off to escapeSlow at that
 * index. escapeSlow copies each run of unchanged characters, then the replacement, into a buffer
 * from CharBuffers.fromThreadLocal, and enlarges that buffer through growBuffer when it is too
 * small.
 */
package unnamed;

import com.google.common.escape.Escaper;
import com.google.common.base.Preconditions;
import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;

@GwtCompatible
@Beta
public abstract class CharEscaper extends Escaper
{
    private static final int INITIAL_CAPACITY = 2;

    public CharEscaper()
    {
    }

    /**
     * Returning null keeps the character as it is; a non-null array replaces it, and an empty
     * array drops it.
     */
    public abstract char[] escapeChar(char c);

    @Override
    public String escape(String str)
    {
        Preconditions.checkNotNull(str);
        int len = str.length();

      for (int i = 0; i < len; i++) {
        char[] chars = this.escapeChar(str.charAt(i));
        if (chars != null) {
          // Characters before i had no replacement, so escapeSlow can start its work at i.
          return this.escapeSlow(str, i);
        }
      }

      return str;
    }

    /**
     * Characters before index are copied unchanged as part of the first skipped run; replacement
     * starts at index.
     */
    public final String escapeSlow(String str, int index)
    {
        int slen = str.length();

        char[] dest = CharBuffers.fromThreadLocal();
        int destSize = dest.length;
        int unescapedChunkStart = 0;
        int destIndex = 0;
        for (; index < slen; index++)
        {
            char[] escaped = this.escapeChar(str.charAt(index));
            if (escaped != null)
            {
                int escapedLength = escaped.length;
                int charsSkipped = index - unescapedChunkStart;
                int chunkEnd = destIndex + charsSkipped;
                int sizeNeeded = chunkEnd + escapedLength;
                if (destSize < sizeNeeded)
                {
                    // This leaves room for every remaining character to expand to two chars; e.g.
                    // slen 10, index 4, sizeNeeded 8 gives (10-4)*2+8 = 20.
                    destSize = (slen - index) * 2 + sizeNeeded;
                    // growBuffer keeps only the first destIndex chars, so the skipped run is
                    // copied after growing, not before.
                    dest = growBuffer(dest, destIndex, destSize);
                }

                if (charsSkipped > 0)
                {
                    str.getChars(unescapedChunkStart, index, dest, destIndex);
                    destIndex = chunkEnd;
                }
                if (escapedLength > 0)
                {
                    System.arraycopy(escaped, 0, dest, destIndex, escapedLength);
                    destIndex += escapedLength;
                }
                unescapedChunkStart = index + 1;
            }
        }

        // The run after the last replaced character is still uncopied when the loop ends.
        int charsLeft = slen - unescapedChunkStart;
        if (charsLeft > 0)
        {
            int sizeNeeded = charsLeft + destIndex;
            if (destSize < sizeNeeded)
            {
                dest = growBuffer(dest, destIndex, sizeNeeded);
            }

            str.getChars(unescapedChunkStart, slen, dest, destIndex);
            destIndex = sizeNeeded;
        }

        // Only the first destIndex chars are output; the rest of the buffer is spare capacity.
        return new String(dest, 0, destIndex);
    }

    /**
     * Returns a new buffer of the given size holding the first {@code index} chars of
     * {@code dest}. If the index passed in is 0 then no copying will be done.
     */
    private static char[] growBuffer(char[] dest, int index, int size) {
        // A negative size can come only from int overflow in the growth formula.
        if (size < 0) {
            throw new AssertionError("Cannot increase internal buffer any further");
        }
        char[] copy = new char[size];
        if (index > 0) {
            System.arraycopy(dest, 0, copy, 0, index);
        }
        return copy;
    }
}
