// Stand-in for com.ss.android.download.api.config.OnItemClickListener (Pangle's download API, not served).
package com.ss.android.download.api.config;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;

public interface OnItemClickListener {
    void onItemClick(DownloadModel model, DownloadEventConfig config, DownloadController controller);
}
