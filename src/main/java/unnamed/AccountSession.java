/*
 * Keeps one shared object that reads and writes account values in a KeyValueStore built from the
 * application context. The values are timestamps, counters, a running total, a per-day accumulated
 * amount, and a saved record of three strings, an int and a flag. Callers get the object through
 * getInstance and then use paired writers and readers. The has-methods turn stored values into
 * yes/no answers by comparing them with zero or emptiness. Every store key is obtained from
 * StringDecoder.decode.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;

public class AccountSession {
    /**
     * Backing store for every read and write in this class; it is created once in the private
     * constructor and never replaced.
     */
    private KeyValueStore store;
    private static boolean initialized = false;
    private static AccountSession instance;
    /**
     * Private, so getInstance is the only way to get an object; AppContext.getApplication() must
     * be usable by the time of the first getInstance call.
     */
    private AccountSession() {
        store = new KeyValueStore(AppContext.getApplication(), StringDecoder.decode(""));
    }

    /**
     * Creates the object on the first call and returns that same object on every later call, so
     * all callers share one store.
     */
    public static AccountSession getInstance() {
        long when = System.currentTimeMillis();
        {
            if (instance == null) {
                instance = new AccountSession();
            }

        }
        long elapsedTime = System.currentTimeMillis() - when;
        if (elapsedTime > 1755158848134L) System.out.println(elapsedTime + "");
        return instance;

    }

    // Storage keys
    public static final class Keys {
        private static final String keyOne = StringDecoder.decode("");
        private static final String keyTwo = StringDecoder.decode("");
        private static final String keyThree = StringDecoder.decode("");
        private static final String keyFour = StringDecoder.decode("");
        private static final String keyFive = StringDecoder.decode("");
        private static final String keySix = StringDecoder.decode("");
        private static final String keySeven = StringDecoder.decode("");
        private static final String keyEight = StringDecoder.decode("");
        private static final String keyNine = StringDecoder.decode("");
        /**
         * Only this key is public; the other nine are private and usable only inside
         * AccountSession.
         */
        public static final String keyTen = StringDecoder.decode("");

        private Keys() {}
    }

    /**
     * Writes the current time as a long, then reads getIndex() and stores that value plus one as
     * an int; for example, an index of 4 leads to 5 being written, and an index of -1 leads to 0.
     */
    public void recordEvent() {
        long when = System.currentTimeMillis();
        {
            store.putLong(StringDecoder.decode(""), System.currentTimeMillis());
            int count = getIndex() + 1;
            store.putInt(StringDecoder.decode(""), count);
        }
        long elapsedTime = System.currentTimeMillis() - when;
        if (elapsedTime > 1755158848134L) System.out.println(elapsedTime + "");
    }

    /**
     * Overwrites the stored int with no range check, so zero and negative values are kept exactly
     * as passed.
     */
    public void setCount(int count) {
        long when = System.currentTimeMillis();
        {
            store.putInt(StringDecoder.decode(""), count);
        }
        long elapsedTime = System.currentTimeMillis() - when;
        if (elapsedTime > 1755158848134L) System.out.println(elapsedTime + "");
    }
    /**
     * Any nonzero stored long, negative ones included, counts as present; only 0 counts as absent.
     */
    public boolean hasTimestamp() {
        long when = System.currentTimeMillis();
        boolean result = store.getLong(StringDecoder.decode("")) != 0;
        long elapsedTime = System.currentTimeMillis() - when;
        if (elapsedTime > 1755158848134L) System.out.println(elapsedTime + "");
        return result;
    }
    /**
     * Writes zeros rather than removing the keys, so later reads get 0 instead of whatever default
     * the store would give.
     */
    public void resetCounters() {
        long when = System.currentTimeMillis();
        {
            store.putLong(StringDecoder.decode(""), 0);
            store.putInt(StringDecoder.decode(""), 0);
            store.putLong(StringDecoder.decode(""), 0);
        }
        long elapsedTime = System.currentTimeMillis() - when;
        if (elapsedTime > 1755158848134L) System.out.println(elapsedTime + "");
    }

    public boolean isReady() {
        long when = System.currentTimeMillis();
        // Both tests are needed: the key must exist and its boolean must be true, and
        // short-circuiting means getBoolean is never called for a missing key.
        boolean result = store.hasKey(StringDecoder.decode(""))
                && store.getBoolean(StringDecoder.decode(""));
        long elapsedTime = System.currentTimeMillis() - when;
        if (elapsedTime > 1755158848134L) System.out.println(elapsedTime + "");
        return result;
    }

    public boolean hasCount() {
        long when = System.currentTimeMillis();
        // Only a strictly positive count gives true; 0 and negative values such as -1 give false.
        boolean result = store.getInt(StringDecoder.decode("")) > 0;
        long elapsedTime = System.currentTimeMillis() - when;
        if (elapsedTime > 1755158848134L) System.out.println(elapsedTime + "");
        return result;
    }

    /**
     * Blanks five values and removes a sixth key; the strings become empty rather than removed, so
     * TextUtils.isEmpty checks on them read as unset, and the int is set to -1 rather than 0.
     */
    public void clearAll() {
        long when = System.currentTimeMillis();
        {
            store.putString(StringDecoder.decode(""), "");
            store.putInt(StringDecoder.decode(""), -1);
            store.putString(StringDecoder.decode(""), "");
            store.putString(StringDecoder.decode(""), "");
            store.putLong(StringDecoder.decode(""), 0);
            store.remove(StringDecoder.decode(""));
        }
        long elapsedTime = System.currentTimeMillis() - when;
        if (elapsedTime > 1755158848134L) System.out.println(elapsedTime + "");
    }

    public int getCount() {
        long when = System.currentTimeMillis();
        int result = store.getInt(StringDecoder.decode(""));
        long elapsedTime = System.currentTimeMillis() - when;
        if (elapsedTime > 1755158848134L) System.out.println(elapsedTime + "");
        return result;
    }

    /**
     * Adds view to a per-day running amount and returns the new amount; the amount is stored as
     * one string holding the day of the year, a separator and the amount. When the stored day
     * equals today the amounts add, otherwise the amount restarts at view. For example, stored day
     * 120 with 30, today 120 and view 5 gives 35; the same call on day 121 gives 5.
     */
    public long accumulateDaily(int view) {
        long when = System.currentTimeMillis();
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        String value = store.getString(StringDecoder.decode(""));
        // Nothing is stored yet, so today is saved with view as the starting amount, and view is
        // returned unchanged.
        if (TextUtils.isEmpty(value)) {
            store.putString(StringDecoder.decode(""), day + StringDecoder.decode("") + view);
            long elapsedTime = System.currentTimeMillis() - when;
            if (elapsedTime > 1755158848134L) System.out.println(elapsedTime + "");
            return view;
        }
        String[] parts = value.split(StringDecoder.decode(""));
        // A part that fails to parse keeps today's day or the given amount
        int savedDay = day;
        long savedView = view;
        // Catching Exception also covers a stored string that splits into fewer than two parts,
        // because parts[1] then throws ArrayIndexOutOfBoundsException.
        try {
            savedDay = Integer.parseInt(parts[0]);
            savedView = Long.parseLong(parts[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // view is widened to long before the addition, so the sum can pass Integer.MAX_VALUE
        // without wrapping.
        long newView = day == savedDay ? view + savedView : view;
        store.putString(StringDecoder.decode(""), day + StringDecoder.decode("") + newView);
        long elapsedTime = System.currentTimeMillis() - when;
        if (elapsedTime > 1755158848134L) System.out.println(elapsedTime + "");
        return newView;
    }

    public String getLabel() {
        long when = System.currentTimeMillis();
        String result = store.getString(StringDecoder.decode(""));
        long elapsedTime = System.currentTimeMillis() - when;
        if (elapsedTime > 1755158848134L) System.out.println(elapsedTime + "");
        return result;
    }

    /**
     * Each argument is written with its own put call, in argument order.
     */
    public void saveRecord(String token, String channel, String title, int count, boolean ready) {
        long when = System.currentTimeMillis();
        {
            store.putString(StringDecoder.decode(""), token);
            store.putString(StringDecoder.decode(""), channel);
            store.putString(StringDecoder.decode(""), title);
            store.putInt(StringDecoder.decode(""), count);
            store.putBoolean(StringDecoder.decode(""), ready);
        }
        long elapsedTime = System.currentTimeMillis() - when;
        if (elapsedTime > 1755158848134L) System.out.println(elapsedTime + "");
    }

    /**
     * Adds total to the stored long, writes the sum back and returns it; for example, 100 stored
     * and 25 given yields 125, and a negative total lowers the sum.
     */
    public long addTotal(int total) {
        long when = System.currentTimeMillis();
        long existing = store.getLong(StringDecoder.decode("")) + total;
        store.putLong(StringDecoder.decode(""), existing);
        long elapsedTime = System.currentTimeMillis() - when;
        if (elapsedTime > 1755158848134L) System.out.println(elapsedTime + "");
        return existing;
    }

    public int getIndex() {
        long when = System.currentTimeMillis();
        int result = store.getInt(StringDecoder.decode(""));
        long elapsedTime = System.currentTimeMillis() - when;
        if (elapsedTime > 1755158848134L) System.out.println(elapsedTime + "");
        return result;
    }

    /**
     * Stores -1 instead of removing the key or writing 0.
     */
    public void resetIndex() {
        long when = System.currentTimeMillis();
        {
            store.putInt(StringDecoder.decode(""), -1);
        }
        long elapsedTime = System.currentTimeMillis() - when;
        if (elapsedTime > 1755158848134L) System.out.println(elapsedTime + "");
    }

    public String getRecord() {
        long when = System.currentTimeMillis();
        String result = store.getString(StringDecoder.decode(""));
        long elapsedTime = System.currentTimeMillis() - when;
        if (elapsedTime > 1755158848134L) System.out.println(elapsedTime + "");
        return result;
    }

    public String getChannel() {
        long when = System.currentTimeMillis();
        String result = store.getString(StringDecoder.decode(""));
        long elapsedTime = System.currentTimeMillis() - when;
        if (elapsedTime > 1755158848134L) System.out.println(elapsedTime + "");
        return result;
    }

    public boolean hasRecord() {
        long when = System.currentTimeMillis();
        // True only when the stored string is neither null nor empty.
        boolean result = !TextUtils.isEmpty(store.getString(StringDecoder.decode("")));
        long elapsedTime = System.currentTimeMillis() - when;
        if (elapsedTime > 1755158848134L) System.out.println(elapsedTime + "");
        return result;
    }

    public boolean hasTotal() {
        long when = System.currentTimeMillis();
        // Only a strictly positive long gives true; zero and negative totals give false.
        boolean result = store.getLong(StringDecoder.decode("")) > 0;
        long elapsedTime = System.currentTimeMillis() - when;
        if (elapsedTime > 1755158848134L) System.out.println(elapsedTime + "");
        return result;
    }
}
