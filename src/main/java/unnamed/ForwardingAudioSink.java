/*
 * Wraps another AudioSink and forwards each call to it unchanged, returning its result and letting
 * its exceptions pass through. It keeps no state of its own. A subclass can override single
 * methods to alter or observe them while the others still reach the wrapped sink.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioSink;

import java.nio.ByteBuffer;

public class ForwardingAudioSink implements AudioSink {

  /**
   * Set once in the constructor and never replaced; it is not checked for null, so a null sink
   * throws NullPointerException only at the first forwarded call.
   */
  private final AudioSink delegate;

  public ForwardingAudioSink(AudioSink delegate) {
    this.delegate = delegate;
  }

  @Override
  public boolean supportsFormat(Format format) {
    return delegate.supportsFormat(format);
  }

  @Override
  public boolean handleBuffer(ByteBuffer buffer, long presentationTimeUs, int encodedAccessUnitCount)
      throws InitializationException, WriteException {
    // The result is the wrapped sink's own answer on whether the buffer was fully taken, returned
    // as is.
    return delegate.handleBuffer(
        buffer, presentationTimeUs, encodedAccessUnitCount);
  }

  @Override
  public void Oo0hqhbf() {
    // Takes no arguments and passes none; the effect is entirely the wrapped sink's.
    delegate.Oo0hqhbf();
  }

  @Override
  public void playToEndOfStream() throws WriteException {
    delegate.playToEndOfStream();
  }

  @Override
  public int getFormatSupport(Format format) {
    return delegate.getFormatSupport(format);
  }

  @Override
  public long getCurrentPositionUs(boolean sourceEnded) {
    return delegate.getCurrentPositionUs(sourceEnded);
  }

  @Override
  public void O〇〇〇ohqhbf() {
    delegate.O〇〇〇ohqhbf();
  }

  @Override
  public void flush() {
    delegate.flush();
  }

  @Override
  public boolean o0o8〇hqhbf() {
    return delegate.o0o8〇hqhbf();
  }

  @Override
  public void setListener(Listener listener) {
    delegate.setListener(listener);
  }

  @Override
  public void setAuxEffectInfo(AuxEffectInfo auxEffectInfo) {
    delegate.setAuxEffectInfo(auxEffectInfo);
  }

  @Override
  public void pause() {
    delegate.pause();
  }

  @Override
  public void play() {
    delegate.play();
  }

  @Override
  public void reset() {
    delegate.reset();
  }

  @Override
  public boolean 〇00oOOohqhbf() {
    return delegate.〇00oOOohqhbf();
  }

  @Override
  public void setAudioSessionId(int audioSessionId) {
    delegate.setAudioSessionId(audioSessionId);
  }

  @Override
  public void configure(Format inputFormat, int specifiedBufferSize, @Nullable int[] outputChannels)
      throws ConfigurationException {
    // outputChannels may be null and is passed on unchanged; a ConfigurationException from the
    // wrapped sink reaches the caller.
    delegate.configure(inputFormat, specifiedBufferSize, outputChannels);
  }

  @Override
  public void setPlaybackParameters(PlaybackParameters playbackParameters) {
    delegate.setPlaybackParameters(playbackParameters);
  }

  @Override
  public void setAudioAttributes(AudioAttributes audioAttributes) {
    delegate.setAudioAttributes(audioAttributes);
  }

  @Override
  public boolean 〇Ooohqhbf() {
    return delegate.〇Ooohqhbf();
  }

  @Override
  public void setSkipSilenceEnabled(boolean skipSilenceEnabled) {
    delegate.setSkipSilenceEnabled(skipSilenceEnabled);
  }

  @Override
  public PlaybackParameters getPlaybackParameters() {
    // Returns the wrapped sink's parameters, so a value set through setPlaybackParameters is read
    // back from there.
    return delegate.getPlaybackParameters();
  }

  @Override
  public void setVolume(float volume) {
    delegate.setVolume(volume);
  }

  @Override
  public void 〇o〇0O〇0Ohqhbf() {
    delegate.〇o〇0O〇0Ohqhbf();
  }

  @Override
  public void 〇〇hqhbf() {
    delegate.〇〇hqhbf();
  }
}
