// Stand-in for com.ss.android.download.api.model.DownloadShortInfo (Pangle's download API, not served): the state of
// one download.
package com.ss.android.download.api.model;

public class DownloadShortInfo {
    public long id;
    public int status;
    public long totalBytes;
    public long currentBytes;
    public String fileName;
    public int failStatus;
    public boolean onlyWifi;
}
