// Stand-in for com.ss.android.download.api.config.IDownloadButtonClickListener (Pangle's download API, not served).
package com.ss.android.download.api.config;

public interface IDownloadButtonClickListener {
    void handleComplianceDialog(boolean storeDialogEnable);

    void handleMarketFailedComplianceDialog();
}
