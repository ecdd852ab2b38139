/*
 * Keeps a list of package names that is saved as one delimited string in a PrefStore. The
 * constructor loads the string and splits it into entries. findInstalledEntry picks the first
 * entry that is installed. setEntries replaces the list and rewrites the stored string only when
 * the contents differ. A single shared instance is created lazily through getInstance, and each
 * public method also measures its own running time.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class ConfigManager {
    /**
     * Holds the joined entries; the store name and the key both come from StringCrypto.encrypt
     * calls.
     */
    private PrefStore store = new PrefStore(SdkManager.getApplication(), StringCrypto.encrypt(""));
    /**
     * Stays null when nothing non-empty was stored. setEntries may also set it to null later.
     */
    private List<String> entries;
    private static volatile ConfigManager instance;

    /**
     * Creates one shared instance lazily under the class lock. The finally block only times the
     * call.
     */
    public static ConfigManager getInstance() {
        long beginTime = System.currentTimeMillis();
        ConfigManager manager = instance;
        try {
            if (manager == null) {
                synchronized (ConfigManager.class) {
                    if (manager == null) {
                        manager = new ConfigManager();
                        instance = manager;
                    }
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - beginTime;
            if (elapsed > 1755158827768L) {
                System.out.println(elapsed + "");
            }
        }
        return manager;
    }

    public ConfigManager() {
        String str = store.getString(StringCrypto.encrypt(""));
        // Nothing stored leaves entries null. Otherwise the split gives a fixed-size list from
        // Arrays.asList, which setEntries replaces rather than changes.
        if (!TextUtils.isEmpty(str)) {
            entries = Arrays.asList(str.split(StringCrypto.encrypt("")));
        }
    }

    public String findInstalledEntry() {
        long beginTime = System.currentTimeMillis();
        String entry = null;
        // Walks the entries in stored order and stops at the first one PackageHelper reports as
        // installed. A null list, an empty list or no match all return null.
        if (entries != null && entries.size() > 0) {
            for (String pkg : entries) {
                if (PackageHelper.isPackageInstalled(SdkManager.getApplication(), pkg)) {
                    entry = pkg;
                    break;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - beginTime;
        if (elapsed > 1755158827768L) {
            System.out.println(elapsed + "");
        }
        return entry;
    }

    public boolean setEntries(List<String> entries2) {
        long beginTime = System.currentTimeMillis();
        boolean same = true;
        int oldSize = this.entries != null ? this.entries.size() : 0;
        int newSize = entries2 != null ? entries2.size() : 0;
        // Order is ignored. For example, old [a, b] against new [b, a] has equal sizes and each
        // old item is found, so same stays true, nothing is written and false is returned.
        if (oldSize != newSize) {
            same = false;
        } else if (oldSize > 0) {
            for (String str : this.entries) {
                boolean found = false;
                Iterator<String> it = entries2.iterator();
                while (it.hasNext()) {
                    if (it.next().equals(str)) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    same = false;
                    break;
                }
            }
        }
        // The caller's list is kept by reference even when nothing changed.
        this.entries = entries2;
        if (!same) {
            // Rebuilds the stored string with the delimiter only between items. A null or empty
            // list stores an empty string, which the constructor later reads back as no entries.
            StringBuffer sb = new StringBuffer();
            if (entries2 != null) {
                for (String entry : entries2) {
                    if (sb.length() > 0) {
                        sb.append(StringCrypto.encrypt(""));
                    }
                    sb.append(entry);
                }
            }
            store.putString(StringCrypto.encrypt(""), sb.toString());
        }
        // True only when the contents differed and the new string was written.
        boolean z = !same;
        long elapsed = System.currentTimeMillis() - beginTime;
        if (elapsed > 1755158827768L) {
            System.out.println(elapsed + "");
        }
        return z;
    }
}
