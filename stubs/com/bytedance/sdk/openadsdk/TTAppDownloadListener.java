// Stand-in for com.bytedance.sdk.openadsdk.TTAppDownloadListener (Pangle/CSJ ad SDK, not served): progress of an
// ad's app download (the stand-in's ads download nothing, so it is never called).
package com.bytedance.sdk.openadsdk;

public interface TTAppDownloadListener {
    void onIdle();

    void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFinished(long totalBytes, String fileName, String appName);

    void onInstalled(String fileName, String appName);
}
