// Stand-in for com.ss.android.download.api.download.DownloadEventConfig (Pangle's download API, not served): the
// labels of a download's events (only the members the bridge reads).
package com.ss.android.download.api.download;

import org.json.JSONObject;

public interface DownloadEventConfig {
    Object getExtraEventObject();

    JSONObject getExtraJson();

    String getRefer();

    String getClickButtonTag();

    String getClickContinueLabel();

    String getClickInstallLabel();

    String getClickItemTag();

    String getClickLabel();

    String getClickPauseLabel();

    String getClickStartLabel();

    int getDownloadScene();

    String getStorageDenyLabel();

    boolean isEnableClickEvent();

    boolean isEnableV3Event();

    JSONObject getParamsJson();

    void setDownloadScene(int scene);

    void setRefer(String refer);
}
