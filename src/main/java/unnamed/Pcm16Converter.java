/*
 * Converts PCM audio in 8-bit, float, big-endian 16-bit, 24-bit or 32-bit form to 16-bit
 * little-endian samples as an ExoPlayer audio processor. onConfigure accepts the supported
 * encodings and declares encoding 2 as output. queueInput then sizes an output buffer for the
 * input's encoding and rewrites each sample into it. Afterwards it marks the whole input consumed
 * and flips the output so it can be read.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioProcessor;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.audio.BaseAudioProcessor;

public final class Pcm16Converter extends BaseAudioProcessor {

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        int size = limit - position;
        int resampledSize = size;
        // Output holds two bytes per sample, so the size is scaled by 2 over the input sample
        // width: 100 bytes of 8-bit input give 200, and 9 bytes of 24-bit input give 6.
        switch (inputAudioFormat.encoding) {
            case 3: // 8-bit PCM
                resampledSize = 2 * size;
                break;
            case 4: // float PCM
                resampledSize = size / 2;
                break;
            case 268435456: // 16-bit big-endian PCM
                break;
            case 536870912: // 24-bit PCM
                resampledSize = 2 * (size / 3);
                break;
            case 805306368: // 32-bit PCM
                resampledSize = size / 2;
                break;
            default:
                throw new IllegalStateException();
        }
        ByteBuffer buffer = replaceOutputBuffer(resampledSize);
        switch (inputAudioFormat.encoding) {
            case 3:
                while (position < limit) {
                    buffer.put((byte) 0);
                    // Unsigned 8-bit becomes the high byte of a signed sample with a zero low
                    // byte, so 0xFF maps to 127 and 0x00 to -128.
                    buffer.put((byte) ((inputBuffer.get(position++) & 0xFF) - 128));
                }
                break;
            case 4:
                while (position < limit) {
                    // Clamping before scaling by 32767 keeps out-of-range floats from wrapping:
                    // 0.5 gives 16383 and 2.0 gives 32767; the low byte is then written first.
                    short sample = (short) (Util.constrainValue(inputBuffer.getFloat(position), -1f, 1f) * Short.MAX_VALUE);
                    position += 4;
                    buffer.put((byte) (sample & 0xFF));
                    buffer.put((byte) ((sample >> 8) & 0xFF));
                }
                break;
            case 268435456:
                // Swap the byte order to little-endian.
                while (position < limit) {
                    buffer.put(inputBuffer.get(position + 1));
                    buffer.put(inputBuffer.get(position));
                    position += 2;
                }
                break;
            case 536870912:
                while (position < limit) {
                    // Keeps the two upper bytes of each little-endian 24-bit sample and drops the
                    // lowest one.
                    buffer.put(inputBuffer.get(position + 1));
                    buffer.put(inputBuffer.get(position + 2));
                    position += 3;
                }
                break;
            case 805306368:
                while (position < limit) {
                    // Likewise keeps bytes 2 and 3, the top 16 bits of each 32-bit sample.
                    buffer.put(inputBuffer.get(position + 2));
                    buffer.put(inputBuffer.get(position + 3));
                    position += 4;
                }
                break;
            default:
                throw new IllegalStateException();
        }
        ((Buffer) inputBuffer).position(inputBuffer.limit());
        ((Buffer) buffer).flip();
    }

    @Override
    public AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputAudioFormat)
            throws AudioProcessor.UnhandledAudioFormatException {
        // Encoding 2 is accepted here but has no case in queueInput.
        switch (inputAudioFormat.encoding) {
            case 3:
            case 2:
            case 268435456:
            case 536870912:
            case 805306368:
            case 4:
                break;
            default:
                throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
        }
        // For input already at encoding 2 it returns NOT_SET, which BaseAudioProcessor treats as
        // inactive, so that audio bypasses queueInput. Other encodings keep their rate and channel
        // count and become encoding 2.
        return inputAudioFormat.encoding != 2 ? new AudioProcessor.AudioFormat(inputAudioFormat.sampleRate, inputAudioFormat.channelCount, 2) : AudioProcessor.AudioFormat.NOT_SET;
    }

}
