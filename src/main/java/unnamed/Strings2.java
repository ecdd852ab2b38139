/*
 * Non-instantiable holder of static null and emptiness checks for strings.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.util.VisibleForTesting;

import java.util.regex.Pattern;

@KeepForSdk
@VisibleForTesting
public class Strings2 {
    private static final Pattern placeholderPattern = Pattern.compile("\\$\\{(.*?)\\}");

    @RecentlyNullable
    @KeepForSdk
    public static String emptyToNull(@Nullable String string) {
        // A string of spaces is returned unchanged, since TextUtils.isEmpty only tests for null or
        // zero length.
        return TextUtils.isEmpty(string) ? null : string;
    }

    @KeepForSdk
    public static boolean isNullOrBlank(@Nullable String string) {
        // trim strips every char up to U+0020, so tabs or newlines alone count as blank.
        return string == null || string.trim().isEmpty();
    }

    private Strings2() {
    }
}
