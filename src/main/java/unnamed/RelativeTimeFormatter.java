/*
 * Turns a date into a relative phrase such as seconds, minutes or years ago. The gap is measured
 * from TimeSource's current time, and the wording comes from patterns in StringConfig. Each range
 * picks the largest unit that fits and rounds the count to the nearest whole unit.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.Date;

public class RelativeTimeFormatter {

    public static final long MILLIS_PER_SECOND = 1000;
    public static final long MILLIS_PER_MINUTE = MILLIS_PER_SECOND * 60;
    public static final long MILLIS_PER_HOUR = MILLIS_PER_MINUTE * 60;
    public static final long MILLIS_PER_DAY = MILLIS_PER_HOUR * 24;
    public static final long MILLIS_PER_WEEK = MILLIS_PER_DAY * 7;
    public static final long MILLIS_PER_30_DAYS = MILLIS_PER_DAY * 30;
    public static final long MILLIS_PER_365_DAYS = MILLIS_PER_DAY * 365;

    public static String format(Date date) {
        long now = TimeSource.getInstance().getCurrentTime();
        long gap = now - date.getTime();
        // A date later than now is shown as just now rather than as a negative count.
        if (gap < 0) {
            return StringConfig.getInstance().justNow;
        }
        // Each short unit lasts until one and a half of the next: 89 s gives (89000+500)/1000 = 89
        // seconds, while 90 s gives (90000+30000)/60000 = 2 minutes.
        if (gap < addHalf(MILLIS_PER_MINUTE)) {
            return MessageFormat.format(StringConfig.getInstance().secondsAgo, divideRounded(gap, MILLIS_PER_SECOND));
        }
        if (gap < addHalf(MILLIS_PER_HOUR)) {
            return MessageFormat.format(StringConfig.getInstance().minutesAgo, divideRounded(gap, MILLIS_PER_MINUTE));
        }
        if (gap < addHalf(MILLIS_PER_DAY)) {
            return MessageFormat.format(StringConfig.getInstance().hoursAgo, divideRounded(gap, MILLIS_PER_HOUR));
        }
        // Days run up to 14, weeks up to 10, and months, counted as 30 days, up to 365 days.
        if (gap < MILLIS_PER_WEEK * 2) {
            return MessageFormat.format(StringConfig.getInstance().daysAgo, divideRounded(gap, MILLIS_PER_DAY));
        }
        if (gap < MILLIS_PER_WEEK * 10) {
            return MessageFormat.format(StringConfig.getInstance().weeksAgo, divideRounded(gap, MILLIS_PER_WEEK));
        }
        if (gap < MILLIS_PER_365_DAYS) {
            return MessageFormat.format(StringConfig.getInstance().monthsAgo, divideRounded(gap, MILLIS_PER_30_DAYS));
        }
        if (gap < MILLIS_PER_365_DAYS * 5) {
            // Years come from rounded months: 400 days gives (400+15)/30 = 13 months, and 13/12 =
            // 1 year. The 35 days left round to 1 month.
            long years = divideRounded(gap, MILLIS_PER_30_DAYS) / 12L;
            String yearUnit;
            if (years > 1L) {
                yearUnit = StringConfig.getInstance().yearsPlural;
            } else {
                yearUnit = StringConfig.getInstance().yearSingular;
            }
            long months = divideRounded(gap - MILLIS_PER_365_DAYS * years, MILLIS_PER_30_DAYS);
            String monthUnit;
            if (months > 1L) {
                monthUnit = StringConfig.getInstance().monthsPlural;
            } else if (months == 1L) {
                monthUnit = StringConfig.getInstance().monthSingular;
            } else {
                monthUnit = "";
            }
            String pattern;
            if (months == 0L) {
                pattern = StringConfig.getInstance().yearsOnly;
            } else {
                pattern = StringConfig.getInstance().yearsAndMonths;
            }
            // The arguments fill the pattern's slots 0 to 3: count and unit for years, then count
            // and unit for months.
            return MessageFormat.format(pattern, years, yearUnit, months, monthUnit);
        }
        return MessageFormat.format(StringConfig.getInstance().yearsAgo, divideRounded(gap, MILLIS_PER_365_DAYS));
    }

    private static long addHalf(long n) {
        return n + n / 2;
    }

    /**
     * Rounds to the nearest whole, half up, for non-negative n: 45 s over minutes is
     * (45000+30000)/60000 = 1.
     */
    private static long divideRounded(long n, long d) {
        return (n + d / 2) / d;
    }

}
