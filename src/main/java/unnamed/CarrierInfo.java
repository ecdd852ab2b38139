/*
 * Collects operator names into a process-wide, insertion-ordered set that only grows.
 * fetchOperators adds the SIM and network names and reports a copy of the whole set, so names seen
 * on earlier calls stay in it.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The device's mobile operators: the SIM's operator name and the operators the phone has read.
 */
public class CarrierInfo {
    private static final CarrierInfo INSTANCE = new CarrierInfo();
    private final Set<String> operators = new LinkedHashSet<>();

    public interface OperatorsCallback {
        void onOperators(List<String> operators);
    }

    public static CarrierInfo getInstance() {
        return INSTANCE;
    }

    public String getCarrierName() {
        // Asks the utility library for the network operator name directly; this neither reads nor
        // fills the kept set.
        return com.blankj.utilcode.util.NetworkUtils.getNetworkOperatorName();
    }

    /** Reads the SIM's and the network's operator names, keeps them and tells the callback. */
    public void fetchOperators(Context context, OperatorsCallback callback) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Without a telephony service nothing is added, but the callback still runs with whatever
        // was kept before.
        if (telephony != null) {
            add(telephony.getSimOperatorName());
            add(telephony.getNetworkOperatorName());
        }
        // The callback runs synchronously on the caller's thread.
        callback.onOperators(getOperators());
    }

    public synchronized List<String> getOperators() {
        // Returns a copy, so callers can't change the kept set, and later additions don't appear
        // in a list already handed out.
        return new ArrayList<>(operators);
    }

    private synchronized void add(String name) {
        // Null or empty names are skipped; a repeated name keeps its first position.
        if (!TextUtils.isEmpty(name)) {
            operators.add(name);
        }
    }
}
