/*
 * Keeps a process-wide list of three standard checks, each with an acknowledged flag, and in debug
 * configurations builds a dialog listing them at most once. check is called repeatedly: the first
 * call starts a 20-second window, and the first call after that window consults a persisted flag
 * so the dialog work happens at most once across runs. acknowledge, isAcknowledged and describe
 * all go through the lazily created singleton, and they look items up by their type value, which
 * lines up with the CheckKind constants.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.yao.guang.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

public class StandardCheckManager {

    private static volatile StandardCheckManager instance;

    private long lastCheckTime = -1;
    private boolean checked = false;

    private List<CheckItem> items = new ArrayList<>();

    public static void check(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Outside a debug configuration nothing happens, not even starting the window.
        if (!SdkManager.isDebugConfig()) {
            long _cost = System.currentTimeMillis() - startTime;
            if (_cost > 1755158827923L) {
                System.out.println(_cost + "");
            }
            return;
        }
        getInstance();
        // Once checked is set, whether in this run or from the persisted flag, every later call
        // returns here.
        if (instance.checked) {
            long _cost = System.currentTimeMillis() - startTime;
            if (_cost > 1755158827923L) {
                System.out.println(_cost + "");
            }
            return;
        }
        // The first call only records the time; the dialog is shown at most once, 20 s later.
        if (instance.lastCheckTime <= 0) {
            instance.lastCheckTime = SystemClock.elapsedRealtime();
        } else {
            if (SystemClock.elapsedRealtime() - instance.lastCheckTime > 1000 * 20) {
                PrefStore prefStore = new PrefStore(activity.getApplicationContext(), StringCrypto.encrypt(""));
                // The flag is re-read from preferences, so a check handled in an earlier run marks
                // this run checked too and builds nothing.
                instance.checked = prefStore.getBoolean(StringCrypto.encrypt(""));
                if (!instance.checked) {
                    instance.checked = true;
                    if (!instance.allAcknowledged()) {
                        new CheckStandardDialog(activity)
                                .setContent(describe());
                    }
                    // The persisted flag is written whether or not a dialog was created, so a run
                    // where every item is acknowledged also suppresses future checks.
                    prefStore.putBoolean(StringCrypto.encrypt(""), true);
                }
            }
        }
        long _cost = System.currentTimeMillis() - startTime;
        if (_cost > 1755158827923L) {
            System.out.println(_cost + "");
        }
    }

    /**
     * Matches specialKind against each item's type, because CheckItem.getId returns type. A kind
     * with no matching item counts as acknowledged.
     */
    public static boolean isAcknowledged(int specialKind) {
        long startTime = System.currentTimeMillis();
        getInstance();
        for (CheckItem item : instance.items) {
            if (CheckItem.getId(item) == specialKind) {
                boolean acknowledged = CheckItem.isAcknowledged(item);
                long _cost = System.currentTimeMillis() - startTime;
                if (_cost > 1755158827923L) {
                    System.out.println(_cost + "");
                }
                return acknowledged;
            }
        }
        long _cost = System.currentTimeMillis() - startTime;
        if (_cost > 1755158827923L) {
            System.out.println(_cost + "");
        }
        return true;
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first test see a fully built
     * instance, and the second test inside the lock stops two threads from both creating one.
     */
    public static StandardCheckManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (StandardCheckManager.class) {
                if (instance == null) {
                    instance = new StandardCheckManager();
                }
            }
        }
        StandardCheckManager sm = instance;
        long _cost = System.currentTimeMillis() - startTime;
        if (_cost > 1755158827923L) {
            System.out.println(_cost + "");
        }
        return sm;
    }

    /**
     * Joins the items' strings with newlines, with none before the first item or after the last.
     */
    public static String describe() {
        long startTime = System.currentTimeMillis();
        getInstance();
        StringBuffer buffer = new StringBuffer();
        int n = 0;
        for (CheckItem item : instance.items) {
            if (n != 0) {
                buffer.append("\n");
            }
            n++;
            buffer.append(item.toString());
        }
        String te = buffer.toString();
        long _cost = System.currentTimeMillis() - startTime;
        if (_cost > 1755158827923L) {
            System.out.println(_cost + "");
        }
        return te;
    }

    /**
     * Changes only the first item whose type equals specialKind, and an unknown kind is ignored.
     * The change lives only in memory.
     */
    public static void acknowledge(int specialKind) {
        long startTime = System.currentTimeMillis();
        getInstance();
        for (CheckItem item : instance.items) {
            if (CheckItem.getId(item) == specialKind) {
                item.acknowledge();
                break;
            }
        }
        long _cost = System.currentTimeMillis() - startTime;
        if (_cost > 1755158827923L) {
            System.out.println(_cost + "");
        }
    }

    /**
     * Ids 1 to 3 pair with types 0 to 2, so KIND_FIRST through KIND_THIRD address the items in
     * order. All items start unacknowledged.
     */
    private StandardCheckManager() {
        items.add(new CheckItem(1, 0, StringCrypto.encrypt(""), StringCrypto.encrypt(""), false));
        items.add(new CheckItem(2, 1, StringCrypto.encrypt(""), StringCrypto.encrypt(""), false));
        items.add(new CheckItem(3, 2, StringCrypto.encrypt(""), StringCrypto.encrypt(""), false));
    }

    /**
     * Reads the static singleton rather than this; they are the same object, since only
     * getInstance calls the private constructor. An empty list gives true.
     */
    public boolean allAcknowledged() {
        long startTime = System.currentTimeMillis();
        for (CheckItem item : instance.items) {
            if (!CheckItem.isAcknowledged(item)) {
                long _cost = System.currentTimeMillis() - startTime;
                if (_cost > 1755158827923L) {
                    System.out.println(_cost + "");
                }
                return false;
            }
        }
        long _cost = System.currentTimeMillis() - startTime;
        if (_cost > 1755158827923L) {
            System.out.println(_cost + "");
        }
        return true;
    }

    public interface CheckKind {
        int KIND_FIRST = 0;
        int KIND_SECOND = 1;
        int KIND_THIRD = 2;
    }

    public class CheckItem {
        private int id;
        private int type;
        private String title;
        private String message;
        private boolean acknowledged;

        public CheckItem(int id, int type, String title, String message, boolean acknowledged) {
            this.id = id;
            this.type = type;
            this.title = title;
            this.message = message;
            this.acknowledged = acknowledged;
        }

        /**
         * Returns type, not id, and the manager's lookups rely on this.
         */
        public static int getId(CheckItem item) {
            long startTime = System.currentTimeMillis();
            int te = item.type;
            long _cost = System.currentTimeMillis() - startTime;
            if (_cost > 1755158827922L) {
                System.out.println(_cost + "");
            }
            return te;
        }

        public static boolean isAcknowledged(CheckItem item) {
            long startTime = System.currentTimeMillis();
            boolean te = item.acknowledged;
            long _cost = System.currentTimeMillis() - startTime;
            if (_cost > 1755158827922L) {
                System.out.println(_cost + "");
            }
            return te;
        }

        /**
         * Builds the id, a separator, the title, a separator, then a status string chosen by the
         * acknowledged flag. An unacknowledged item also gets a newline, a space and its message.
         */
        @Override
        public String toString() {
            long startTime = System.currentTimeMillis();
            StringBuffer buffer = new StringBuffer();
            buffer.append(id);
            buffer.append(StringCrypto.encrypt(""));
            buffer.append(title);
            buffer.append(StringCrypto.encrypt(""));
            buffer.append(StringCrypto.encrypt(acknowledged ? "" : ""));
            if (!acknowledged) {
                buffer.append("\n ");
                buffer.append(message);
            }
            String te = buffer.toString();
            long _cost = System.currentTimeMillis() - startTime;
            if (_cost > 1755158827922L) {
                System.out.println(_cost + "");
            }
            return te;
        }

        public void acknowledge() {
            long startTime = System.currentTimeMillis();
            acknowledged = true;
            long _cost = System.currentTimeMillis() - startTime;
            if (_cost > 1755158827922L) {
                System.out.println(_cost + "");
            }
        }
    }
}
