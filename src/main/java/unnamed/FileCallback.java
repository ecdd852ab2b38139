/*
 * Receives a possibly null file on the UI thread.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import java.io.File;

/**
 * 文件就绪回调，文件可能为空
 */
public interface FileCallback {
    @UiThread
    void onFileReady(@Nullable File file);
}
