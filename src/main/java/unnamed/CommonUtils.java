/*
 * Static helpers for null-or-empty text checks, two-decimal number formatting, range clamping,
 * digit counting and closing streams without throwing; formatCapped uses digitCount to decide
 * whether to print a number or a capped string.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;
import java.util.Objects;

public class CommonUtils {
    public static boolean isEmpty(@Nullable CharSequence str) {
        // True for null as well as for a zero-length sequence.
        return !(str != null && str.length() != 0);
    }

    public static String formatFloat(float floatNum) {
        // The locale is fixed rather than taken from the device, and "%.2f" rounds to two places,
        // so 2.5f gives "2.50".
        return String.format(Locale.CHINESE, "%.2f", floatNum);
    }

    public static String formatDouble(double doubleNum) {
        return String.format(Locale.CHINESE, "%.2f", doubleNum);
    }

    /**
     * min is tested before max, so when min > max the result is always min or max, never target:
     * clamp(5, 10, 3) gives 10.
     */
    public static int clamp(int target, int min, int max) {
        if (target < min) {
            return min;
        } else {
            return target > max ? max : target;
        }
    }

    public static float clamp(float target, float min, float max) {
        if (target < min) {
            return min;
        } else {
            return target > max ? max : target;
        }
    }

    /**
     * formatCapped(1234, 3) has 4 digits > 3, so it returns "999+"; zero and negatives count as 0
     * digits and are always printed unchanged.
     */
    public static String formatCapped(int target, int maxDigits) {
        if (digitCount(target) <= maxDigits) {
            return String.valueOf(target);
        } else {
            StringBuilder builder = new StringBuilder();

            for(int i = 1; i <= maxDigits; ++i) {
                builder.append("9");
            }

            builder.append("+");
            return builder.toString();
        }
    }

    public static int digitCount(long number) {
        // floor(log10(n)) + 1 digits: 999 gives 2.9996 + 1 = 3; non-positive input returns 0.
        return number <= 0L ? 0 : (int)(Math.log10((double)number) + 1.0D);
    }

    public static int digitCount(int number) {
        return number <= 0 ? 0 : (int)(Math.log10((double)number) + 1.0D);
    }

    @Deprecated
    public static boolean objectsEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /**
     * A null argument is ignored, and an IOException from close is printed instead of rethrown.
     */
    public static void closeQuietly(Closeable obj) {
        if (obj != null) {
            try {
                obj.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
}
