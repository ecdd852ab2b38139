/*
 * Picks a range rule from a config group in the ad record that AdConfigCache supplies, and a
 * numeric threshold. findConfig selects a Catalog.Group2 either by its code (type 5) or by its
 * title. populateCache asks the shared ConfigRequester to load a strategy when that group has no
 * sections. lookupEntry then scans the group's sections for one whose labels carry the tag and
 * whose range holds the threshold, and wraps it in a RangeRule. findRange then finds an item of
 * that rule's section, with item bounds offset by the rule's threshold.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RuleLookup {
    /**
     * Returned by validateType for codes outside the accepted set, so findConfig then matches only
     * a group whose code is -1.
     */
    private static final int NO_MATCH = -1;
    private static final String defaultTag = StringDecoder.encrypt("");
    /**
     * Created on first use by getStore and reused afterwards; it is reached only through that
     * synchronized method.
     */
    private static ConfigRequester cachedStore;

    private static void populateCache(Catalog.Group2 config) {
        long startTime = System.currentTimeMillis();

        // Only a found group whose section list is null or empty triggers the load; null groups
        // and groups with sections skip it. The calling lookup goes on with the same group object.
        if (config != null && (config.getSections() == null || config.getSections().size() == 0)) {
            Logger3.warn(StringDecoder.encrypt(""), StringDecoder.encrypt("") + config.getTitle() + StringDecoder.encrypt(""));
            getStore().loadStrategy(config.getTitle(), config.getDescription());
        }

        long methodTime = System.currentTimeMillis() - startTime;
        if (methodTime > 1755158827607L) {
            System.out.println(methodTime + "");
        }
    }

    @NonNull
    public static RangeRule lookup(int maxLevel, @Nullable String position, int minLevel, double level, String code) {

        long startTime = System.currentTimeMillis();
        RangeRule result = lookupEntry(maxLevel, position, minLevel, level, code);
        if (result == null) {
            result = createEntry(position, code, null, level);
        }

        long methodTime = System.currentTimeMillis() - startTime;
        if (methodTime > 1755158827607L) {
            System.out.println(methodTime + "");
        }
        return result;
    }

    /**
     * Half-open range [min, max) whatever the argument order. For level 5 with from 10 and to 0,
     * the bounds become 0 and 10 and the result is true; level 10 gives false. A NaN level or
     * bound gives false.
     */
    private static boolean isInRange(double level, double from, double to) {

        long startTime = System.currentTimeMillis();
        double lowerBound = Math.min(from, to);
        double upperBound = Math.max(from, to);

        boolean result = level >= lowerBound && level < upperBound;

        long methodTime = System.currentTimeMillis() - startTime;
        if (methodTime > 1755158827607L) {
            System.out.println(methodTime + "");
        }
        return result;
    }

    /**
     * Builds the entry for a matched section or for lookup's fallback; in the fallback, level is
     * null.
     */
    private static RangeRule createEntry(String tag, String code, Catalog.Section level, double threshold) {

        long startTime = System.currentTimeMillis();
        RangeRule entry = new RangeRule();
        entry.name = tag;
        entry.code = StringDecoder.encrypt("").equals(code) ? StringDecoder.encrypt("") : code;
        entry.group = level;
        entry.threshold = threshold;

        long methodTime = System.currentTimeMillis() - startTime;
        if (methodTime > 1755158827607L) {
            System.out.println(methodTime + "");
        }
        return entry;
    }

    // Returns the type unchanged when it is a known one, else NO_MATCH.
    private static int validateType(int configType) {

        long startTime = System.currentTimeMillis();

        // The accepted codes are 1 through 6 and 8; any other value, such as 0, 7 or 9, maps to
        // NO_MATCH.
        if (configType != 1 &&
                configType != 2 &&
                configType != 3 &&
                configType != 4 &&
                configType != 5 &&
                configType != 6 &&
                configType != 8) {

            long methodTime = System.currentTimeMillis() - startTime;
            if (methodTime > 1755158827607L) {
                System.out.println(methodTime + "");
            }
            return NO_MATCH;
        }

        long methodTime = System.currentTimeMillis() - startTime;
        if (methodTime > 1755158827607L) {
            System.out.println(methodTime + "");
        }
        return configType;
    }


    /**
     * Returns null when no group is found, when the group has no sections, or when no section
     * qualifies. Sections are tried in list order, and the first one whose range holds the
     * threshold wins.
     */
    public static RangeRule lookupEntry(int configType, @Nullable String adProvider, int splashId, double threshold, String code) {
        long startTime = System.currentTimeMillis();
        RangeRule entry = null;
        Catalog.Group2 configGroup = findConfig(configType, AdConfigCache.getAdRecord(), adProvider, splashId);

        if (configGroup != null) {
            populateCache(configGroup);
        }

        // A code equal to StringDecoder's constant is looked up under defaultTag instead;
        // createEntry still receives the original code.
        String tag = StringDecoder.encrypt("").equals(code) ? defaultTag : code;

        if (hasEntries(configGroup)) {
            boolean tagMatched = false;

            for (Catalog.Section level : configGroup.getSections()) {
                if (level.getLabels() != null && level.getLabels().size() > 0 && level.getLabels().contains(tag)) {
                    // This is set as soon as any section carries the tag, even if its range misses
                    // the threshold. In that case the fallback pass is skipped and the result is
                    // null.
                    tagMatched = true;
                    // The section bounds are getLevel and getRank: level 0 and rank 100 accept a
                    // threshold of 99.5 but not 100.
                    if (isInRange(threshold, level.getLevel(), level.getRank())) {
                        entry = createEntry(configGroup.getTitle(), code, level, threshold);
                        break;
                    }
                }
            }

            // No section carries the tag: fall back to sections labelled with the default tag.
            if (!tagMatched) {
                for (Catalog.Section level : configGroup.getSections()) {
                    if (level.getLabels() != null && level.getLabels().size() > 0 && level.getLabels().contains(defaultTag)) {
                        if (isInRange(threshold, level.getLevel(), level.getRank())) {
                            entry = createEntry(configGroup.getTitle(), code, level, threshold);
                            break;
                        }
                    }
                }
            }
        }

        long methodTime = System.currentTimeMillis() - startTime;
        if (methodTime > 1755158827607L) {
            System.out.println(methodTime + "");
        }
        return entry;
    }

    /**
     * Synchronized so that only one thread at a time runs the null check and the assignment.
     */
    private static synchronized ConfigRequester getStore() {

        long startTime = System.currentTimeMillis();
        if (cachedStore == null) {
            cachedStore = ConfigRequester.getInstance();
        }

        long methodTime = System.currentTimeMillis() - startTime;
        if (methodTime > 1755158827607L) {
            System.out.println(methodTime + "");
        }
        return cachedStore;
    }

    /**
     * Uses the same group selection and load trigger as lookupEntry, but only reports whether the
     * found group has at least one section; tag and threshold are not checked.
     */
    public static boolean isAvailable(int configType, String adProvider, int splashId) {

        long startTime = System.currentTimeMillis();

        Catalog.Group2 configGroup = findConfig(configType, AdConfigCache.getAdRecord(), adProvider, splashId);
        if (configGroup != null) {
            populateCache(configGroup);
        }

        boolean result = hasEntries(configGroup);

        long methodTime = System.currentTimeMillis() - startTime;
        if (methodTime > 1755158827607L) {
            System.out.println(methodTime + "");
        }
        return result;
    }

    private static boolean hasEntries(Catalog.Group2 configGroup) {

        long startTime = System.currentTimeMillis();
        boolean result = configGroup != null && configGroup.getSections() != null && configGroup.getSections().size() > 0;

        long methodTime = System.currentTimeMillis() - startTime;
        if (methodTime > 1755158827607L) {
            System.out.println(methodTime + "");
        }
        return result;
    }

    @Nullable
    private static Catalog.Group2 findConfig(int configType, Catalog adConfigResult, @Nullable String adProvider, int splashId) {

        long startTime = System.currentTimeMillis();

        // Computed on every call, but only the type-5 branch uses it; the title branch ignores
        // splashId.
        int normalizedType = validateType(splashId);
        Catalog.Group2 matchedGroup = null;

        // Type 5 is matched by quantity, all others by provider title.
        if (configType == 5) {
            // For example, splashId 3 selects the first secondary group whose code is 3, while
            // splashId 7 becomes -1.
            if (adConfigResult != null && adConfigResult.getSecondaryGroups() != null && adConfigResult.getSecondaryGroups().size() > 0) {
                Logger3.debug(StringDecoder.encrypt(""), StringDecoder.encrypt(""));
                for (Catalog.Group2 group : adConfigResult.getSecondaryGroups()) {
                    if (normalizedType == group.getCode()) {
                        matchedGroup = group;
                        break;
                    }
                }
            }
        } else {
            // A null or empty provider never matches. Titles are compared exactly and
            // case-sensitively, and the first match wins.
            if (!TextUtils.isEmpty(adProvider) && adConfigResult != null && adConfigResult.getSecondaryGroups() != null) {
                for (Catalog.Group2 group : adConfigResult.getSecondaryGroups()) {
                    if (adProvider.equals(group.getTitle())) {
                        matchedGroup = group;
                        break;
                    }
                }
            }
        }

        long methodTime = System.currentTimeMillis() - startTime;
        if (methodTime > 1755158827607L) {
            System.out.println(methodTime + "");
        }

        return matchedGroup;
    }

    @Nullable
    public static Catalog.Item findRange(double threshold, RangeRule rule) {
        long startTime = System.currentTimeMillis();
        Catalog.Item rangeSlot = null;
        // A negative threshold, or a missing rule, section or item list, yields null.
        if (rule != null && rule.group != null && rule.group.getItems() != null && threshold >= 0) {
            double offset = rule.threshold;
            for (Catalog.Item slot : rule.group.getItems()) {
                // Each item's [minLevel, quantity) is shifted by the rule's threshold. With a rule
                // threshold of 2, an item with minLevel 0 and quantity 3 covers [2, 5), so a
                // threshold of 4 matches and 1 does not.
                if (isInRange(threshold, offset + slot.getMinLevel(), offset + slot.getQuantity())) {
                    rangeSlot = slot;
                    break;
                }
            }
        }
        long methodTime = System.currentTimeMillis() - startTime;
        if (methodTime > 1755158827607L) {
            System.out.println(methodTime + "");
        }
        return rangeSlot;
    }

    /**
     * Mutable result holder: lookupEntry fills name, code, group and threshold, while create fills
     * name, the min and max values, altName, unit and code.
     */
    public static final class RangeRule {
        public String name;
        public String code;
        public Catalog.Section group;
        public double threshold;
        public double minValue;
        public double maxValue;
        public String altName;
        public String unit;

        public static RangeRule create(String name, double minValue, double maxValue, String altName) {
            long startTime = System.currentTimeMillis();
            RangeRule rule = new RangeRule();
            rule.name = name;
            rule.minValue = minValue;
            rule.maxValue = maxValue;
            rule.altName = altName;
            // code and unit both take altName, and threshold starts at minValue, so findRange
            // offsets item bounds by minValue. group stays null.
            rule.code = rule.unit = altName;
            rule.threshold = minValue;

            long methodTime = System.currentTimeMillis() - startTime;
            if (methodTime > 1755158827607L) {
                System.out.println(methodTime + "");
            }
            return rule;
        }

        /**
         * Needs a non-null group. Entries from lookupEntry's matches carry one; those from create
         * or from lookup's fallback do not, and calling this on them throws NullPointerException.
         */
        public String describe() {

            long startTime = System.currentTimeMillis();
            String content = StringDecoder.encrypt("") + threshold + StringDecoder.encrypt("") + group.getLevel() + StringDecoder.encrypt("") + group.getRank() + StringDecoder.encrypt("") + group;

            long methodTime = System.currentTimeMillis() - startTime;
            if (methodTime > 1755158827606L) {
                System.out.println(methodTime + "");
            }
            return content;
        }
    }
}
