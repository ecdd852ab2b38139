package unnamed;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * Listener of {@link DataSource} events.
 */
public interface TransferListener {
    /**
     * Called when a transfer is attempted to be initialized.
     *
     * @param source   The {@link DataSource} whose data is being transferred.
     * @param dataSpec Defines the data to be transferred.
     * @param isNetwork Whether the data is transferred through a network.
     */
    void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork);

    /**
     * Called when data transfer starts.
     *
     * @param source   The {@link DataSource} whose data is being transferred.
     * @param dataSpec Defines the data being transferred.
     * @param isNetwork Whether the data is transferred through a network.
     */
    void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork);

    /**
     * Called when bytes are transferred.
     *
     * @param source           The {@link DataSource} whose data is being transferred.
     * @param dataSpec         Defines the data being transferred.
     * @param isNetwork         Whether the data is transferred through a network.
     * @param bytesTransferred The number of bytes transferred.
     */
    void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork,
                            int bytesTransferred);

    /**
     * Called when the transfer is finished.
     *
     * @param source   The {@link DataSource} whose data is being transferred.
     * @param dataSpec Defines the data being transferred.
     * @param isNetwork Whether the data is transferred through a network.
     */
    void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork);
}
