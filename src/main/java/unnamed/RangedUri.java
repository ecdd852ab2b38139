/*
 * Value type for a byte range (start, length) at a reference URI, which is resolved against a base
 * URI only on demand. Two ranges on the same resolved URI merge when one ends exactly where the
 * other starts. equals and hashCode compare the stored reference string without resolving it,
 * while attemptMerge compares resolved strings.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.UriUtil;

/** Defines a range of data located at a reference uri. */
public final class RangedUri {

  public final long start;
  public final long length;
  private final String referenceUri;
  private int hashCodeCache;

  public RangedUri(@Nullable String referenceUri, long start, long length) {
    // Null is stored as an empty string, so equals and hashCode can call methods on referenceUri
    // directly.
    this.referenceUri = referenceUri == null ? "" : referenceUri;
    this.start = start;
    this.length = length;
  }

  @Nullable
  public RangedUri attemptMerge(@Nullable RangedUri other, String baseUri) {
    String resolvedUri = resolveUriString(baseUri);
    if (other == null || !resolvedUri.equals(other.resolveUriString(baseUri))) {
      return null;
    }
    // A range with an unset length can only be the later part of a merge: start 0, length 100
    // followed by start 100 with unset length gives start 0 with unset length.
    if (length != C.LENGTH_UNSET && start + length == other.start) {
      long mergedLength = other.length == C.LENGTH_UNSET ? C.LENGTH_UNSET : length + other.length;
      return new RangedUri(resolvedUri, start, mergedLength);
    } else if (other.length != C.LENGTH_UNSET && other.start + other.length == start) {
      long mergedLength = length == C.LENGTH_UNSET ? C.LENGTH_UNSET : other.length + length;
      return new RangedUri(resolvedUri, other.start, mergedLength);
    }
    return null;
  }

  public String resolveUriString(String baseUri) {
    return UriUtil.resolve(baseUri, referenceUri);
  }

  public Uri resolveUri(String baseUri) {
    return UriUtil.resolveToUri(baseUri, referenceUri);
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    } else if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    RangedUri other = (RangedUri) obj;
    return start == other.start && length == other.length && referenceUri.equals(other.referenceUri);
  }

  @Override
  public int hashCode() {
    // Zero means not yet computed, so a range whose hash really is zero is recomputed on each
    // call, giving the same result each time.
    if (hashCodeCache == 0) {
      int result = (17 * 31 + (int) start);
      result = 31 * result + (int) length;
      result = 31 * result + referenceUri.hashCode();
      hashCodeCache = result;
    }
    return hashCodeCache;
  }

  @Override
  public String toString() {
    return "RangedUri(referenceUri=" + referenceUri + ", start=" + start + ", length=" + length + ")";
  }

}
