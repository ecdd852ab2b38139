/*
 * Builds small JSON payloads of integer codes, plus the current user id when one is set, and hands
 * each to AdErrorReporter.reportJson under an event name from StringCrypto.encrypt. The nested
 * interfaces hold key strings from the same call and plain int code groups. A JSONException while
 * filling the object is printed, and the report is still sent with whatever was put before it.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter2 {
    /**
     * Puts second before first; the body matches reportCodePair line for line.
     */
    public static void reportCodePairSwapped(int first, int second) {
        long startMill = System.currentTimeMillis();
        JSONObject stateJson = new JSONObject();
        try {
            stateJson.put(StringCrypto.encrypt(""), second);
            stateJson.put(StringCrypto.encrypt(""), first);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdErrorReporter.reportJson(StringCrypto.encrypt(""), stateJson);
        long methodDuration = System.currentTimeMillis() - startMill;
        if (methodDuration > 1755158827906L) {
            System.out.println(methodDuration + "");
        }
    }

    public static void reportCodePair(int first, int second) {
        long startMill = System.currentTimeMillis();
        JSONObject stateJson = new JSONObject();
        try {
            stateJson.put(StringCrypto.encrypt(""), second);
            stateJson.put(StringCrypto.encrypt(""), first);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdErrorReporter.reportJson(StringCrypto.encrypt(""), stateJson);
        long methodDuration = System.currentTimeMillis() - startMill;
        if (methodDuration > 1755158827906L) {
            System.out.println(methodDuration + "");
        }
    }

    public static void reportCodeWithUser(int type) {
        long startMill = System.currentTimeMillis();
        JSONObject stateJson = new JSONObject();
        try {
            stateJson.put(StringCrypto.encrypt(""), type);
            // The user id is read from SdkManager twice and added only when non-empty, so a
            // missing id leaves just the type code.
            if (!TextUtils.isEmpty(SdkManager.getUserHolder().getUserId())) {
                stateJson.put(StringCrypto.encrypt(""), SdkManager.getUserHolder().getUserId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdErrorReporter.reportJson(StringCrypto.encrypt(""), stateJson);
        long methodDuration = System.currentTimeMillis() - startMill;
        if (methodDuration > 1755158827906L) {
            System.out.println(methodDuration + "");
        }
    }

    /**
     * These key strings are computed once, when the interface is first initialized.
     */
    public interface ActionKeys {
        String keyFirst = StringCrypto.encrypt("");
        String keySecond = StringCrypto.encrypt("");
    }

    public interface ParamKeys {
        String keyFirst = StringCrypto.encrypt("");
        String keySecond = StringCrypto.encrypt("");

        String keyThird = StringCrypto.encrypt("");

        String keyFourth = StringCrypto.encrypt("");
    }

    /**
     * Plain constants numbered 1 to 6; the two groups below run 1 to 4 and 1 to 2.
     */
    public interface TypeCodes {
        int typeOne = 1;

        int typeTwo = 2;

        int typeThree = 3;

        int typeFour = 4;

        int typeFive = 5;

        int typeSix = 6;
    }

    public interface ModeCodes {
        int modeOne = 1;

        int modeTwo = 2;

        int modeThree = 3;

        int modeFour = 4;
    }

    public interface StateCodes {
        int stateIdle = 1;

        int stateActive = 2;
    }
}
