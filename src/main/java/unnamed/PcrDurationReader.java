/*
 * Estimates a transport stream's duration from the first and last PCR values of one PID. It scans
 * a window of at most timestampSearchBytes at each end of the input. readDuration is a step
 * machine that is called repeatedly: it reads the end window first, then the start window. When a
 * step needs another input position, it stores that position in the PositionHolder and returns 1
 * without reading. Every path that ends calls finishWithoutPcr, which sets finished, and
 * durationUs keeps its initial value unless both PCRs are found.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.ts.TsUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

public final class PcrDurationReader {

  private final int timestampSearchBytes;
  private final TimestampAdjuster timestampAdjuster;
  private final ParsableByteArray packetBuffer;

  private long firstPcrValue;
  private long lastPcrValue;
  private long durationUs;

  private boolean startPcrFound;
  private boolean endPcrFound;
  private boolean finished;

  public PcrDurationReader(int timestampSearchBytes) {
    this.timestampSearchBytes = timestampSearchBytes;
    timestampAdjuster = new TimestampAdjuster(0L);
    // findFirstPcrValue and findLastPcrValue return this same value when nothing is found, so
    // these fields test alike whether they are unread or missing.
    firstPcrValue = -9223372036854775807L;
    lastPcrValue = -9223372036854775807L;
    durationUs = -9223372036854775807L;
    packetBuffer = new ParsableByteArray();
  }

  private int finishWithoutPcr(ExtractorInput input)
  {
    packetBuffer.reset(Util.EMPTY_BYTE_ARRAY);
    finished = true;
    input.resetPeekPosition();
    return 0;
  }

  private int readFirstPcr(ExtractorInput input, PositionHolder seekPositionHolder, int pcrPid) throws IOException
  {
    // With timestampSearchBytes 100000 and a 40000-byte input, all 40000 bytes are peeked.
    int bufferSize = (int)Math.min(timestampSearchBytes, input.getLength());
    long position = input.getPosition();
    if(position != 0L)
    {
      // The head window must be peeked from offset 0, so any other position asks for a seek there.
      seekPositionHolder.position = 0L;
      return 1;
    }
    packetBuffer.reset(bufferSize);
    input.resetPeekPosition();
    input.peekFully(packetBuffer.getData(), 0, bufferSize);
    firstPcrValue = findFirstPcrValue(packetBuffer, pcrPid);
    startPcrFound = true;
    return 0;
  }

  private long findFirstPcrValue(ParsableByteArray packetBuffer, int pcrPid)
  {
    int startOfPacket = packetBuffer.getPosition();
    int endOfPacket = packetBuffer.limit();
    // Scans forward byte by byte, trying each sync byte as a packet start, so the earliest packet
    // holding a PCR for pcrPid wins.
    for(int i = startOfPacket; i < endOfPacket; i++)
      // 71 is the packet sync byte
      if(packetBuffer.getData()[i] == 71)
      {
        long pcrValue = TsUtil.readPcrFromPacket(packetBuffer, i, pcrPid);
        if(pcrValue != -9223372036854775807L)
          return pcrValue;
      }

    return -9223372036854775807L;
  }

  private int readLastPcr(ExtractorInput input, PositionHolder seekPositionHolder, int pcrPid) throws IOException
  {
    long inputLength = input.getLength();
    int bufferSize = (int)Math.min(timestampSearchBytes, inputLength);
    // With a length of 1000000 and 100000 search bytes, the tail window starts at 900000.
    long position = inputLength - bufferSize;
    if(input.getPosition() != position)
    {
      seekPositionHolder.position = position;
      return 1;
    }
    packetBuffer.reset(bufferSize);
    input.resetPeekPosition();
    input.peekFully(packetBuffer.getData(), 0, bufferSize);
    lastPcrValue = findLastPcrValue(packetBuffer, pcrPid);
    endPcrFound = true;
    return 0;
  }

  private long findLastPcrValue(ParsableByteArray packetBuffer, int pcrPid)
  {
    int startOfPacket = packetBuffer.getPosition();
    int endOfPacket = packetBuffer.limit();
    // Walks backward from 188 bytes before the limit, so the packet nearest the end that holds a
    // PCR for pcrPid wins.
    for(int i = endOfPacket - 188; i >= startOfPacket; i--)
      if(TsUtil.isStartOfTsPacket(packetBuffer.getData(), startOfPacket, endOfPacket, i))
      {
        long pcrValue = TsUtil.readPcrFromPacket(packetBuffer, i, pcrPid);
        if(pcrValue != -9223372036854775807L)
          return pcrValue;
      }

    return -9223372036854775807L;
  }

  public TimestampAdjuster getTimestampAdjuster() {
    return timestampAdjuster;
  }

  public long getDurationUs() {
    return durationUs;
  }

  public boolean isFinished() {
    return finished;
  }

  public int readDuration(ExtractorInput input, PositionHolder seekPositionHolder, int pcrPid) throws IOException
  {
    // A PID of zero or below skips the search and finishes at once.
    if(pcrPid <= 0)
      return finishWithoutPcr(input);
    if(!endPcrFound)
      return readLastPcr(input, seekPositionHolder, pcrPid);
    if(lastPcrValue == -9223372036854775807L)
      return finishWithoutPcr(input);
    if(!startPcrFound)
      return readFirstPcr(input, seekPositionHolder, pcrPid);
    if(firstPcrValue == -9223372036854775807L)
    {
      return finishWithoutPcr(input);
    } else
    {
      long minPcrPositionUs = timestampAdjuster.adjustPts(firstPcrValue);
      long maxPcrPositionUs = timestampAdjuster.adjustPts(lastPcrValue);
      durationUs = maxPcrPositionUs - minPcrPositionUs;
      return finishWithoutPcr(input);
    }
  }
}
