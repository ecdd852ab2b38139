// Stand-in for com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider (Pangle's downloader, not
// served): gives the content URI of a downloaded file.
package com.ss.android.socialbase.downloader.depend;

import android.net.Uri;

public interface IDownloadFileUriProvider {
    Uri getUriForFile(String path, String authority);
}
