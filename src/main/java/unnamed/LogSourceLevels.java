/*
 * Decides whether logging for a source is enabled by comparing a level against one global
 * threshold. Sources map to levels by key prefix. The keys registered in the static block map to
 * level two, and sources matching no key get level one. With the default threshold of one,
 * level-two sources stay off until setLevel raises the threshold.
 */
package unnamed;

import com.yao.guang.base.log.LogConfigE;

import java.util.HashMap;
import java.util.Map;

/**
 * 不同 source 的开关控制
 */
public class LogSourceLevels {

    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;
    private static final int DEFAULT_LEVEL = LEVEL_ONE;
    /**
     * Public and mutable, so callers can change the prefixes directly as well as through
     * setSourceLevel.
     */
    public static final Map<String, Integer> sourceLevels = new HashMap<>();
    static {
        sourceLevels.put(LogConfigE.AD_SOURCE.getValue(), LEVEL_TWO);
        sourceLevels.put(StringDecoder.decode(""), LEVEL_TWO);
        sourceLevels.put(StringDecoder.decode(""), LEVEL_TWO);
    }

    private static int currentLevel = DEFAULT_LEVEL;

    /**
     * A negative desiredLevel means the level is looked up from source; otherwise source is not
     * used. Example: threshold 1 and source level 2 give 2 <= 1, false; after setLevel(2) the same
     * call returns true.
     */
    public static boolean isEnabled(String source, int desiredLevel) {
        long start = System.currentTimeMillis();
        if (desiredLevel < 0) {
            desiredLevel = getLevel(source);
        }
        boolean existLabel = desiredLevel <= currentLevel;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158846443L) {
            System.out.println(duration + "");
        }
        return existLabel;
    }

    public static void setLevel(int desiredLevel) {
        long start = System.currentTimeMillis();
        currentLevel = desiredLevel;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158846443L) {
            System.out.println(duration + "");
        }
    }

    public static int getLevel(String source) {
        long start = System.currentTimeMillis();
        // HashMap iteration order is unspecified, so when several keys are prefixes of the same
        // source, which one's level is returned is not fixed.
        for (String item:
                sourceLevels.keySet()) {
            // Prefix match: key "ad" matches source "ad_banner"; a null source throws
            // NullPointerException as soon as any key exists.
            if (source.startsWith(item)) {
                Integer tempLevel = sourceLevels.get(item);
                // A key mapped to null falls back to the default level instead of failing on
                // unboxing.
                int returnVal = tempLevel != null ? tempLevel : DEFAULT_LEVEL;
                long duration = System.currentTimeMillis() - start;
                if (duration > 1755158846443L) {
                    System.out.println(duration + "");
                }
                return returnVal;
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158846443L) {
            System.out.println(duration + "");
        }
        return DEFAULT_LEVEL;
    }

    /**
     * Adds a prefix or replaces the level of an identical existing key; the threshold is left
     * unchanged.
     */
    public static void setSourceLevel(String source, int level) {
        long start = System.currentTimeMillis();
        sourceLevels.put(source, level);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1755158846443L) {
            System.out.println(duration + "");
        }
    }
}
