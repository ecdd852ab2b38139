package unnamed;

import java.io.IOException;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.Util;

/**
 * Scans a range of file positions for system clock reference (SCR) timestamps, to determine the
 * approximate position of the SCR nearest to a specified timestamp.
 */
public final class PsDurationReader extends BinarySearchSeeker {

    /**
     * A {@link SeekPointFinder} that scans buffered input for pack headers and compares their SCR
     * values with the target time.
     */
    public static final class PsTimestampSearcher implements SeekPointFinder {

        /**
         * Converts raw SCR values into microseconds on the stream timeline before they are
         * compared with the target.
         */
        private final TimestampAdjuster timestampAdjuster;
        private final IcyMetadata packetBuffer;

        private PsTimestampSearcher(TimestampAdjuster scrTimestampAdjuster) {
            timestampAdjuster = scrTimestampAdjuster;
            packetBuffer = new IcyMetadata();
        }

        private SeekResult searchForTimestamp(
                IcyMetadata packetBuffer, long targetScrTimeUs, long bufferStartOffset) {
            int startOfLastPacketPosition = C.INDEX_UNSET;
            int endOfLastPacketPosition = C.INDEX_UNSET;
            long lastScrTimeUs = C.TIME_UNSET;

            // A start code takes four bytes, so up to three trailing bytes are never examined.
            while (packetBuffer.bytesLeft() >= 4) {
                byte[] packetArray = packetBuffer.getData();
                int startCodeOffset = packetBuffer.getPosition();
                int nextStartCode = readStartCode(packetArray, startCodeOffset);
                // 0x000001BA is the pack header start code. Any other value means the scan is not
                // aligned on a pack, so it moves one byte and tries again.
                if (nextStartCode != 0x000001BA) {
                    // Not a pack header start code, we are offset so skip one byte.
                    packetBuffer.skipBytes(1);
                    continue;
                }

                packetBuffer.skipBytes(4);
                long scrTime = ScrTimestampReader.readScrValue(packetBuffer);
                // A pack whose SCR cannot be read is still skipped below, but it never becomes a
                // candidate.
                if (scrTime != C.TIME_UNSET) {
                    long scrTimeUs = timestampAdjuster.adjustPts(scrTime);
                    // The first SCR past the target ends the search. With no earlier SCR in this
                    // buffer, the target lies before the buffer, so the result asks to search
                    // backwards. Otherwise the seek lands at the position recorded just after the
                    // previous SCR.
                    if (scrTimeUs > targetScrTimeUs) {
                        if (lastScrTimeUs == C.TIME_UNSET) {
                            return SeekResult.seekBack(scrTimeUs, bufferStartOffset);
                        }
                        return SeekResult.seekPosition(bufferStartOffset + startOfLastPacketPosition);
                    }

                    // Check if this position is within 100 ms before the target time
                    if (scrTimeUs + 100_000 > targetScrTimeUs) {
                        // Example: a target of 5,000,000 us and an SCR of 4,950,000 us are within
                        // 100 ms, so the position just after this SCR is returned.
                        return SeekResult.seekPosition(bufferStartOffset + packetBuffer.getPosition());
                    }

                    lastScrTimeUs = scrTimeUs;
                    startOfLastPacketPosition = packetBuffer.getPosition();
                }

                // Parse the header bytes to find either another start code or the end of the packet.
                skipPacketHeader(packetBuffer);
                // This is recorded even for packs without a usable SCR, so a found result points
                // past the last pack that was skipped.
                endOfLastPacketPosition = packetBuffer.getPosition();
            }

            // Reached when the buffer runs out without passing the target. A buffer with no SCR at
            // all, including an empty one, yields NO_TIMESTAMP_IN_RANGE.
            return lastScrTimeUs != C.TIME_UNSET
                    ? SeekResult.found(lastScrTimeUs, bufferStartOffset + endOfLastPacketPosition)
                    : SeekResult.NO_TIMESTAMP_IN_RANGE;
        }

