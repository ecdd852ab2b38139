/*
 * Every 60 seconds it adds the seconds played since the previous run to AccountSession's total,
 * and asks for the dialog once the total reaches 3600.
 */
package unnamed;

import android.os.SystemClock;

/**
 * The play-time limit of a tourist (AdController picks it when sign-in is optional and the player chose tourist
 * mode): the time played while the app is in front adds up in AccountSession; once the tourist's hour is used, the
 * time-is-up notice of the flow shows.
 */
public class ConditionalStrategy extends BaseTimedTask {
    private static final long TOURIST_SECONDS = 3600;
    private long lastRun;

    public ConditionalStrategy() {
        setInterval(60000);
    }

    @Override
    public void onResume() {
        // Reset on resume so time spent away isn't counted; the first run after a resume adds 0.
        lastRun = 0;
        super.onResume();
    }

    @Override
    public void run() {
        long now = SystemClock.elapsedRealtime();
        // Counts whole seconds only: runs 60,500 ms apart add 60, and the 500 ms remainder is
        // lost.
        int played = lastRun == 0 ? 0 : (int) ((now - lastRun) / 1000);
        lastRun = now;
        if (AccountSession.getInstance().addTotal(played) >= TOURIST_SECONDS) {
            // Runs on every pass once the total has reached the hour, not just the first time.
            AdController.getInstance().getConfig().getDialog();
        }
    }
}
