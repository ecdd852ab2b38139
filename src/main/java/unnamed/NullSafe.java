package unnamed;

import com.google.android.exoplayer2.util.NonNullApi;

// Empty marker interface carrying the non-null-by-default annotation.
@NonNullApi
public interface NullSafe {}
