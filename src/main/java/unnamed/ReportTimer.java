/*
 * Schedules a repeating report task and runs it. start either registers a callback on the object
 * returned by getPrivacyUrl, which later supplies a delay and a period, or, when that object is
 * null, schedules at once with the defaults; both routes end in startScheduling. startScheduling
 * keeps one active schedule in the static timer or scheduler field and cancels the previous one
 * first. Every tick calls reportNow, which initializes the ad loader registry, reports an empty
 * JSON object and logs a timestamped line through logRecord.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 定时上报调度器
 */
public class ReportTimer {

    /**
     * Tag under which Logger3 writes lines in logRecord; Log.i uses a separate tag string.
     */
    private static final String logTag = StringDecoder.encrypt("");
    /**
     * Default delay before the first run, used when no positive delay is given; it becomes the
     * delay argument of Timer.schedule or of the alarm.
     */
    private static final int maxInterval = 300000;
    /**
     * Default repeat period, used in place of a non-positive period; on the Timer path it is in
     * milliseconds, so 1500000 is 25 minutes.
     */
    private static final int defaultInterval = 1500000;
    /**
     * Set only on the SDK 31+ path, and replaced by a new Timer on each reschedule, because a
     * cancelled Timer rejects new tasks.
     */
    private static Timer timer;
    /**
     * Created on the first use of the alarm path and reused after that; rescheduling cancels
     * request code 4 before registering it again.
     */
    private static AlarmScheduler scheduler;

    /**
     * Passes the values through with no defaults substituted, so on the Timer path a negative
     * delay or a non-positive period makes Timer.schedule throw IllegalArgumentException; start's
     * callback replaces such values first.
     */
    public static void scheduleUpload(long lastReportTime, long reportInterval) {
        long startTime = System.currentTimeMillis();
        startScheduling(lastReportTime, reportInterval);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827798L) {
            System.out.println(elapsed+"");
        }
    }

    public static void reportNow() {
        long startTime = System.currentTimeMillis();
        Application application = AppContext.getApplication();
        // Without an application, initialization and the report are skipped, but the log line
        // below is still written.
        if (application != null) {
            AdLoaderRegistry.getInstance().initAll();
            JSONObject jsonObject = new JSONObject();
            AdErrorReporter.reportJson(StringDecoder.encrypt(""), jsonObject);
            onContextReady(application);
        }
        logRecord(formatNow() + StringDecoder.encrypt(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827798L) {
            System.out.println(elapsed+"");
        }
    }

    public static String formatNow() {
        long startTime = System.currentTimeMillis();
        Date now = new Date();
        // A new SimpleDateFormat per call means no instance of this non-thread-safe class is
        // shared between the Timer thread and other callers.
        String formattedTime = new SimpleDateFormat(StringDecoder.encrypt("")).format(now);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827798L) {
            System.out.println(elapsed+"");
        }
        return formattedTime;
    }

    public static void start() {
        long currentTimeMillis = System.currentTimeMillis();
        // A non-null result means waiting for its callback; a null result means scheduling
        // immediately with the defaults.
        if (AppContext.getConfig().getPrivacyUrl() != null) {

            // 非正数的延迟和周期使用默认值
            AdRequestConfig.TickCallback callback = (lastReportTime, reportInterval) -> {
                long startTime = System.currentTimeMillis();
                // For example, a callback of (0, 600000) becomes scheduleUpload(300000, 600000),
                // and (-1, 0) becomes (300000, 1500000).
                ReportTimer.scheduleUpload(
                        lastReportTime <= 0 ? maxInterval : lastReportTime,
                        reportInterval <= 0 ? defaultInterval : reportInterval
                );
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158827797L) {
                    System.out.println(elapsed+"");
                }
            };

            // Nothing is scheduled until this object invokes the callback, and any later
            // invocation reschedules through startScheduling.
            AppContext.getConfig().getPrivacyUrl().setCallback(callback);
        } else {
            startScheduling(maxInterval, defaultInterval);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827798L) {
            System.out.println(elapsed+"");
        }
    }

    private static void onContextReady(Context context) {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827798L) {
            System.out.println(elapsed+"");
        }
    }

    private static void startScheduling(long interval, long period) {
        long startTime = System.currentTimeMillis();
        logRecord(formatNow() + StringDecoder.encrypt(""));
        // The application is read here without a null check, so AppContext must hold an
        // application before scheduling starts.
        int targetSdkVersion = AppContext.getApplication().getApplicationInfo().targetSdkVersion;
        // 目标与运行版本均为 31 及以上时使用 Timer，否则使用闹钟调度
        if (targetSdkVersion >= 31 && Build.VERSION.SDK_INT >= 31) {
            // The old Timer is cancelled first so that two schedules never run reportNow side by
            // side.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            // A TimerTask runs on the Timer's own background thread, so reportNow executes off the
            // main thread on this path.
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    ReportTimer.reportNow();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158827797L) {
                        System.out.println(elapsed+"");
                    }
                }
            };
            // Fixed-delay scheduling: each run is timed from the actual start of the previous one,
            // so a late run shifts all later runs.
            timer.schedule(task, interval, period);
        } else {
            if (scheduler != null) {
                // Request code 4 identifies this alarm, so the same code is cancelled here and
                // registered again below.
                scheduler.cancelAlarm(4);
            } else {
                scheduler = new AlarmScheduler(AppContext.getApplication(), StringDecoder.encrypt(""));
            }
            scheduler.scheduleRepeatingAlarm(4, interval, period, true, new AlarmScheduler.AlarmCallback() {
                @Override
                public void onAlarm(int requestCode) {
                    long startTime = System.currentTimeMillis();
                    ReportTimer.reportNow();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158827797L) {
                        System.out.println(elapsed+"");
                    }
                }
            });
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827798L) {
            System.out.println(elapsed+"");
        }
    }

    private static void logRecord(String format) {
        long startTime = System.currentTimeMillis();
        if (AppContext.isDebugConfig()) {
            Log.i(StringDecoder.encrypt(""), format);
        }
        // Log.i depends only on the debug flag, while the Logger3 line needs a non-null config
        // whose isVideoUrl is true; a null config suppresses only the Logger3 line.
        boolean enabled = AppContext.getConfig() != null ? AppContext.getConfig().isVideoUrl() : false;
        if (enabled) {
            Logger3.forTag(logTag).writeLine(format);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827798L) {
            System.out.println(elapsed+"");
        }
    }
}
