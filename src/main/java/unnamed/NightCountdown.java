/*
 * Runs a countdown of seconds that resumes from a count kept in AccountSession. Each run() logs
 * and calls checkSchedule(). When the stored count is zero or less, checkSchedule() only records
 * the configured dialog. Otherwise it dismisses any showing dialog, resets, and starts a
 * one-second CountDownTimer. The timer's ticks write the remaining seconds into the hours field
 * and, at each ten-second mark, back into AccountSession, so a later run picks up near where the
 * timer left off. When the timer finishes, reportStatus() runs through onCountdownFinished().
 */
package unnamed;

import android.os.CountDownTimer;

import com.yao.guang.pack.dialog.BaseAntiDialog;

import java.util.Calendar;
import java.util.Locale;

/**
 * 倒计时任务：按剩余时长启动倒计时，倒计时结束后重置状态。
 * 各方法中的耗时检查阈值极大，实际不会输出。
 */
public class NightCountdown extends BaseTimedTask {
    public static final int START_HOUR = 20; // 晚8点
    public static final int END_HOUR = 21;    // 晚9点

    /**
     * Counts seconds, not hours: startCountdown() multiplies it by 1000 to get milliseconds, each
     * tick overwrites it with the seconds left, and checkSchedule() compares the stored count
     * against it.
     */
    private int hours;
    /**
     * Only applyDialog() assigns this, and only with a non-null value; checkSchedule() dismisses
     * it before restarting the timer.
     */
    private BaseAntiDialog dialog;
    /**
     * startCountdown() cancels the previous timer before replacing it, so ticks from an older
     * timer stop once a new one starts.
     */
    private CountDownTimer countDownTimer;

