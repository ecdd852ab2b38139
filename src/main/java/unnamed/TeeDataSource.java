/*
 * Wraps an upstream data source so every byte successfully read is also written to a sink. open
 * opens upstream first and opens the sink only when data is expected; read forwards bytes and
 * decrements a remaining counter; close closes upstream and then the sink if it was opened.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import com.google.android.exoplayer2.upstream.DataSink;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

/**
 * A wrapping {@link DataSource} that outputs all data read out via a supplied {@link DataSink}.
 */
public final class TeeDataSource implements DataSource {

  private final DataSource upstream;
  private final DataSink dataSink;
  /**
   * Tells close whether the sink must be closed; stays false when upstream reported zero length.
   */
  private boolean sinkOpened;
  private long bytesRemaining;

  /**
   * @param upstream The upstream {@link DataSource}.
   * @param dataSink The {@link DataSink} to which all data read from upstream will be written.
   */
  public TeeDataSource(DataSource upstream, DataSink dataSink) {
    this.upstream = Assertions.checkNotNull(upstream);
    this.dataSink = Assertions.checkNotNull(dataSink);
  }

  @Override
  public long open(DataSpec dataSpec) throws IOException {
    long dataLength = upstream.open(dataSpec);
    bytesRemaining = dataLength;
    // Zero-length data never opens the sink, and later reads return end of input at once.
    if (dataLength == 0) {
      return 0;
    }
    // Gives the sink a known length: an unset request length with upstream reporting 1000 becomes
    // the range 0 to 1000.
    if (dataSpec.length == C.LENGTH_UNSET && dataLength != C.LENGTH_UNSET) {
      dataSpec = dataSpec.subrange(0, dataLength);
    }
    // Set before opening the sink, so close still closes it if dataSink.open throws.
    sinkOpened = true;
    dataSink.open(dataSpec);
    return bytesRemaining;
  }

  @Override
  public @Nullable Uri getUri() {
    return upstream.getUri();
  }

  @Override
  public void close() throws IOException {
    try {
      upstream.close();
    } finally {
      // Inside finally, so the sink is closed even when upstream.close throws.
      if (sinkOpened) {
        sinkOpened = false;
        dataSink.close();
      }
    }
  }

  @Override
  public int read(byte[] buffer, int offset, int max) throws IOException {
    if (bytesRemaining == 0) {
      return C.RESULT_END_OF_INPUT;
    }
    int num = upstream.read(buffer, offset, max);
    if (num > 0) {
      dataSink.write(buffer, offset, num);
      // An unknown length stays LENGTH_UNSET; otherwise, for example, 1000 remaining minus 300
      // read leaves 700.
      if (bytesRemaining != C.LENGTH_UNSET) {
        bytesRemaining -= num;
      }
    }
    return num;
  }

  @Override
  public Map<String, List<String>> getResponseHeaders() {
    return upstream.getResponseHeaders();
  }

  @Override
  public void addTransferListener(TransferListener transferListener) {
    Assertions.checkNotNull(transferListener);
    upstream.addTransferListener(transferListener);
  }

}