        /**
         * Skips the rest of the current pack: its header, an optional system header and the packets
         * that follow it.
         *
         * <p>Sets position to the beginning of the next header or the first byte outside the input
         * buffer to specify that more data is needed.
         */
        private static void skipPacketHeader(IcyMetadata packetBuffer) {
            int limit = packetBuffer.getLimit();
            // Ten bytes cover the nine skipped header bytes plus the stuffing byte. Jumping to the
            // limit marks that more data is needed and also ends the caller's loop.
            if (packetBuffer.bytesLeft() < 10) {
                packetBuffer.setPosition(limit);
                return;
            }
            packetBuffer.skipBytes(9);
            int packStuffingByte = packetBuffer.readUnsignedByte();
            // Only the low three bits give the stuffing length, so 0 to 7 bytes follow.
            int packStuffingLength = packStuffingByte & 0x07;
            if (packetBuffer.bytesLeft() < packStuffingLength) {
                packetBuffer.setPosition(limit);
                return;
            }
            packetBuffer.skipBytes(packStuffingLength);

            if (packetBuffer.bytesLeft() < 4) {
                packetBuffer.setPosition(limit);
                return;
            }
            // System header start code
            if (readStartCode(packetBuffer.getData(), packetBuffer.getPosition())
                    == 0x000001BB) {
                packetBuffer.skipBytes(4);
                int systemHeaderLength = packetBuffer.readUnsignedShort();
                if (packetBuffer.bytesLeft() < systemHeaderLength) {
                    packetBuffer.setPosition(limit);
                    return;
                }
                packetBuffer.skipBytes(systemHeaderLength);
            }

            while (packetBuffer.bytesLeft() >= 4) {
                int startCode = readStartCode(packetBuffer.getData(), packetBuffer.getPosition());
                if (startCode == 0x000001BA
                        || startCode == 0x000001B9
                        || (startCode >>> 8) != 0x000001) {
                    // A pack header, the program end code, or no start code at all.
                    return;
                }
                // Skip to the next byte after the start code.
                packetBuffer.skipBytes(4);

                if (packetBuffer.bytesLeft() < 2) {
                    packetBuffer.setPosition(limit);
                    return;
                }
                // A stated length that runs past the buffer is clamped to the limit, which ends
                // both loops.
                int packetLength = packetBuffer.readUnsignedShort();
                // Skip the rest of the packet
                packetBuffer.setPosition(Math.min(packetBuffer.getLimit(), packetBuffer.getPosition() + packetLength));
            }
        }

        @Override
        public SeekResult search(ExtractorInput input, long targetTimestamp) throws IOException {
            long inputPosition = input.getPosition();
            // At most 20,000 bytes are read per search, and fewer near the end of the input. The
            // int cast cannot overflow because this constant bounds the minimum.
            int bytesToSearch =
                    (int) Math.min(searchReadBytes, input.getLength() - inputPosition);
            packetBuffer.reserve(bytesToSearch);
            byte[] packetArray = packetBuffer.getData();
            input.readFully(packetArray, 0, bytesToSearch);

            // Positions inside the buffer are relative, so inputPosition is passed to turn results
            // into absolute file offsets.
            return searchForTimestamp(packetBuffer, targetTimestamp, inputPosition);
        }

        @Override
        public void reset() {
            packetBuffer.reset(Util.EMPTY_BYTE_ARRAY);
        }

    }

    private static final long scrToleranceUs = 100_000L;
    private static final int minimumSearchRange = 1000;
    private static final int searchReadBytes = 20_000;

    public PsDurationReader(
            TimestampAdjuster scrTimestampAdjuster, long streamDurationUs, long inputLength) {
        super(
                new DefaultSeekTimestampConverter(),
                new PsTimestampSearcher(scrTimestampAdjuster),
                streamDurationUs,
                0,
                streamDurationUs + 1,
                /* floorBytePosition= */ 0,
                inputLength,
                188,
                minimumSearchRange);
    }

    private static int readBigEndianInt(byte[] array, int startOffset) {
        // Example: bytes 00 00 01 BA at startOffset give 0x000001BA. Four bytes must exist from
        // startOffset, which the bytesLeft checks before each call ensure.
        return (array[startOffset] & 0xFF) << 24
                | (array[startOffset + 1] & 0xFF) << 16
                | (array[startOffset + 2] & 0xFF) << 8
                | (array[startOffset + 3] & 0xFF);
    }

    public static int readStartCode(byte[] array, int startOffset) {
        return readBigEndianInt(array, startOffset);
    }

}