    /**
     * @return 是否为晚8点这一小时
     */
    public static boolean isEveningHour(int hourOfDay) {
        // Each method here times its own body and prints the duration only past a fixed threshold;
        // the timing has no effect on what the method returns.
        long startTime = System.currentTimeMillis();
        boolean b = hourOfDay == START_HOUR;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158848141L) {
            System.out.println(elapsed + "");
        }
        return b;
    }

    private void refreshCountdown(long src){
        long startTime = System.currentTimeMillis();
        resetTimer();
        updateCountdown(src);
        updateState();
        showRemaining(src);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158848141L) {
            System.out.println(elapsed + "");
        }

    }

    private void reportStatus() {
        long res = System.currentTimeMillis();
        AccountSession.getInstance().resetIndex();
        AdController.getInstance().getConfig().getDialog();

        res = System.currentTimeMillis() - res;
        if (res > 1755158848141L) {
            System.out.println(res + "");
        }
    }

    /**
     * Splits milliseconds into hours, minutes and seconds; for example, 3725000 ms gives total
     * 3725, h = 1, mSeconds = 5, and m = (3725 - 3600 - 5) / 60 = 2.
     */
    private void showRemaining(long Curr) {
        long startTime = System.currentTimeMillis();

        int total = (int) (Curr / 1000);
        int h = total == 0 ? 0 : total / 3600;
        int mSeconds = total == 0 ? 0 : total % 60;
        int m = (total - h * 3600 - mSeconds) / 60;
        // 记录剩余时间
        String text = String.format(
                Locale.CHINA,
                StringCrypto.encrypt(""),
                h, m, mSeconds);
        AppLog2.log(StringCrypto.encrypt(""), text);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158848141L) {
            System.out.println(elapsed + "");
        }

    }

    private void applyDialog(AntiDialogView c) {
        long startTime = System.currentTimeMillis();

        // A null dialog from the config leaves the previously stored dialog in place.
        BaseAntiDialog config = c.getDialog();
        if (config != null) {
            this.dialog = config;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158848141L) {
            System.out.println(elapsed + "");
        }

    }

    private void startCountdown(int hours) {
        long startTime = System.currentTimeMillis();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // The long literal keeps the multiplication in long arithmetic, so a large seconds count
        // cannot overflow int before it reaches the timer.
        long total = 1000L * hours;
        this.hours = hours;

        countDownTimer = new CountDownTimer(total, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long startTime = System.currentTimeMillis();

                // Integer division drops the partial second, so 59999 ms left counts as 59
                // seconds.
                int total = (int) (millisUntilFinished / 1000);
                NightCountdown.setHours(NightCountdown.this, total);

                // For example, 125 seconds gives minutes 2 and seconds 5, while 45 seconds gives
                // minutes 0 and seconds 45.
                int minutes = total / 60;
                int seconds = minutes == 0 ? total : total % 60;

                // Only tick values whose seconds part is 0, 10, 20, 30, 40 or 50 are logged and
                // written to AccountSession, which limits how often the stored count is updated.
                if (seconds % 10 == 0) {
                    String text2 = String.format(
                            Locale.CHINA,
                            StringCrypto.encrypt(""),
                            minutes,
                            seconds);
                    AppLog2.logWarning(StringCrypto.encrypt(""), text2);
                    AccountSession.getInstance().setCount(total);
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158848140L) {
                    System.out.println(elapsed + "");
                }

            }

            @Override
            public void onFinish() {
                long startTime = System.currentTimeMillis();

                AppLog2.log(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
                // Goes through the static helper to reach the private reportStatus() of the
                // enclosing instance.
                NightCountdown.onCountdownFinished(NightCountdown.this);

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158848140L) {
                    System.out.println(elapsed + "");
                }
            }
        }.start();
        String text1 = StringCrypto.encrypt("");
        text1 += hours + StringCrypto.encrypt("");
        AppLog2.log(StringCrypto.encrypt(""), text1);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158848141L) {
            System.out.println(elapsed + "");
        }


    }

    private boolean isRestDay(int weekday) {
        long startTime = System.currentTimeMillis();

        // Friday, Saturday and Sunday count as rest days; every other Calendar weekday value
        // returns false.
        boolean b = weekday == Calendar.FRIDAY
                || weekday == Calendar.SATURDAY
                || weekday == Calendar.SUNDAY;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158848141L) {
            System.out.println(elapsed + "");
        }

        return b;
    }

    private void checkSchedule() {
        long startTime = System.currentTimeMillis();

        Calendar now = Calendar.getInstance();
        now.get(Calendar.HOUR_OF_DAY);
        now.get(Calendar.DAY_OF_WEEK);
        AntiDialogView c = AdController.getInstance().getConfig();
        int total = AccountSession.getInstance().getCount();

        // A stored count of zero or less means no time is left, so no timer starts and only the
        // dialog is captured.
        if (total <= 0) {
            String text = StringCrypto.encrypt("");
            AppLog2.log(StringCrypto.encrypt(""), text);
            applyDialog(c);
        } else {

            if (dialog != null
                    && dialog.isShowing()) {
                dialog.dismiss();
            }

            resetTimer();
            // A small gap between the stored count and the in-memory count is resolved in favour
            // of the in-memory one; for example, stored 300 and hours 295 give remain 5, so the
            // countdown restarts from 295. A gap of 0 or more than 10 keeps the stored count.
            int remain = Math.abs(total - hours);
            if (remain > 0 && remain <= 10) {
                String text1 = StringCrypto.encrypt("");
                text1 += remain + StringCrypto.encrypt("");
                AppLog2.log(StringCrypto.encrypt(""), text1);
                total = hours;
            }
            startCountdown(total);
        }


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158848141L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Lets the anonymous timer write the private field; returns the value it stored.
     */
    public static int setHours(NightCountdown n, int hours) {
        long startTime = System.currentTimeMillis();

        n.hours = hours;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158848141L) {
            System.out.println(elapsed + "");
        }

        return hours;
    }

    public static void onCountdownFinished(NightCountdown n) {
        long startTime = System.currentTimeMillis();

        n.reportStatus();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158848141L) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * Gives the milliseconds until the next 20:00 start, or 0 while the current hour is 20.
     */
    private long millisUntilEvening() {
        long res = System.currentTimeMillis();

        Calendar now = Calendar.getInstance();
        int currentHour = now.get(Calendar.HOUR_OF_DAY);

        // 当前正处于20点这一小时
        if (currentHour == START_HOUR) {
            long elapsed = System.currentTimeMillis() - res;
            if (elapsed > 1755158848141L) {
                System.out.println(elapsed + "");
            }
            return 0;
        }

        if (currentHour < START_HOUR) {
            // 当日20:00
            Calendar startTime = Calendar.getInstance();
            long current = startTime.getTimeInMillis();
            // MILLISECOND is left unchanged and current comes from the same Calendar, so the
            // difference is whole seconds; for example, at 18:30:15.250 it gives 5385000 ms.
            startTime.set(Calendar.HOUR_OF_DAY, START_HOUR);
            startTime.set(Calendar.MINUTE, 0);
            startTime.set(Calendar.SECOND, 0);
            long res1 = startTime.getTimeInMillis() - current;

            long elapsed = System.currentTimeMillis() - res;
            if (elapsed > 1755158848141L) {
                System.out.println(elapsed + "");
            }

            return res1;
        } else {
            // 次日20:00
            Calendar nextStart = Calendar.getInstance();
            long current = nextStart.getTimeInMillis();
            // Adding a day before setting the fields lets Calendar roll over month and year ends;
            // for example, at 22:10:00 this yields 21 h 50 min, which is 78600000 ms.
            nextStart.add(Calendar.DAY_OF_YEAR, 1);
            nextStart.set(Calendar.HOUR_OF_DAY, START_HOUR);
            nextStart.set(Calendar.MINUTE, 0);
            nextStart.set(Calendar.SECOND, 0);
            long res1 = nextStart.getTimeInMillis() - current;

            long elapsed = System.currentTimeMillis() - res;
            if (elapsed > 1755158848141L) {
                System.out.println(elapsed + "");
            }

            return res1;
        }
    }

    @Override
    public void onPause() {
        long startTime = System.currentTimeMillis();
        super.onPause();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158848141L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onResume() {
        long startTime = System.currentTimeMillis();
        super.onResume();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158848141L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        // Logs first, then does all the work in checkSchedule().
        String text = StringCrypto.encrypt("");
        AppLog2.logWarning(StringCrypto.encrypt(""), text);
        checkSchedule();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158848141L) {
            System.out.println(elapsed + "");
        }

    }

    public NightCountdown() {
        // Passes 300000 to the base class as the interval between runs.
        setInterval(300000);
    }

}
