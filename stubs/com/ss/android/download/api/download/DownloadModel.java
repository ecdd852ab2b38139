// Stand-in for com.ss.android.download.api.download.DownloadModel (Pangle's download API, not served): what an ad's
// app download is (only the members the bridge reads).
package com.ss.android.download.api.download;

import com.ss.android.download.api.model.DeepLink;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

public interface DownloadModel {
    String getDownloadUrl();

    List<String> getBackupUrls();

    String getNotificationJumpUrl();

    long getId();

    String getMd5();

    long getExpectFileLength();

    long getExtraValue();

    String getName();

    String getMimeType();

    Map<String, String> getHeaders();

    boolean isShowToast();

    boolean isShowNotification();

    boolean isNeedWifi();

    boolean isInExternalPublicDir();

    boolean isVisibleInDownloadsUi();

    String getFilePath();

    String getFileName();

    void forceWifi();

    JSONObject getDownloadSettings();

    void forceHideToast();

    void forceHideNotification();

    boolean needIndependentProcess();

    int getVersionCode();

    String getVersionName();

    boolean isAd();

    String getLogExtra();

    DownloadModel setFilePath(String path);

    String getPackageName();

    String getAppIcon();

    DeepLink getDeepLink();

    List<String> getClickTrackUrl();

    com.ss.android.download.api.model.d getQuickAppModel();

    boolean autoInstallWithoutNotification();

    IDownloadFileUriProvider getDownloadFileUriProvider();

    boolean shouldDownloadWithPatchApply();

    int getExecutorGroup();

    int getFunnelType();

    String getStartToast();

    String getSdkMonitorScene();

    boolean isAutoInstall();

    boolean distinctDir();

    boolean enablePause();

    JSONObject getExtra();

    int getModelType();
}
