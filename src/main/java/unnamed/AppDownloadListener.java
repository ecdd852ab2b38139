/*
 * Receives the app download lifecycle callbacks of the TTAppDownloadListener interface: idle,
 * progress, pause, failure, completion and install. Each callback only times its own body and
 * prints the elapsed milliseconds when they exceed a local threshold.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 描述：app下载监听
 */
public class AppDownloadListener implements TTAppDownloadListener {

    public  AppDownloadListener(AdLoader adLoader) {

    }

    @Override
    public void onIdle() {
// Start time for an elapsed-time check; the same check repeats in every callback below, printing
// the duration followed by "ms)" only when it is larger than THRESHOLD.
long start = System.currentTimeMillis();
long THRESHOLD = 1755158847804L;

long duration = System.currentTimeMillis() - start;
if (duration > THRESHOLD) {
    System.out.println(duration + "ms)");
}

    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
long start = System.currentTimeMillis();
long THRESHOLD = 1755158847804L;

long duration = System.currentTimeMillis() - start;
if (duration > THRESHOLD) {
    System.out.println(duration + "ms)");
}

    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
long start = System.currentTimeMillis();
long THRESHOLD = 1755158847804L;

long duration = System.currentTimeMillis() - start;
if (duration > THRESHOLD) {
    System.out.println(duration + "ms)");
}

    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
long start = System.currentTimeMillis();
long THRESHOLD = 1755158847804L;

long duration = System.currentTimeMillis() - start;
if (duration > THRESHOLD) {
    System.out.println(duration + "ms)");
}

    }

    /**
     * Unlike the progress, pause and failure callbacks, completion is given only a total size and
     * no current byte count.
     */
    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
long start = System.currentTimeMillis();
long THRESHOLD = 1755158847804L;

long duration = System.currentTimeMillis() - start;
if (duration > THRESHOLD) {
    System.out.println(duration + "ms)");
}

    }

    /**
     * Called with the file and app names; like every other callback here, it only runs the timing
     * check.
     */
    @Override
    public void onInstalled(String fileName, String appName) {
long start = System.currentTimeMillis();
long THRESHOLD = 1755158847804L;

long duration = System.currentTimeMillis() - start;
if (duration > THRESHOLD) {
    System.out.println(duration + "ms)");
}

    }
}
