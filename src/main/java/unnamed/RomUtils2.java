/*
 * Detects the device ROM once and caches it in three static fields. matchesRom runs property
 * probes through readCommandLine in a fixed order and takes the first non-empty output; failing
 * all, it checks Build.DISPLAY, then falls back to Build.MANUFACTURER. The is* methods compare a
 * key with the cached name. The getters start detection on first use by calling matchesRom with an
 * empty argument and ignoring its result. Once cachedRomName is set, calls return at the first
 * check without probing again.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

@SuppressWarnings({"WeakerAccess", "unused"})
public class RomUtils2 {
    // A null name or display means detection has not run; a code of 0 is ambiguous, since the E
    // key and the manufacturer fallback also store 0.
    private static String cachedRomName = null;
    private static String cachedDisplay = null;
    private static int cachedCode = 0;

    private static final int CODE_TWO = 2;
    private static final int CODE_THREE = 3;
    private static final int CODE_FOUR = 4;
    private static final int CODE_FIVE = 5;
    private static final int CODE_SIX = 6;

    public static boolean matchesRom(String rom) {
        if (cachedRomName != null) {
            return cachedRomName.equals(rom);
        }
        // Each condition assigns its probe output to cachedDisplay, so after a match it holds the
        // matching text. Probes run H, I, J, L, K, so a device answering both L and K is reported
        // as key F, code 6.
        if (!TextUtils.isEmpty(cachedDisplay = readCommandLine(ROM_KEY_H))) {
            cachedRomName = ROM_KEY_A;
            cachedCode = CODE_TWO;
        } else if (!TextUtils.isEmpty(cachedDisplay = readCommandLine(ROM_KEY_I))) {
            cachedRomName = ROM_KEY_B;
            cachedCode = CODE_THREE;
        } else if (!TextUtils.isEmpty(cachedDisplay = readCommandLine(ROM_KEY_J))) {
            cachedRomName = ROM_KEY_D;
            cachedCode = CODE_FIVE;
        } else if (!TextUtils.isEmpty(cachedDisplay = readCommandLine(ROM_KEY_L))) {
            cachedRomName = ROM_KEY_F;
            cachedCode = CODE_SIX;
        } else if (!TextUtils.isEmpty(cachedDisplay = readCommandLine(ROM_KEY_K))) {
            cachedRomName = ROM_KEY_E;
            cachedCode = 0;
        } else {
            // Only the uppercased copy is compared; cachedDisplay keeps Build.DISPLAY as reported.
            // A match gives key C, code 4.
            String upperDisplay = (cachedDisplay = Build.DISPLAY).toUpperCase();
            if (upperDisplay.contains(ROM_KEY_C)) {
                cachedRomName = ROM_KEY_C;
                cachedCode = CODE_FOUR;
            } else {
                cachedDisplay = StringCrypto.encrypt("");
                // The name is uppercased, so a caller matching this fallback must pass an
                // uppercase name.
                cachedRomName = Build.MANUFACTURER.toUpperCase();
                cachedCode = 0;
            }
        }
        // String.equals is case-sensitive and returns false for a null argument.
        return cachedRomName.equals(rom);
    }

    public static boolean isRomKeyA() {
        return matchesRom(ROM_KEY_A);
    }

    public static boolean isRomKeyB() {
        return matchesRom(ROM_KEY_B);
    }

    public static boolean isRomKeyC() {
        return matchesRom(ROM_KEY_C);
    }

    public static boolean isRomKeyE() {
        return matchesRom(ROM_KEY_E);
    }

    public static boolean isRomKeyG() {
        return matchesRom(ROM_KEY_G) || matchesRom(StringCrypto.encrypt(""));
    }

    public static boolean isRomKeyD() {
        return matchesRom(ROM_KEY_D);
    }

    public static String getRomDisplay() {
        if (cachedDisplay == null) {
            matchesRom("");
        }
        return cachedDisplay;
    }

    public static String getRomName() {
        if (cachedRomName == null) {
            matchesRom("");
        }
        return cachedRomName;
    }

    public static boolean isRomKeyF() {
        return matchesRom(ROM_KEY_F);
    }

    public static int getRomCode() {
        // For code 0 this call repeats on every getRomCode, but matchesRom then returns at its
        // first check.
        if (cachedCode == 0) {
            matchesRom("");
        }
        return cachedCode;
    }

    // Runs a command made of a prefix and propName and returns only the first line of its standard
    // output. An IOException gives null, as does empty output, since readLine returns null at end
    // of stream; matchesRom treats null and empty text alike as no match.
    public static String readCommandLine(String propName) {
        String property;
        BufferedReader input = null;
        try {
            java.lang.Process p = Runtime.getRuntime().exec(StringCrypto.encrypt("") + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            property = input.readLine();
            input.close();
        } catch (IOException ex) {
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return property;
    }

    public final static String ROM_KEY_A = StringCrypto.encrypt("");
    public final static String ROM_KEY_B = StringCrypto.encrypt("");
    public final static String ROM_KEY_C = StringCrypto.encrypt("");
    public final static String ROM_KEY_D = StringCrypto.encrypt("");
    public final static String ROM_KEY_E = StringCrypto.encrypt("");
    public final static String ROM_KEY_F = StringCrypto.encrypt("");
    public final static String ROM_KEY_G = StringCrypto.encrypt("");
    private final static String ROM_KEY_H = StringCrypto.encrypt("");
    private final static String ROM_KEY_I = StringCrypto.encrypt("");
    private final static String ROM_KEY_J = StringCrypto.encrypt("");
    private final static String ROM_KEY_K = StringCrypto.encrypt("");
    private final static String ROM_KEY_L = StringCrypto.encrypt("");
}
