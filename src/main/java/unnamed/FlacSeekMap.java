package unnamed;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.FlacFrameReader;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;

import java.io.IOException;

/** Maps seek positions to corresponding positions in the stream. */
public final class FlacSeekMap extends BinarySearchSeeker {

  /**
   * Creates a new instance to map seek points.
   *
   * @param flacStreamMetadata Metadata of the FLAC stream.
   * @param firstFramePosition The position (byte offset) of the start of the first frame.
   * @param inputLength The length of the stream in bytes.
   */
  public FlacSeekMap(
      FlacStreamMetadata flacStreamMetadata, int frameStartMarker, long firstFramePosition, long inputLength) {
    // Times are sample indices from 0 to totalSamples; the search range is at least 6 bytes even
    // when maxFrameSize is 0.
    super(
        /* seekPointGetter= */ flacStreamMetadata::getSampleNumber,
        new FrameSeeker(flacStreamMetadata, frameStartMarker),
        /* durationUs= */ flacStreamMetadata.getDurationUs(),
        /* floorTimePosition= */ 0,
        /* ceilingTimePosition= */ flacStreamMetadata.totalSamples,
        /* floorBytePosition= */ firstFramePosition,
        /* ceilingBytePosition= */ inputLength,
        /* approxBytesPerFrame= */ flacStreamMetadata.getApproxBytesPerFrame(),
        /* minimumSearchRange= */ Math.max(6, flacStreamMetadata.maxFrameSize));
  }

  /**
   * Finds which frame holds a target sample by scanning for two consecutive frame headers.
   */
  public static final class FrameSeeker implements BinarySearchSeeker.TimestampSeeker {

    private final FlacStreamMetadata streamMetadata;
    private final int frameStartMarker;
    private final FlacFrameReader.SampleNumberHolder lastFrameState;

    private FrameSeeker(FlacStreamMetadata flacStreamMetadata, int frameStartMarker) {
      this.streamMetadata = flacStreamMetadata;
      this.frameStartMarker = frameStartMarker;
      this.lastFrameState = new FlacFrameReader.SampleNumberHolder();
    }

    @Override
    public BinarySearchSeeker.TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetSampleNumber)
        throws IOException {
      long startPosition = input.getPosition();
      long currentFrameSampleIndex = findNextFrame(input);
      long currentFrameStartPosition = input.getPeekPosition();
      // Moves the read position past the start of the found frame, so the second scan finds a
      // later frame.
      input.skipFully(
          (int) Math.min(Math.max(6, streamMetadata.minFrameSize), input.getLength() - input.getPosition()));

      // Read to next frame to determine the last sample of the target frame.
      long nextFrameSampleIndex = findNextFrame(input);
      long nextFrameStartPosition = input.getPeekPosition();

      // The target is inside the current frame when it lies in [current, next) sample index.
      if (currentFrameSampleIndex <= targetSampleNumber && nextFrameSampleIndex > targetSampleNumber) {
        return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(currentFrameStartPosition);
      } else if (nextFrameSampleIndex <= targetSampleNumber) {
        return BinarySearchSeeker.TimestampSearchResult.underestimatedResult(nextFrameSampleIndex, nextFrameStartPosition);
      } else {
        // Going backward restarts from where this call began.
        return BinarySearchSeeker.TimestampSearchResult.overestimatedResult(currentFrameSampleIndex, startPosition);
      }
    }

    /**
     * Scans the input from current position to find the next frame and returns its sample
     * number. If EOF is reached before finding a frame, returns the total number of samples in
     * the stream.
     */
    private long findNextFrame(ExtractorInput input) throws IOException {
      // Scanning stops once fewer than 6 bytes are left in the input.
      while (input.getPeekPosition() < input.getLength() - 6
          && !FlacFrameReader.checkFrameHeaderFromPeek(input, streamMetadata, frameStartMarker, lastFrameState)) {
        input.skipFully(1);
      }
      if (input.getPeekPosition() >= input.getLength() - 6) {
        // If EOF reached, return the total number of samples in the stream.
        input.skipFully((int) (input.getLength() - input.getPeekPosition()));
        // Total samples acts as the index after the last frame, so targets in the final frame
        // still count as found.
        return streamMetadata.totalSamples;
      }
      return lastFrameState.sampleNumber;
    }
  }
}
