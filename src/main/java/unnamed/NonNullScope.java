/*
 * Empty interface whose only content is ExoPlayer's NonNullApi annotation.
 */
package unnamed;

import com.google.android.exoplayer2.util.NonNullApi;

@NonNullApi
public interface NonNullScope {
}
