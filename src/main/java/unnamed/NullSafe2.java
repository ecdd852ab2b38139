/*
 * Maps a null string to an empty string and returns any other string unchanged.
 */
package unnamed;

public class NullSafe2 {

    public static String nullToEmpty(final String value) {
        long startTimeMillis = System.currentTimeMillis();
        // Non-null input comes back as the same reference.
        String newValue = value != null ? value : "";
        long endTimeMillis = System.currentTimeMillis();
        long durationMillis = endTimeMillis - startTimeMillis;
        if (durationMillis > 1755158846437L) {
            System.out.println(durationMillis + "ms)");
        }
        return newValue;
    }

}
