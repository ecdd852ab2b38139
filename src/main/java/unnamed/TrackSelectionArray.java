/*
 * Wraps a fixed array of track selections with element-wise equality and a cached hash.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Arrays;
import com.google.android.exoplayer2.trackselection.TrackSelection;

/** An array of {@link TrackSelection}s. */
public final class TrackSelectionArray {

  public final int length;

  private final TrackSelection[] trackSelections;

  // Lazily initialized hashcode.
  private int cachedHash;

  public TrackSelectionArray(TrackSelection... trackSelections) {
    // Keeps the caller's array itself, not a copy.
    this.trackSelections = trackSelections;
    this.length = trackSelections.length;
  }

  /**
   * Returns the track selection at a given index in the array. May be null.
   */
  @Nullable
  public TrackSelection get(int index) {
    return trackSelections[index];
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || getClass() != other.getClass()) {
      return false;
    }
    TrackSelectionArray that = (TrackSelectionArray) other;
    // Compares element by element, in order, using each element's equals.
    return Arrays.equals(trackSelections, that.trackSelections);
  }

  @Override
  public int hashCode() {
    // Zero marks a hash not yet computed; an empty array gives 31 * 17 + 1 = 528.
    if (cachedHash == 0) {
      int result = 17;
      result = 31 * result + Arrays.hashCode(trackSelections);
      cachedHash = result;
    }
    return cachedHash;
  }

  public TrackSelection[] getTrackSelections() {
    // This is a shallow copy: callers can reorder or replace entries without touching this array,
    // but the selections themselves are shared.
    return trackSelections.clone();
  }
}
