/*
 * Turns a list of Stat records into one JSON payload via HandlerFactory.buildPayload, stamped with
 * the reporter's creation time, and hands it to a JsonCallback. Null or empty input and a null
 * payload both end the call without invoking the callback. Each exit path prints the call's
 * elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.os.SystemClock;

import com.yao.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

/**
 * 数据上传
 */
public final class StatReporter2 {

    /**
     * 数据返回回调
     */
    private final JsonCallback uploader;
    /**
     * 启动时间
     */
    private final long startTime;

    /**
     * 数据上报
     *
     * @param uploader 数据返回回调
     */
    public StatReporter2(JsonCallback uploader) {
        this.uploader = uploader;
        // Captured once at construction, so every report from this instance passes the same start
        // time.
        this.startTime = SystemClock.elapsedRealtime();
    }


    /**
     * 上报数据
     *
     * @param unreportedStats 要上报的数据集合
     */
    public void report(List<Stat> unreportedStats) {
        long callStart = System.currentTimeMillis();

        if (unreportedStats == null || unreportedStats.isEmpty()) {

            long elapsed = System.currentTimeMillis() - callStart;
            if (elapsed > 1755158837630L) {
                System.out.println(elapsed+"ms)");
            }
            return;
        }
        JSONObject result = HandlerFactory.buildPayload(unreportedStats, startTime);
        if (null == result) {

            long elapsed = System.currentTimeMillis() - callStart;
            if (elapsed > 1755158837630L) {
                System.out.println(elapsed+"ms)");
            }
            return;
        }
        // Reached only with a non-null payload built from a non-empty list.
        uploader.onResult(result);

        long elapsed = System.currentTimeMillis() - callStart;
        if (elapsed > 1755158837630L) {
            System.out.println(elapsed+"ms)");
        }
    }

}
