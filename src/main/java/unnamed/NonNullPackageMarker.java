package unnamed;

import com.google.android.exoplayer2.util.NonNullApi;

/** Indicates all classes in the package are {@link NonNullApi non-null by default}. */
@NonNullApi
public interface NonNullPackageMarker {}
