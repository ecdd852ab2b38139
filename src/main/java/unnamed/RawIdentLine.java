package unnamed;

import org.eclipse.jgit.diff.RawText;
import org.eclipse.jgit.util.RawParseUtils;

import java.nio.charset.Charset;

public final class RawIdentLine {
    /** Encoding to use when decoding strings. */
    private final Charset charset;

    /** Raw bytes holding the line. */
    private final byte[] raw;

    /** First position in {@link #raw} where the user's name appears. */
    private final int nameStart;

    /** One past the last position in {@link #raw} where the user's name is. */
    private final int nameEnd;

    /** First position in {@link #raw} where the user's email appears. */
    private final int emailStart;

    /** One past the last position in {@link #raw} where the user's email is. */
    private final int emailEnd;

    /**
     * Construct a new ident line from already known positions.
     *
     * @param bs buffer which contains the line.
     * @param cs encoding to use when decoding.
     * @param ns starting position of the name.
     * @param ne end position of the name.
     * @param ps starting position of the email part.
     * @param pe end position of the email part.
     */
    public RawIdentLine(byte[] bs, Charset cs, int ns, int ne, int ps, int pe) {
        // The buffer is kept, not copied, so later changes to it show through. Each part spans
        // start up to, not including, end.
        raw = bs;
        charset = cs;
        nameStart = ns;
        nameEnd = ne;
        emailStart = ps;
        emailEnd = pe;
    }


    public String getName() {
        return RawParseUtils.decode(charset, raw, nameStart, nameEnd);
    }

    /**
     * Get the "email" part of the ident line.
     *
     * @return the email part, the whole value if it holds an '@' but no '<',
     *         or null if none is found.
     */
    public String getEmail() {
        int lt = RawParseUtils.nextLF(raw, emailStart, '<');
        // A '<' at or past emailEnd lies outside the part, so the value has no bracketed address.
        if (emailEnd <= lt) {
            int at = RawParseUtils.nextLF(raw, emailStart, '@');
            // The '@' must lie inside the part and not on its first byte.
            if (emailStart < at && at < emailEnd)
                return getValue();
            return null;
        }
        int gt = RawParseUtils.nextLF(raw, lt, '>');
        // A '>' past emailEnd means the bracket is not closed within the part.
        if (emailEnd < gt)
            return null;
        return RawParseUtils.decode(charset, raw, lt, gt - 1);
    }

    @Override
    public String toString() {
        return getName() + ": " + getValue(); //$NON-NLS-1$
    }

    /**
     * @return the text between the start and the end of the email part
     */
    public String getValue() {
        return RawParseUtils.decode(charset, raw, emailStart, emailEnd);
    }

    /**
     * Compares the name part with the bytes of the given text.
     * <p>
     * ASCII capitals of this line are lowered before comparing; the other
     * bytes are compared as they are.
     *
     * @param text the text to compare against.
     * @return true if both are equal this way; false otherwise.
     */
    public boolean matchesIgnoreCase(RawText text) {
        byte[] a = raw;
        int aPtr = nameStart;
        byte[] b = text.getRawContent();
        int bPtr = 0;
        int aLen = nameEnd - aPtr;
        // Byte lengths must match first, since folding never changes a length.
        if (aLen != b.length)
            return false;

        for (int k = 0; k < aLen; k++) {
            int aKey = a[aPtr++];
            if ('A' <= aKey && aKey <= 'Z')
                aKey = (byte) (aKey + 32);
            byte bKey = b[bPtr++];
            if (aKey != bKey)
                return false;
        }
        return true;
    }
}
