/*
 * Passes each section to one output track as a single timed sample. init must run first: it keeps
 * the timestamp adjuster, opens a track with a new id and sends the format that carries only the
 * MIME type. consume skips sections until the adjuster has both timestamps set, then writes the
 * whole remaining buffer.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

public final class SectionPayloadReader implements com.google.android.exoplayer2.extractor.ts.SectionPayloadReader {

  private TimestampAdjuster timestampAdjuster;
  private Format format;
  private TrackOutput output;

  /**
   * @param mimeType The MIME type provided for samples transported using this reader.
   */
  public SectionPayloadReader(String mimeType) {
    // The format starts with only the sample MIME type; consume later adds the subsample offset.
    format = new Format.Builder().setSampleMimeType(mimeType).build();
  }

  /**
   * Tells the nullness checker both fields are set after this returns; consume depends on
   * init having run first.
   */
  @EnsuresNonNull({"timestampAdjuster", "output"})
  private void initOutputs() {
    Assertions.checkStateNotNull(timestampAdjuster);
    Util.castNonNull(output);
  }

  @Override
  public void init(
      TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
    this.timestampAdjuster = timestampAdjuster;
    // A fresh id is generated before it is read, so each init gets its own track id.
    idGenerator.generateNewId();
    output = extractorOutput.track(idGenerator.getTrackId(), 5);
    output.format(format);
  }

  @Override
  public void consume(ParsableByteArray data) {
    initOutputs();

    final long sampleTimeUs = timestampAdjuster.getLastAdjustedTimestampUs();
    final long ptsUs = timestampAdjuster.getTimestampOffsetUs();
    // -9223372036854775807L marks an unset time
    if (sampleTimeUs != -9223372036854775807L && ptsUs != -9223372036854775807L) {
      // The format is rebuilt and sent again only when the adjuster's offset changes, so an
      // unchanged offset costs no extra format call.
      if (ptsUs != format.subsampleOffsetUs) {
        format = format.buildUpon().setSubsampleOffsetUs(ptsUs).build();
        output.format(format);
      }
      // All remaining bytes form one sample: with 12 bytes left, 12 bytes are written and the
      // metadata gives size 12 at offset 0.
      final int sampleSize = data.bytesLeft();
      output.sampleData(data, sampleSize);
      output.sampleMetadata(sampleTimeUs, 1, sampleSize, 0, null);
    }
  }
}
