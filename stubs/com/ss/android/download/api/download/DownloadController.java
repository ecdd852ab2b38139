// Stand-in for com.ss.android.download.api.download.DownloadController (Pangle's download API, not served): how an
// ad's app download behaves (only the members the bridge reads).
package com.ss.android.download.api.download;

import org.json.JSONObject;

public interface DownloadController {
    int getDowloadChunkCount();

    int getDownloadMode();

    Object getExtraClickOperation();

    JSONObject getExtraJson();

    Object getExtraObject();

    int getInterceptFlag();

    int getLinkMode();

    boolean isAddToDownloadManage();

    boolean enableAH();

    boolean enableAM();

    boolean isAutoDownloadOnCardShow();

    boolean isEnableBackDialog();

    boolean enableShowComplianceDialog();

    boolean isEnableMultipleDownload();

    boolean enableNewActivity();

    boolean shouldUseNewWebView();

    void setEnableShowComplianceDialog(boolean enable);

    void setDownloadMode(int mode);

    void setLinkMode(int mode);

    void setEnableNewActivity(boolean enable);
}
