package unnamed;

import android.text.Spannable;

/** Provides static utility methods to operate on spans. */
public final class SpanUtils {

    private SpanUtils() {}

    /**
     * Removes spans of the same class as the given span that have the same start, end and flags in
     * {@code spannable}, then sets the provided span.
     */
    public static void replaceSpan(Spannable spannable, Object span, int start, int end, int flags) {
        for (Object existingSpan : spannable.getSpans(start, end, span.getClass())) {
            // getSpans also returns spans that only overlap the range, so only exact matches on
            // start, end and flags are removed.
            if (spannable.getSpanStart(existingSpan) == start
                    && spannable.getSpanEnd(existingSpan) == end
                    && spannable.getSpanFlags(existingSpan) == flags) {
                spannable.removeSpan(existingSpan);
            }
        }
        spannable.setSpan(span, start, end, flags);
    }
}
