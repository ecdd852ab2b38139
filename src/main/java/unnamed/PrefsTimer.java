/*
 * Static helpers that keep a boolean flag, an int counter and several timestamps in PrefStore
 * preferences. Each method opens a fresh PrefStore, using a namespace and key produced by
 * StringCrypto.encrypt at call time, so no instance state is held between calls. resetIfNewDay
 * reads a stored timestamp and clears the flag through setFlag, which also stamps the current time
 * through recordNow. checkFirstRun sets the shared static firstLaunch. Every method times itself
 * and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;

public class PrefsTimer {

    /**
     * Process-wide state: checkFirstRun sets it to true when no positive time is stored, and the
     * shown code never sets it back to false.
     */
    public static boolean firstLaunch = false;

    /**
     * Clears the flag when no positive timestamp is stored, or when the stored time and the
     * current time format to different strings under the same pattern. Any exception from building
     * the formatter or formatting is swallowed, which leaves the flag unchanged.
     */
    public static void resetIfNewDay(Context context) {
        long t1 = System.currentTimeMillis();

        long lastTime = getTimestamp(context);
        // Zero or negative means nothing was recorded, so the flag is cleared without comparing
        // dates.
        if (lastTime <= 0) {
            setFlag(context, false);
        } else {
            try {
                String fmt = StringCrypto.encrypt("");
                // The SimpleDateFormat constructor throws IllegalArgumentException for an invalid
                // pattern; the catch below absorbs it.
                SimpleDateFormat sdf =
                        new SimpleDateFormat(fmt);
                String lastDay = sdf.format(lastTime);
                String nowDay = sdf.format(System.currentTimeMillis());
                // Only a change in the formatted string clears the flag. Two times that format
                // identically, whatever fields the pattern holds, leave it alone.
                if (!lastDay.equals(nowDay)) {
                    setFlag(context, false);
                }
            } catch (Exception ignored) {
            }
        }
        // Timing check repeated in every method: the measured duration is printed only when it is
        // larger than the constant.
        long t2 = System.currentTimeMillis();
        long delta = t2 - t1;
        if (delta > 1755158827747L) {
            System.out.println(delta+"");
        }
    }

    /**
     * Returns false when the key holds no value, because false is passed as the default.
     */
    public static boolean getFlag(Context context) {
        long t1 = System.currentTimeMillis();
        PrefStore ps = new PrefStore(context, StringCrypto.encrypt(""));
        boolean v = ps.getBoolean(StringCrypto.encrypt(""), false);
        long t2 = System.currentTimeMillis();
        long delta = t2 - t1;
        if (delta > 1755158827747L) {
            System.out.println(delta+"");
        }
        return v;
    }
	
	/**
	 * The flag write is always followed by recordNow, so every call also refreshes a stored
	 * timestamp, including the resets done by resetIfNewDay.
	 */
	public static void setFlag(Context context, boolean v) {
        long t1 = System.currentTimeMillis();
        PrefStore ps = new PrefStore(context, StringCrypto.encrypt(""));
		ps.putBoolean(StringCrypto.encrypt(""), v);
        recordNow(context);
        long t2 = System.currentTimeMillis();
        long delta = t2 - t1;
        if (delta > 1755158827747L) {
            System.out.println(delta+"");
        }
	}

    /**
     * Whole hours since the time from getClampedTime, or 0 when that is 0. Integer division
     * truncates, e.g. 5,400,000 ms / 1000 / 3600 = 1. A stored time up to an hour in the future
     * gives a small negative delta that truncates to 0.
     */
    public static int hoursSince(Context context) {
        long t1 = System.currentTimeMillis();
        long last = getClampedTime(context);
        // getClampedTime never returns a negative value, so only an unset or non-positive stored
        // time reaches this branch.
        if (last <= 0) {
            long t2 = System.currentTimeMillis();
            long delta = t2 - t1;
            if (delta > 1755158827746L) {
                System.out.println(delta+"");
            }
            return 0;
        }
        long deltaMs = System.currentTimeMillis() - last;
        int res = (int) (deltaMs / 1000L / 3600L);
        long t2 = System.currentTimeMillis();
        long delta = t2 - t1;
        if (delta > 1755158827746L) {
            System.out.println(delta+"");
        }
        return res;
    }

    /**
     * PrefStore.getInt is called without a default, so the result for a missing key is whatever
     * PrefStore returns.
     */
    public static int getCount(Context context) {
        long t1 = System.currentTimeMillis();

        String nsEncrypted = StringCrypto.encrypt("");
        String keyEncrypted = StringCrypto.encrypt("");
        PrefStore ps = new PrefStore(context, nsEncrypted);
        int count = ps.getInt(keyEncrypted);

        long t2 = System.currentTimeMillis();
        long delta = t2 - t1;
        if (delta > 1755158827746L) {
            System.out.println(delta+"");
        }
        return count;
    }

    /**
     * Writes the counter as given, with no range check.
     */
    public static void setCount(Context context, int count) {
        long t1 = System.currentTimeMillis();
        String nsEncrypted = StringCrypto.encrypt("");
        String keyEncrypted = StringCrypto.encrypt("");
        PrefStore ps = new PrefStore(context, nsEncrypted);
        ps.putInt(keyEncrypted, count);
        long t2 = System.currentTimeMillis();
        long delta = t2 - t1;
        if (delta > 1755158827746L) {
            System.out.println(delta+"");
        }
    }
    
    /**
     * Stores the current wall-clock time in milliseconds.
     */
    public static void recordTimestamp(Context context) {
        long t1 = System.currentTimeMillis();
		String nsEncrypted = StringCrypto.encrypt("");
		String keyEncrypted = StringCrypto.encrypt("");
		PrefStore ps = new PrefStore(context, nsEncrypted);
		ps.putLong(keyEncrypted, System.currentTimeMillis());
        long t2 = System.currentTimeMillis();
        long delta = t2 - t1;
        if (delta > 1755158827746L) {
            System.out.println(delta+"");
        }
	}

    public static void updateTime(Context context) {
        long t1 = System.currentTimeMillis();
        String nsEncrypted = StringCrypto.encrypt("");
        String keyEncrypted = StringCrypto.encrypt("");
        PrefStore ps = new PrefStore(context, nsEncrypted);
        ps.putLong(keyEncrypted, System.currentTimeMillis());
        long t2 = System.currentTimeMillis();
        long delta = t2 - t1;
        if (delta > 1755158827746L) {
            System.out.println(delta+"");
        }
    }

    /**
     * Reads and then writes through two separate PrefStore instances. There is no lower bound: 3
     * becomes 2, and 0 becomes -1.
     */
    public static void decrementCount(Context context) {
        long t1 = System.currentTimeMillis();
        int c = getCount(context);
        setCount(context, c - 1);
        long t2 = System.currentTimeMillis();
        long delta = t2 - t1;
        if (delta > 1755158827747L) {
            System.out.println(delta+"");
        }
    }
	
	/**
	 * Same steps as setCount, with its own namespace and key lookups.
	 */
	public static void saveCount(Context context, int count) {
        long t1 = System.currentTimeMillis();
        String nsEncrypted = StringCrypto.encrypt("");
        String keyEncrypted = StringCrypto.encrypt("");
        PrefStore ps = new PrefStore(context, nsEncrypted);
		ps.putInt(keyEncrypted, count);
        long t2 = System.currentTimeMillis();
        long delta = t2 - t1;
        if (delta > 1755158827746L) {
            System.out.println(delta+"");
        }
	}
	
	/**
	 * True for zero and for negative counts, e.g. after decrementCount has turned 0 into -1.
	 */
	public static boolean isCountZero(Context context) {
        long t1 = System.currentTimeMillis();
		boolean res = getCount(context) <= 0;
        long t2 = System.currentTimeMillis();
        long delta = t2 - t1;
        if (delta > 1755158827747L) {
            System.out.println(delta+"");
        }
        return res;
	}

    /**
     * Called by setFlag after the flag write, so the stored time follows each flag change.
     */
    public static void recordNow(Context context) {
        long t1 = System.currentTimeMillis();
        String nsEncrypted = StringCrypto.encrypt("");
        String keyEncrypted = StringCrypto.encrypt("");
        PrefStore ps = new PrefStore(context, nsEncrypted);
        ps.putLong(keyEncrypted, System.currentTimeMillis());
        long t2 = System.currentTimeMillis();
        long delta = t2 - t1;
        if (delta > 1755158827746L) {
            System.out.println(delta+"");
        }
    }

    /**
     * When the stored long is zero or negative, marks firstLaunch, logs, and writes the current
     * time under a key from a separate encrypt call. Otherwise it only logs.
     */
    public static void checkFirstRun(Context context) {
        long t1 = System.currentTimeMillis();

        String nsEncrypted = StringCrypto.encrypt("");
        String keyEncrypted = StringCrypto.encrypt("");
        PrefStore ps = new PrefStore(context, nsEncrypted);
        long last = ps.getLong(keyEncrypted);
        if (last <= 0) {
            firstLaunch = true;
            Logger3.infoLines(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
            ps.putLong(StringCrypto.encrypt(""), System.currentTimeMillis());
        } else {
            Logger3.infoLines(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
        }
        long t2 = System.currentTimeMillis();
        long delta = t2 - t1;
        if (delta > 1755158827746L) {
            System.out.println(delta+"");
        }
    }

    public static int getIntervalSeconds(Context context) {
        long t1 = System.currentTimeMillis();

        String nsEncrypted = StringCrypto.encrypt("");
        String keyEncrypted = StringCrypto.encrypt("");
        PrefStore ps = new PrefStore(context, nsEncrypted);
        int secs = ps.getInt(keyEncrypted);
        // A zero, negative or missing value falls back to 24 * 60 * 60 = 86,400 seconds, i.e. one
        // day.
        if (secs <= 0) secs = 24 * 60 * 60;

        long t2 = System.currentTimeMillis();
        long delta = t2 - t1;
        if (delta > 1755158827746L) {
            System.out.println(delta+"");
        }
        return secs;
    }

    /**
     * Negative stored values are clamped to 0, e.g. -5 becomes 0, so callers such as hoursSince
     * only need to test for 0.
     */
    public static long getClampedTime(Context context) {
        long t1 = System.currentTimeMillis();

        String nsEncrypted = StringCrypto.encrypt("");
        String keyEncrypted = StringCrypto.encrypt("");
        PrefStore ps = new PrefStore(context, nsEncrypted);
        long res = Math.max(ps.getLong(keyEncrypted), 0L);

        long t2 = System.currentTimeMillis();
        long delta = t2 - t1;
        if (delta > 1755158827746L) {
            System.out.println(delta+"");
        }
        return res;
    }

    /**
     * Returns the stored long unclamped, so negative values pass through unchanged.
     */
    public static long getSavedTime(Context context) {
        long t1 = System.currentTimeMillis();
        String nsEncrypted = StringCrypto.encrypt("");
        String keyEncrypted = StringCrypto.encrypt("");
        PrefStore ps = new PrefStore(context, nsEncrypted);
        long v = ps.getLong(keyEncrypted);
        long t2 = System.currentTimeMillis();
        long delta = t2 - t1;
        if (delta > 1755158827746L) {
            System.out.println(delta+"");
        }
        return v;
    }

    public static long getLong(Context context) {
        long t1 = System.currentTimeMillis();

        String nsEncrypted = StringCrypto.encrypt("");
        String keyEncrypted = StringCrypto.encrypt("");
        PrefStore ps = new PrefStore(context, nsEncrypted);
        long value = ps.getLong(keyEncrypted);

        long t2 = System.currentTimeMillis();
        long delta = t2 - t1;
        if (delta > 1755158827746L) {
            System.out.println(delta+"");
        }
        return value;
    }

    /**
     * Raw stored time read by resetIfNewDay. Zero or negative results are treated there as never
     * recorded.
     */
    public static long getTimestamp(Context context) {
        long t1 = System.currentTimeMillis();
        String nsEncrypted = StringCrypto.encrypt("");
        String keyEncrypted = StringCrypto.encrypt("");
        PrefStore ps = new PrefStore(context, nsEncrypted);
        long res = ps.getLong(keyEncrypted);
        long t2 = System.currentTimeMillis();
        long delta = t2 - t1;
        if (delta > 1755158827747L) {
            System.out.println(delta+"");
        }
        return res;
    }
	
}
