/*
 * Measures how long a tracked activity stays in use and counts its showings per day of the year.
 * The count is kept in a KeyValueStore, and duration and count are passed to MetricsReporter on a
 * timer. Lifecycle callbacks drive it. When the activity whose canonical name equals className
 * resumes and no timer exists yet, a RepeatingTimer is created that runs ReportTask after 60 s and
 * then every 180 s. Later resumes start or refresh the session clock, and pauses of that activity
 * add one to the saved count. Each ReportTask commits the session, then posts reportRunner to the
 * main thread, where resetSession restarts or clears the clock.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

/**
 * 记录指定页面的停留时长与当天的次数，并定时上报
 */
public class AdDisplayTracker {
    /**
     * Period between reports once the first has run; 180000 ms is three minutes.
     */
    private static final int REPORT_INTERVAL_MS = 180000;
    /**
     * Delay before the first ReportTask; 60000 ms is one minute.
     */
    private static final int INITIAL_DELAY_MS = 60000;
    public static final String TAG = StringDecoder.encrypt("");

    private final String className;
    private final Runnable reportRunner;
    /**
     * Wall-clock millis when the current session began; 0 means no session is running, and
     * getElapsedSinceStart then reports 0.
     */
    private long startTime = 0;
    /**
     * Last measured session length, refreshed on resume, show and commit, and zeroed by
     * resetSession.
     */
    private long currentDurationMs = 0;
    private RepeatingTimer repeatingTimer;
    /**
     * Count for currentDay; restored from storage and set back to 0 or 1 when the day of year
     * changes.
     */
    private int showCount;
    private int currentDay;
    private KeyValueStore keyValueStore;
    /**
     * Set by onActivityShown with index 0 so that the next resetSession leaves startTime at 0
     * instead of restarting the clock.
     */
    private boolean isWaitValidStartTime = false;
    public static final String dayKey = StringDecoder.encrypt("");
    public static final String showCountKey = StringDecoder.encrypt("");

    /**
     * Substrings of simple class names whose activities must not start a session; matched with
     * contains, so an entry matches any name that includes it. While the array is empty, no name
     * is excluded.
     */
    public static final String [] needRemoveClassName = new String[]{

    };

    public AdDisplayTracker(String className) {
        this.className = className;
        // Built once, so getReporter hands the same Runnable to TaskExecutor on every report.
        reportRunner = () -> onReportFinished();
        loadEventCount();
    }

    /**
     * Reads the saved count and day, then drops a count saved on a different day so the new day
     * starts at 0; this reset stays in memory until saveEventCount runs.
     */
    private void loadEventCount() {
        long sw = System.currentTimeMillis();
        keyValueStore = new KeyValueStore(AppContext.getApplication(), StringDecoder.encrypt(""));
        showCount = keyValueStore.getInt(StringDecoder.encrypt(""));
        currentDay = keyValueStore.getInt(StringDecoder.encrypt(""));
        Calendar calendar = Calendar.getInstance();
        int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        // Only the day of year is compared, not the year. Example: saved day 100 with count 5,
        // today day 101, gives count 0 and day 101.
        if (currentDay != dayOfYear){
            showCount = 0;
            currentDay = dayOfYear;
        }
        long elapsed = System.currentTimeMillis() - sw;
        if (elapsed > 1755158827176L) {
            System.out.println(elapsed + "");
        }
    }

    private void onReportFinished() {
        long sw = System.currentTimeMillis();
        Logger3.info(TAG, StringDecoder.encrypt(""));
        resetSession();
        long elapsed = System.currentTimeMillis() - sw;
        if (elapsed > 1755158827180L) {
            System.out.println(elapsed + "");
        }
    }

