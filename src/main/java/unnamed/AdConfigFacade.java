/*
 * Static read-through accessors over AdConfigStore. Each method fetches a store for the given
 * context and forwards to the store's method of the same name. When no store comes back, it
 * returns null, or false for the boolean methods. Most methods use getInstance, but getUserId and
 * getSessionId use getSharedInstance, so the two groups may read different store objects. No state
 * is held here, and callers must handle the null or false results.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class AdConfigFacade {
    public static boolean isInitialized(Context context) {
        AdConfigStore adConfigStore = AdConfigStore.getInstance(context);
        if (adConfigStore == null) {
            return false;
        }
        // isReady is static, so the fetched store only acts as a gate: a null store yields false
        // even if isReady would return true.
        return AdConfigStore.isReady();
    }

    public static String getAppKey(Context context) {
        AdConfigStore adConfigStore = AdConfigStore.getInstance(context);
        if (adConfigStore == null) {
            return null;
        }
        return adConfigStore.getAppKey();
    }

    public static String getChannel(Context context) {
        AdConfigStore adConfigStore = AdConfigStore.getInstance(context);
        if (adConfigStore == null) {
            return null;
        }
        return adConfigStore.getChannel();
    }

    public static String getUserId(Context context) {
        // Uses getSharedInstance rather than getInstance; getSessionId does the same, and the
        // other getters do not.
        AdConfigStore adConfigStore = AdConfigStore.getSharedInstance(context);
        if (adConfigStore == null) {
            return null;
        }
        return adConfigStore.getUserId();
    }

    public static String getSessionId(Context context) {
        AdConfigStore adConfigStore = AdConfigStore.getSharedInstance(context);
        if (adConfigStore == null) {
            return null;
        }
        return adConfigStore.getSessionId();
    }

    public static String getRegion(Context context) {
        AdConfigStore adConfigStore = AdConfigStore.getInstance(context);
        if (adConfigStore == null) {
            return null;
        }
        return adConfigStore.getRegion();
    }

    public static String getAdUnitId(Context context) {
        AdConfigStore adConfigStore = AdConfigStore.getInstance(context);
        if (adConfigStore == null) {
            return null;
        }
        return adConfigStore.getAdUnitId();
    }

    public static String getPackageName(Context context) {
        AdConfigStore adConfigStore = AdConfigStore.getInstance(context);
        if (adConfigStore == null) {
            return null;
        }
        return adConfigStore.getPackageName();
    }

    public static boolean setTags(Context context, List<String> list) {
        AdConfigStore adConfigStore = AdConfigStore.getInstance(context);
        if (adConfigStore == null) {
            return false;
        }
        // Returns the store's own success flag; false also covers the case of no store, so callers
        // cannot tell the two apart.
        return adConfigStore.setTags(list);
    }

    /**
     * Returns a raw List; null signals a missing store and must not be confused with an empty
     * filtered result.
     */
    public static List filterTags(Context context, List<String> list) {
        AdConfigStore adConfigStore = AdConfigStore.getInstance(context);
        if (adConfigStore == null) {
            return null;
        }
        return adConfigStore.filterTags(list);
    }

    public static String getToken(Context context) {
        AdConfigStore adConfigStore = AdConfigStore.getInstance(context);
        if (adConfigStore == null) {
            return null;
        }
        return adConfigStore.getToken();
    }

    public static String getDeviceModel(Context context) {
        AdConfigStore adConfigStore = AdConfigStore.getInstance(context);
        if (adConfigStore == null) {
            return null;
        }
        return adConfigStore.getDeviceModel();
    }

    public static String getSerial(Context context) {
        AdConfigStore adConfigStore = AdConfigStore.getInstance(context);
        if (adConfigStore == null) {
            return null;
        }
        return adConfigStore.getSerial();
    }
}
