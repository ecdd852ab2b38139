/*
 * Resolves a theme attribute to its raw data word, with 0 standing for an undefined attribute.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

/** Reads theme attributes for the skin handlers. */
public final class ThemeAttrHelper {

    private ThemeAttrHelper() {
    }

    /** The resolved value of {@code attr} in {@code theme}, or 0 when the theme doesn't define it. */
    public static int getAttrValue(Resources.Theme theme, int attr) {
        TypedValue value = new TypedValue();
        // resolveRefs is true, so a reference is followed to its final value; a defined value of 0
        // looks the same as a missing one.
        if (!theme.resolveAttribute(attr, value, true)) {
            return 0;
        }
        return value.data;
    }
}
