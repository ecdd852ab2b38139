/*
 * Bundles the values of a wave audio format header into one object with final fields; the
 * constructor stores each argument as given without validation, keeps the extra data array by
 * reference, and saves numChannels as channelCount.
 */
package unnamed;

public final class WaveFormat {

  public final int formatType;
  public final int channelCount;
  public final int frameRate;
  public final int bytesPerSecond;
  public final int blockSize;
  public final int bitsPerSample;
  public final byte[] extraData;

  public WaveFormat(int formatType, int numChannels,
      int frameRate, int bytesPerSecond,
      int blockSize, int bitsPerSample,
      byte[] extraData) {
    this.formatType = formatType;
    channelCount = numChannels;
    this.frameRate = frameRate;
    this.bytesPerSecond = bytesPerSecond;
    this.blockSize = blockSize;
    this.bitsPerSample = bitsPerSample;
    this.extraData = extraData;
  }
}