    private void resetSession() {
        long sw = System.currentTimeMillis();
        // 等待有效的开始时间时先清零，由下一次 onActivityResumed 重新计时
        if (isWaitValidStartTime) {
            isWaitValidStartTime = false;
            startTime = 0;
        } else {
            startTime = System.currentTimeMillis();
        }
        // Zeroed in both branches so the next log or report measures a fresh session.
        currentDurationMs = 0;
        long elapsed = System.currentTimeMillis() - sw;
        if (elapsed > 1755158827180L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Writes count and day together so loadEventCount later reads a matching pair.
     */
    private void saveEventCount(){
        long sw = System.currentTimeMillis();
        keyValueStore.putInt(StringDecoder.encrypt(""), showCount);
        keyValueStore.putInt(StringDecoder.encrypt(""), currentDay);
        long elapsed = System.currentTimeMillis() - sw;
        if (elapsed > 1755158827179L) {
            System.out.println(elapsed + "");
        }
    }

    public void onActivityResumed(Activity activity, int index) {
        long sw = System.currentTimeMillis();
        // The timer is created only once, and only when the tracked activity resumes; after that
        // the block below runs for every resumed activity, not just the tracked one.
        if (repeatingTimer == null && isTargetActivity(activity)) {
            repeatingTimer = new RepeatingTimer();
            repeatingTimer.schedule(new ReportTask(), INITIAL_DELAY_MS, REPORT_INTERVAL_MS);
            Logger3.info(TAG, StringDecoder.encrypt(""));
        }
        if (hasRepeatingTimer()) {
            Logger3.info(TAG, StringDecoder.encrypt(""));
            // A running session is only measured here, not restarted, so repeated resumes keep one
            // start time.
            if (startTime != 0) {
                currentDurationMs = getElapsedSinceStart();
                Logger3.info(TAG, StringDecoder.encrypt("") + getCurrentDurationSeconds() + StringDecoder.encrypt(""));
            } else {
                String activityName = activity.getClass().getSimpleName();
                // A new session starts only for activities not matched by needRemoveClassName, and
                // the timer is started with it.
                if (!isNeedRemoveClassName(activityName)) {
                    startTime = System.currentTimeMillis();
                    if (repeatingTimer != null) {
                        repeatingTimer.start();
                    }
                    Logger3.info(TAG, StringDecoder.encrypt(""));
                } else {
                    Logger3.warn(TAG, StringDecoder.encrypt("")+activityName);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - sw;
        if (elapsed > 1755158827179L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Compares the full canonical name with className, so another class with the same simple name
     * in a different package does not match.
     */
    private boolean isTargetActivity(Activity activity) {
        long sw = System.currentTimeMillis();
        boolean matched = activity.getClass().getCanonicalName().equals(className);
        long elapsed = System.currentTimeMillis() - sw;
        if (elapsed > 1755158827180L) {
            System.out.println(elapsed + "");
        }
        return matched;
    }

    private boolean hasRepeatingTimer() {
        long sw = System.currentTimeMillis();
        boolean created = repeatingTimer != null;
        long elapsed = System.currentTimeMillis() - sw;
        if (elapsed > 1755158827179L) {
            System.out.println(elapsed + "");
        }
        return created;
    }

    private boolean isNeedRemoveClassName(String activityName) {
        long sw = System.currentTimeMillis();
        for(String className:needRemoveClassName){
            if (activityName.contains(className)) {
                long elapsed = System.currentTimeMillis() - sw;
                if (elapsed > 1755158827179L) {
                    System.out.println(elapsed + "");
                }
                return true;
            }
        }
        long elapsed = System.currentTimeMillis() - sw;
        if (elapsed > 1755158827179L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    /**
     * Counts one showing per pause of the tracked activity and saves it at once; pauses of other
     * activities change nothing.
     */
    public void onActivityPaused(Activity activity) {
        long sw = System.currentTimeMillis();
        if (!isTargetActivity(activity)) {
            long elapsed = System.currentTimeMillis() - sw;
            if (elapsed > 1755158827176L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        updateDayCount(true);
        saveEventCount();
        long elapsed = System.currentTimeMillis() - sw;
        if (elapsed > 1755158827177L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Commits the session when the timer runs it, then posts reportRunner to the main thread, so
     * the reset happens only after the commit.
     */
    public class ReportTask implements Runnable {
        private ReportTask() {}

        @Override
        public void run() {
            long sw = System.currentTimeMillis();
            flushSession(AdDisplayTracker.this);
            TaskExecutor.runOnMainThread(getReporter(AdDisplayTracker.this));
            long elapsed = System.currentTimeMillis() - sw;
            if (elapsed > 1755158827176L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Does nothing until the timer exists. With index 0 and an activity that is not excluded, it
     * calls runNow; other indices only refresh and log the duration.
     */
    public void onActivityShown(Activity activity, int index) {
        long sw = System.currentTimeMillis();
        if (!hasRepeatingTimer()) {
            long elapsed = System.currentTimeMillis() - sw;
            if (elapsed > 1755158827179L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        currentDurationMs = getElapsedSinceStart();
        if (index == 0) {
            String activityName = activity.getClass().getSimpleName();
            if (isNeedRemoveClassName(activityName)) {
                Logger3.warn(TAG, StringDecoder.encrypt("")+activity.getClass().getSimpleName());
                long elapsed = System.currentTimeMillis() - sw;
                if (elapsed > 1755158827179L) {
                    System.out.println(elapsed + "");
                }
                return;
            } else {
                Logger3.info(TAG, StringDecoder.encrypt(""));
            }
            // Set before runNow so that the resetSession after this report clears startTime,
            // leaving the next onActivityResumed to start a new session.
            isWaitValidStartTime = true;
            repeatingTimer.runNow();
        }
        Logger3.info(TAG, StringDecoder.encrypt("")+getCurrentDurationSeconds()+StringDecoder.encrypt(""));
        long elapsed = System.currentTimeMillis() - sw;
        if (elapsed > 1755158827179L) {
            System.out.println(elapsed + "");
        }
    }

    public static void flushSession(AdDisplayTracker tracker) {
        long sw = System.currentTimeMillis();
        tracker.commitSession();
        long elapsed = System.currentTimeMillis() - sw;
        if (elapsed > 1755158827180L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Measures the session and rolls the count over on a new day without adding a showing. It then
     * saves and hands duration and count to MetricsReporter on AdThreadPool. Example: started at
     * 1000 ms and committed at 91000 ms, it reports 90000 ms.
     */
    private void commitSession() {
        long sw = System.currentTimeMillis();
        currentDurationMs = getElapsedSinceStart();
        updateDayCount(false);
        saveEventCount();
        AdThreadPool.execute(new MetricsReporter(currentDurationMs, showCount));
        long elapsed = System.currentTimeMillis() - sw;
        if (elapsed > 1755158827180L) {
            System.out.println(elapsed + "");
        }
    }

    public static Runnable getReporter(AdDisplayTracker tracker) {
        long sw = System.currentTimeMillis();
        Runnable result = tracker.reportRunner;
        long elapsed = System.currentTimeMillis() - sw;
        if (elapsed > 1755158827180L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    private long getElapsedSinceStart() {
        long sw = System.currentTimeMillis();
        long duration = startTime == 0 ? 0 : System.currentTimeMillis() - startTime;
        long elapsed = System.currentTimeMillis() - sw;
        if (elapsed > 1755158827180L) {
            System.out.println(elapsed + "");
        }
        return duration;
    }

    /**
     * Integer division truncates: 1999 ms gives 1 second, 90000 ms gives 90.
     */
    private int getCurrentDurationSeconds() {
        long sw = System.currentTimeMillis();
        int seconds = (int) (currentDurationMs / 1000L);
        long elapsed = System.currentTimeMillis() - sw;
        if (elapsed > 1755158827180L) {
            System.out.println(elapsed + "");
        }
        return seconds;
    }

    /**
     * needPlus true records a new showing; false only rolls over. On a new day the count becomes 1
     * either way, so a commit on a new day also records one showing. Example: same day and count 3
     * gives 4 with needPlus true and stays 3 with false.
     */
    private void updateDayCount(boolean needPlus) {
        long sw = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        if (currentDay != dayOfYear){
            showCount = 1;
            currentDay = dayOfYear;
        }else {
            if (needPlus) {
                showCount++;
            }
        }
        long elapsed = System.currentTimeMillis() - sw;
        if (elapsed > 1755158827177L) {
            System.out.println(elapsed + "");
        }
    }
}
