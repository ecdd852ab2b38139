/*
 * Exposes the events of an EventStream as samples, with readIndex as the cursor into eventTimesUs.
 * readData first hands out the upstream format, and does so again whenever flag 2 is set; after
 * that it encodes one event per call. skipData and seekToUs move readIndex by a ceiling search
 * over the times. updateEventStream swaps in a new stream and restores the cursor either from a
 * pending seek or from the time of the last event read.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.source.SampleStream;

import java.io.IOException;

public final class EventSampleStream implements SampleStream {

  private final Format upstreamFormat;
  private final EventMessageEncoder eventMessageEncoder;

  private long[] eventTimesUs;
  private EventStream eventStream;

  /**
   * Index of the next event to read; it equals eventTimesUs.length once every event has been read.
   */
  private int readIndex;
  private boolean pendingInitialFormat;
  /**
   * Holds a seek time only when a seek on an appendable stream ran past the last event, so that
   * updateEventStream can replay it against the new times.
   */
  private long pendingSeekPositionUs;
  private boolean appendableEventStream;

  /** Creates a new sample stream. */
  public EventSampleStream(
      EventStream eventStream,
      Format upstreamFormat,
      boolean appendableEventStream) {
    this.upstreamFormat = upstreamFormat;
    this.eventStream = eventStream;
    eventMessageEncoder = new EventMessageEncoder();
    // -9223372036854775807L marks an unset time
    pendingSeekPositionUs = -9223372036854775807L;
    eventTimesUs = eventStream.presentationTimesUs;
    // readIndex is still 0 and no seek is pending here, so this call only stores the stream, its
    // times and the appendable flag.
    updateEventStream(eventStream, appendableEventStream);
  }

  /** Returns the identifier of the {@link EventStream} exposed by this sample stream. */
  public String getEventStreamId() {
    return eventStream.id();
  }

  @Override
  public int skipData(long positionUs) {
    // Math.max stops a skip from moving readIndex backwards, so the returned count is never
    // negative.
    int newReadIndex = Math.max(readIndex, ArraySearch.binarySearchCeil(eventTimesUs, positionUs, true, false));
    int skipped = newReadIndex - readIndex;
    readIndex = newReadIndex;
    return skipped;
  }

  public void seekToUs(long positionUs) {
    readIndex = ArraySearch.binarySearchCeil(eventTimesUs, positionUs, true, false);
    boolean seekToEndOfStream = appendableEventStream && readIndex == eventTimesUs.length;
    pendingSeekPositionUs = seekToEndOfStream ? positionUs : -9223372036854775807L;
  }

  /**
   * Replaces the event stream, keeping the read position where possible.
   *
   * @param eventStream The new event stream.
   * @param appendableEventStream Whether the event stream can be appended to.
   */
  public void updateEventStream(EventStream eventStream, boolean appendableEventStream) {
    // Read from the old array before it is replaced, because readIndex still counts positions in
    // the old times.
    long lastReadTimeUs = readIndex == 0 ? -9223372036854775807L : eventTimesUs[readIndex - 1];
    this.appendableEventStream = appendableEventStream;
    this.eventStream = eventStream;
    eventTimesUs = this.eventStream.presentationTimesUs;
    if (pendingSeekPositionUs != -9223372036854775807L) {
      seekToUs(pendingSeekPositionUs);
    } else if (lastReadTimeUs != -9223372036854775807L) {
      // The cursor is found again by time rather than reused as an index, so it lines up with the
      // new array.
      readIndex = ArraySearch.binarySearchCeil(eventTimesUs, lastReadTimeUs, false, false);
    }
  }

  // Results: -4 buffer read, -5 format read, -3 nothing read
  @Override
  public int readData(
      DrmSessionHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
    boolean isAtEndOfStream = readIndex == eventTimesUs.length;
    // An appendable stream at its end skips this branch, and once the format has been sent it
    // returns -3 instead of ending.
    if (isAtEndOfStream && !appendableEventStream) {
      // end-of-stream flag
      buffer.O〇80Oo0Ohqhbf(4);
      return -4;
    } else if ((readFlags & 2) != 0 || !pendingInitialFormat) {
      formatHolder.format = upstreamFormat;
      pendingInitialFormat = true;
      return -5;
    } else if (isAtEndOfStream) {
      return -3;
    }
    // readIndex advances before encoding, so readIndex - 1 names the event written into this
    // buffer.
    readIndex++;
    byte[] serializedEvent =
        eventMessageEncoder.encode(eventStream.events[readIndex - 1]);
    buffer.o0o8〇hqhbf(serializedEvent.length);
    buffer.〇0o0o〇8O〇hqhbf.put(serializedEvent);
    buffer.O0o8〇0〇oOhqhbf = eventTimesUs[readIndex - 1];
    // key-frame flag
    buffer.O〇80Oo0Ohqhbf(1);
    return -4;
  }

  @Override
  public void maybeThrowError() throws IOException {
    // Do nothing.
  }

  @Override
  public boolean isReady() {
    // Reports ready unconditionally; readData returns -3 when no event is available.
    return true;
  }

}
