/*
 * Empty interface that carries the non-null-by-default annotation and declares no members.
 */
package unnamed;

import com.google.android.exoplayer2.util.NonNullApi;

@NonNullApi
public interface NonNullMarker2 {}
