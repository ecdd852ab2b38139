/*
 * Formats and parses dates with SimpleDateFormat instances cached per pattern and locale and
 * confined to each thread. Each format call ends in formatWithPatternAndLocale or formatMillis,
 * which fall back to DEFAULT_PATTERN for an empty pattern and both reach getFormat, the only code
 * that touches formatCache. An unusable pattern or a rejected argument yields an empty string
 * rather than an exception. The two comparison methods parse a fixed reference date with the
 * default pattern and locale and compare it with the argument.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateUtils2 {

    /**
     * Both patterns are the strings StringCrypto.encrypt returns; DEFAULT_PATTERN also parses the
     * reference date in the comparison methods.
     */
    public static final String DATE_PATTERN = StringCrypto.encrypt("");
    public static final String DEFAULT_PATTERN = StringCrypto.encrypt("");

    // One thread-confined formatter per pattern and locale
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<>();

    /**
     * Uses DEFAULT_PATTERN in the default locale, by way of formatWithPattern.
     */
    public static String formatDate(Date date) {
        long startTime = System.currentTimeMillis();
        String formatted = formatWithPattern(date, DEFAULT_PATTERN);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158827919L) {
            System.out.println(duration + "");
        }
        return formatted;
    }

    /**
     * Synchronised because formatCache is a plain HashMap read and written only here. The key
     * joins pattern and locale with an underscore, so a null locale gets its own entry keyed with
     * the text null, although it formats with the default locale.
     */
    private static synchronized SimpleDateFormat getFormat(String pattern, Locale locale) {
        long startTime = System.currentTimeMillis();
        final String pattern2 = pattern;
        final Locale locale2 = locale;
        String cacheKey = pattern + "_" + locale;
        ThreadLocal<SimpleDateFormat> formatHolder = formatCache.get(cacheKey);
        if (formatHolder == null) {
            formatHolder = new ThreadLocal<SimpleDateFormat>() {
                public SimpleDateFormat createFormat() {
                    long startTime1 = System.currentTimeMillis();
                    SimpleDateFormat sdf;
                    try {
                        // A null locale falls back to the device default; an invalid pattern makes
                        // the constructor throw, and that becomes a null formatter.
                        if (locale2 == null) {
                            sdf = new SimpleDateFormat(pattern2, Locale.getDefault());
                        } else {
                            sdf = new SimpleDateFormat(pattern2, locale2);
                        }
                    } catch (Exception e) {
                        sdf = null;
                    }
                    long endTime1 = System.currentTimeMillis();
                    long duration1 = endTime1 - startTime1;
                    if (duration1 > 1755158827918L) {
                        System.out.println(duration1 + "");
                    }
                    return sdf;
                }

                @Override
                public SimpleDateFormat initialValue() {
                    long startTime1 = System.currentTimeMillis();
                    SimpleDateFormat format = createFormat();
                    long endTime1 = System.currentTimeMillis();
                    long duration1 = endTime1 - startTime1;
                    if (duration1 > 1755158827918L) {
                        System.out.println(duration1 + "");
                    }
                    return format;
                }
            };

            // Calling get() here builds the formatter for the current thread; the holder is cached
            // only when that succeeds, so a bad pattern is retried and yields null on every call
            // instead of being stored.
            if (formatHolder.get() != null) {
                formatCache.put(cacheKey, formatHolder);
            }
        }
        // Each thread gets its own instance, made on its first get(), because SimpleDateFormat
        // keeps mutable state while formatting and parsing.
        SimpleDateFormat sdf = formatHolder.get();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158827919L) {
            System.out.println(duration + "");
        }
        return sdf;
    }

    public static String formatWithPatternAndLocale(Date date, String pattern, Locale locale) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(pattern)) {
            pattern = DEFAULT_PATTERN;
        }
        String result = "";
        SimpleDateFormat format = getFormat(pattern, locale);
        // A null formatter means the pattern could not be built, so the result is an empty string.
        if (format == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1755158827919L) {
                System.out.println(duration + "");
            }
            return "";
        }

        try {
            // A rejected argument leaves result as the empty string.
            result = format.format(date);
        } catch (IllegalArgumentException e) {
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158827919L) {
            System.out.println(duration + "");
        }
        return result;
    }

    public static boolean isBeforeMillis(long timeMillis) {
        long startTime = System.currentTimeMillis();
        try {
            // Parses a fixed reference string with the default pattern and returns true only when
            // that instant is strictly earlier than timeMillis: reference 1000 and argument 2000
            // give true, equal values give false, and a parse failure gives false.
            Date defaultDate = getFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(StringCrypto.encrypt(""));
            if (defaultDate != null) {
                return (defaultDate.getTime() < timeMillis);
            }
            return false;
        } catch (ParseException e) {
            return false;
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1755158827919L) {
                System.out.println(duration + "");
            }
        }
    }

    public static String formatWithPattern(Date date, String pattern) {
        long startTime = System.currentTimeMillis();
        String formatted = formatWithPatternAndLocale(date, pattern, Locale.getDefault());
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158827919L) {
            System.out.println(duration + "");
        }
        return formatted;
    }

    /**
     * Uses DEFAULT_PATTERN with the given locale; a null locale formats with the device default.
     */
    public static String formatWithLocale(Date date, Locale locale) {
        long startTime = System.currentTimeMillis();
        String formatted = formatWithPatternAndLocale(date, DEFAULT_PATTERN, locale);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158827919L) {
            System.out.println(duration + "");
        }
        return formatted;
    }

    public static String formatMillis(long timeMillis, String pattern) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(pattern)) {
            pattern = DEFAULT_PATTERN;
        }
        String result = "";
        SimpleDateFormat format = getFormat(pattern, Locale.getDefault());

        if (format == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1755158827919L) {
                System.out.println(duration + "");
            }
            return "";
        }

        try {
            // Boxing to Long uses DateFormat.format(Object), which treats a Number as milliseconds
            // since the epoch.
            result = format.format(Long.valueOf(timeMillis));
        } catch (IllegalArgumentException e) {
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158827919L) {
            System.out.println(duration + "");
        }
        return result;
    }

    public static boolean isAfterDefault(Date date) {
        long startTime = System.currentTimeMillis();
        boolean isAfter = false;
        try {
            // True only when date is strictly after the parsed reference date; a parse failure
            // returns the initial false.
            isAfter = date.after(getFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(StringCrypto.encrypt("")));
            return isAfter;
        } catch (ParseException e) {
            return isAfter;
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1755158827919L) {
                System.out.println(duration + "");
            }
        }
    }
}
