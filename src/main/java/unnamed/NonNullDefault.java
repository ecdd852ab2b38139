/*
 * Carries ExoPlayer's NonNullApi annotation and declares no members of its own.
 */
package unnamed;

import com.google.android.exoplayer2.util.NonNullApi;

@NonNullApi
public interface NonNullDefault {

}
