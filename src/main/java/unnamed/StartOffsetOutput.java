/*
 * Forwards extractor output to a wrapped ExtractorOutput. Track creation and track ending pass
 * straight through. A seek map passed in is replaced by a view whose seek points have startOffset
 * added to their byte positions. Seekability and duration still come from the inner map, so only
 * positions change.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekMap.SeekPoints;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.extractor.TrackOutput;

public final class StartOffsetOutput implements ExtractorOutput {

  private final long startOffset;
  private final ExtractorOutput extractorOutput;

  public StartOffsetOutput(long startOffset, ExtractorOutput extractorOutput) {
    this.startOffset = startOffset;
    this.extractorOutput = extractorOutput;
  }

  @Override
  public void endTracks() {
    extractorOutput.endTracks();
  }

  @Override
  public TrackOutput track(int id, int type) {
    return extractorOutput.track(id, type);
  }

  @Override
  public void seekMap(final SeekMap seekMap) {
    // Wraps the seek map so that every seek position is shifted by the start offset
    extractorOutput.seekMap(
        new SeekMap() {
          @Override
          public boolean isSeekable() {
            return seekMap.isSeekable();
          }

          @Override
          public long getDurationUs() {
            return seekMap.getDurationUs();
          }

          @Override
          public SeekPoints getSeekPoints(long timeUs) {
            SeekPoints seekPoints = seekMap.getSeekPoints(timeUs);
            // Times are kept and only byte positions move: with startOffset 500, a point at
            // position 1200 becomes 1700. Both first and second are shifted, even when they are
            // the same point.
            return new SeekPoints(
                new SeekPoint(
                    seekPoints.first.timeUs, seekPoints.first.position + startOffset),
                new SeekPoint(
                    seekPoints.second.timeUs, seekPoints.second.position + startOffset));
          }
        });
  }
}
