/*
 * Declares an empty interface annotated NonNullApi, making non-null the default for its
 * declarations.
 */
package unnamed;

import com.google.android.exoplayer2.util.NonNullApi;

@NonNullApi
public interface NonNullDefaults2 {
}
