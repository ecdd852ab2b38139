/*
 * Holds the settings for recording audio and derives values from them: the Android input channel
 * constant, bit rate, buffer size and byte rate. copy() duplicates only the non-final fields,
 * because the final ones are the same in every instance.
 */
package unnamed;

import android.media.AudioFormat;

import androidx.annotation.NonNull;

public class AudioConfig {
    public int channelMask;
    public int channels = 1;
    public String outputPath;
    public String mimeType = "audio/mp4a-latm";
    public int sampleRate = 44100;
    public final int sampleSize = 2;
    public final int bytesPerChannel = 2;
    /**
     * A constant 88200 bytes per second per channel; bytesPerSecond uses it whatever sampleRate
     * holds.
     */
    public final int byteRatePerChannel = 44100*2;
    public int channelConfig()
    {
        int channelConfig;
        // Only 1 and 2 channels are valid; any other count throws a RuntimeException.
        if (channels == 1) {
            channelConfig = AudioFormat.CHANNEL_IN_MONO;
        } else if (channels == 2) {
            channelConfig = AudioFormat.CHANNEL_IN_STEREO;
        } else {
            throw new RuntimeException("Invalid number of channels: " + channels);
        }
        return channelConfig;
    }

    @NonNull
    public AudioConfig copy()
    {
        AudioConfig copyConfig = new AudioConfig();
        copyConfig.channelMask = channelMask;
        copyConfig.channels = channels;
        copyConfig.outputPath = outputPath;
        copyConfig.mimeType = mimeType;
        copyConfig.sampleRate = sampleRate;
        return copyConfig;
    }

    public int bitRate()
    {
        // For 2 channels: 88200 × 2 = 176400 bytes per second, × 8 = 1411200 bits per second.
        return bytesPerSecond() * 8;
    }

    public int bufferSize()
    {
        // 1024 per channel, for example 2048 for stereo.
        return channels*1024;
    }

    public int bytesPerSecond()
    {
        return byteRatePerChannel*channels;
    }

    public int timeoutMillis()
    {
        return 500;
    }

    public int queueCapacity() {
        return 50;
    }
}
