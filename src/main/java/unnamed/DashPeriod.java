package unnamed;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;
import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet;
import com.google.android.exoplayer2.source.dash.manifest.EventStream;
import com.google.android.exoplayer2.source.dash.manifest.Descriptor;

/** Represents a DASH period. */
public class DashPeriod {

  /** The Period ID, if defined, null otherwise. */
  @Nullable public final String periodId;

  /** The start time in milliseconds. */
  public final long startTimeMs;

  /** The list of adaptation sets in the dash period. */
  public final List<AdaptationSet> adaptationSets;

  /** The list of event streams in the period. */
  public final List<EventStream> eventStreams;

  /** The asset identifier, if defined, null otherwise. */
  @Nullable public final Descriptor assetIdentifier;

  public DashPeriod(
      @Nullable String id, long startTimeMs, List<AdaptationSet> adaptationSets) {
    // No event streams and no asset identifier.
    this(id, startTimeMs, adaptationSets, Collections.emptyList(), null);
  }

  /** Returns the index of the first adaptation set of the given type in the period, or -1. */
  public int indexOfAdaptationSetType(int type) {
    // Only the first match is returned; later sets of the same type need a separate search.
    for (int i = 0, adaptationSetCount = adaptationSets.size(); i < adaptationSetCount; i++) {
      int currentAdaptationSetType = adaptationSets.get(i).type;
      if (currentAdaptationSetType == type) {
        return i;
      }
    }
    return -1;
  }

  public DashPeriod(
      @Nullable String id,
      long startTimeMs,
      List<AdaptationSet> adaptationSets,
      List<EventStream> eventStreams) {
    // The asset identifier is left null.
    this(id, startTimeMs, adaptationSets, eventStreams, null);
  }

  public DashPeriod(
      @Nullable String id,
      long startTimeMs,
      List<AdaptationSet> adaptationSets,
      List<EventStream> eventStreams,
      @Nullable Descriptor assetIdentifier) {
    this.periodId = id;
    this.startTimeMs = startTimeMs;
    // Read-only views: writes through these fields fail, but changes to the caller's lists still
    // show. A null list throws NullPointerException.
    this.adaptationSets = Collections.unmodifiableList(adaptationSets);
    this.eventStreams = Collections.unmodifiableList(eventStreams);
    this.assetIdentifier = assetIdentifier;
  }
}
