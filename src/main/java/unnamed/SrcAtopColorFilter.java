package unnamed;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.annotation.ColorInt;

/**
 * Color filter that tints with the given color using {@link PorterDuff.Mode#SRC_ATOP}.
 */
public class SrcAtopColorFilter extends PorterDuffColorFilter {

    public SrcAtopColorFilter(@ColorInt int color) {
        // SRC_ATOP keeps the drawn content's alpha, so transparent areas stay transparent when
        // tinted.
        super(color, PorterDuff.Mode.SRC_ATOP);
    }
}
