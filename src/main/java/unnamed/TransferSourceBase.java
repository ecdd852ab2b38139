/*
 * A base for DataSource implementations that reports transfer events to registered
 * TransferListeners. Subclasses call the notify methods in order: start, then opened, which
 * records the DataSpec, then bytes transferred any number of times, then end, which clears the
 * spec. The bytes and end notifications use the spec saved at opened, so they rely on that call
 * coming first.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.util.ArrayList;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

public abstract class TransferSourceBase implements DataSource {
  
  private final boolean isNetwork;
  private final ArrayList<TransferListener> listeners;

  /**
   * Tracks how many entries are in listeners and grows only when a new listener is accepted.
   */
  private int listenerCount;
  @Nullable private DataSpec currentSpec;

  public TransferSourceBase(boolean isNetwork) {
    this.isNetwork = isNetwork;
    listeners = new ArrayList<TransferListener>(1);
  }


  public final void notifyTransferStart(DataSpec dataSpec) {
    for (int spot = 0; spot < listenerCount; spot++) {
      listeners.get(spot).onTransferInitializing(this, dataSpec, isNetwork);}
  }

  public final void notifyTransferOpened(DataSpec dataSpec) {
    currentSpec = dataSpec;
    for (int spot = 0; spot < listenerCount; spot++) {
      listeners
          .get(spot)
          .onTransferStart(this, dataSpec, isNetwork);
    }
  }

  public final void notifyBytesTransferred(int bytesTransferred) {
    DataSpec dataSpecNonNull = Util.castNonNull(currentSpec);
    for (int spot = 0; spot < listenerCount; spot++) {
      listeners
          .get(spot)
          .onBytesTransferred(
          this, dataSpecNonNull, isNetwork, bytesTransferred);



    }
  }

  public final void notifyTransferEnd() {
    DataSpec nonNullSpec = Util.castNonNull(currentSpec);
    for (int spot = 0; spot < listenerCount; spot++) {
      listeners.get(spot).onTransferEnd(this, nonNullSpec, isNetwork);
    }
    currentSpec = null;
  }

  @Override
  public final void addTransferListener(TransferListener listener) {
    Assertions.checkNotNull(listener);
    // Duplicates are ignored, so a listener added twice is still notified once per event.
    if (!listeners.contains(listener)) {
      listeners.add(listener);
      listenerCount++;
    }
  }
}
