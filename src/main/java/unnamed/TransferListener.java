package unnamed;

import com.google.android.exoplayer2.upstream.DataSpec;

/**
 * Listener of {@link DataSource2} events.
 */
public interface TransferListener {
    /**
     * Called when a transfer is attempted to be initialized.
     *
     * @param source   The {@link DataSource2} whose data is being transferred.
     * @param dataSpec Defines the data to be transferred.
     * @param isNetwork Whether the data is transferred through a network.
     */
    void onTransferInitializing(DataSource2 source, DataSpec dataSpec, boolean isNetwork);

    /**
     * Called when data transfer starts.
     *
     * @param source   The {@link DataSource2} whose data is being transferred.
     * @param dataSpec Defines the data being transferred.
     * @param isNetwork Whether the data is transferred through a network.
     */
    void onTransferStart(DataSource2 source, DataSpec dataSpec, boolean isNetwork);

    /**
     * Called when bytes are transferred.
     *
     * @param source           The {@link DataSource2} whose data is being transferred.
     * @param dataSpec         Defines the data being transferred.
     * @param isNetwork         Whether the data is transferred through a network.
     * @param bytesTransferred The number of bytes transferred.
     */
    void onBytesTransferred(DataSource2 source, DataSpec dataSpec, boolean isNetwork,
                            int bytesTransferred);

    /**
     * Called when the transfer is finished.
     *
     * @param source   The {@link DataSource2} whose data is being transferred.
     * @param dataSpec Defines the data being transferred.
     * @param isNetwork Whether the data is transferred through a network.
     */
    void onTransferEnd(DataSource2 source, DataSpec dataSpec, boolean isNetwork);
}
