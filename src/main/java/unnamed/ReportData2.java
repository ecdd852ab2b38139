/*
 * Holds one report record: three text fields, a count, an index, a status, an enabled flag, a
 * score, a map of named Double values and an AdCallback reference. Records come from builder().
 * The builder collects values in its own fields, and build() writes them into a new instance
 * through the static setters, which take the target record and return the stored value. Readers
 * use the instance getters. isModeOne, hasValues and isModeOneWithoutValues test status against
 * the MODE_ constants. No field is final, so a built record can still be changed through the
 * public static setters.
 */
package unnamed;

import java.util.Map;

public class ReportData2 {
    /**
     * Mode codes 0 to 3, compared as plain ints both by the static helpers and against status. Any
     * other int is accepted but matches none of them.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_PRIMARY = 1;
    public static final int MODE_SECONDARY = 2;
    public static final int MODE_TERTIARY = 3;

    /**
     * Fields are assigned only by the static setters below, which build() calls. The class has no
     * instance setters.
     */
    private AdCallback config;
    private String title;
    private String description;
    private String label;

    private int count;
    private boolean enabled;
    private Double score;
    /**
     * Named Double values. hasValues and isModeOneWithoutValues treat null and empty the same way.
     */
    private Map<String, Double> values;

    /**
     * Stays 0, which equals MODE_NONE, unless the builder sets it.
     */
    private int status;
    private int index;

    /**
     * Maps each of the four mode codes to its own StringCrypto value, checked in order 0, 1, 2, 3.
     * Any other code, such as -1 or 4, falls through to an empty string.
     */
    public static String describeMode(int mode) {
        long startTime = System.currentTimeMillis();
        if (mode == MODE_NONE) {
            String encrypt = StringCrypto.encrypt("");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827243L) System.out.println((elapsed) + "");
            return encrypt;
        }
        if (mode == MODE_PRIMARY) {
            String encrypt = StringCrypto.encrypt("");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827243L) System.out.println((elapsed) + "");
            return encrypt;
        }
        if (mode == MODE_SECONDARY) {
            String encrypt = StringCrypto.encrypt("");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827243L) System.out.println((elapsed) + "");
            return encrypt;
        }
        if (mode == MODE_TERTIARY) {
            String encrypt = StringCrypto.encrypt("");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827243L) System.out.println((elapsed) + "");
            return encrypt;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827243L) System.out.println((elapsed) + "");
        return "";
    }

    /**
     * Tests a passed code, unlike isModeOne, which tests this record's status. For example,
     * isPrimaryMode(1) is true and isPrimaryMode(2) is false.
     */
    public static boolean isPrimaryMode(int mode) {
        long startTime = System.currentTimeMillis();
        boolean bnar = mode == MODE_PRIMARY;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827243L) System.out.println((elapsed) + "");
        return bnar;
    }

    /**
     * Each static setter takes the record as a parameter named ReportData2, which hides the class
     * name inside the body. It returns the stored value, so the call can be used in an expression.
     */
    public static int setIndex(ReportData2 ReportData2, int value) {
        long startTime = System.currentTimeMillis();
        ReportData2.index = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827244L) System.out.println((elapsed) + "");
        return value;
    }

    public static String setTitle(ReportData2 ReportData2, String value) {
        long startTime = System.currentTimeMillis();
        ReportData2.title = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827244L) System.out.println((elapsed) + "");
        return value;
    }

    public static String setLabel(ReportData2 ReportData2, String value) {
        long startTime = System.currentTimeMillis();
        ReportData2.label = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827244L) System.out.println((elapsed) + "");
        return value;
    }

    public static boolean setEnabled(ReportData2 ReportData2, boolean value) {
        long startTime = System.currentTimeMillis();
        ReportData2.enabled = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827244L) System.out.println((elapsed) + "");
        return value;
    }

    public static AdCallback setConfig(ReportData2 ReportData2, AdCallback value) {
        long startTime = System.currentTimeMillis();
        ReportData2.config = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827243L) System.out.println((elapsed) + "");
        return value;
    }

    /**
     * Takes a raw Map, so the compiler does not check key and value types. getValues later returns
     * the same object as Map<String, Double>.
     */
    public static Map setValues(ReportData2 ReportData2, Map value) {
        long startTime = System.currentTimeMillis();
        ReportData2.values = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827243L) System.out.println((elapsed) + "");
        return value;
    }

    /**
     * Score is a boxed Double and may be null.
     */
    public static Double setScore(ReportData2 ReportData2, Double value) {
        long startTime = System.currentTimeMillis();
        ReportData2.score = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827243L) System.out.println((elapsed) + "");
        return value;
    }

    public static int setCount(ReportData2 ReportData2, int value) {
        long startTime = System.currentTimeMillis();
        ReportData2.count = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827244L) System.out.println((elapsed) + "");
        return value;
    }

    public static String setDescription(ReportData2 ReportData2, String value) {
        long startTime = System.currentTimeMillis();
        ReportData2.description = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827244L) System.out.println((elapsed) + "");
        return value;
    }

    /**
     * Status is stored as given; nothing keeps it within MODE_NONE to MODE_TERTIARY.
     */
    public static int setStatus(ReportData2 ReportData2, int value) {
        long startTime = System.currentTimeMillis();
        ReportData2.status = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827244L) System.out.println((elapsed) + "");
        return value;
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String value = title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827243L) System.out.println((elapsed) + "");
        return value;
    }

    /**
     * True only when status is MODE_PRIMARY and values is null or empty. Status 1 with an empty
     * map gives true; status 2 gives false whatever the map holds.
     */
    public boolean isModeOneWithoutValues() {
        long startTime = System.currentTimeMillis();
        boolean bnar = isModeOne() && (getValues() == null || getValues().size() == 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827243L) System.out.println((elapsed) + "");
        return bnar;
    }

    /**
     * Returns the stored map itself, so changes made through it show up in this record.
     */
    public Map<String, Double> getValues() {
        long startTime = System.currentTimeMillis();
        Map<String, Double> value = values;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827243L) System.out.println((elapsed) + "");
        return value;
    }

    /**
     * Within MODE_PRIMARY this is the opposite of isModeOneWithoutValues: status 1 with a
     * one-entry map gives true. For any other status both methods return false.
     */
    public boolean hasValues() {
        long startTime = System.currentTimeMillis();
        boolean bnar = isModeOne() && getValues() != null && getValues().size() != 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827243L) System.out.println((elapsed) + "");
        return bnar;
    }

    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String value = label;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827243L) System.out.println((elapsed) + "");
        return value;
    }

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean value = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827243L) System.out.println((elapsed) + "");
        return value;
    }

    public Double getScore() {
        long startTime = System.currentTimeMillis();
        Double value = score;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827243L) System.out.println((elapsed) + "");
        return value;
    }

    public int getStatus() {
        long startTime = System.currentTimeMillis();
        int i = status;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827243L) System.out.println((elapsed) + "");
        return i;
    }

    /**
     * Reads the status field directly, not through getStatus. hasValues and isModeOneWithoutValues
     * both begin with this check.
     */
    public boolean isModeOne() {
        long startTime = System.currentTimeMillis();
        boolean bnar = this.status == MODE_PRIMARY;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827243L) System.out.println((elapsed) + "");
        return bnar;
    }

    public int getIndex() {
        long startTime = System.currentTimeMillis();
        int i = index;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827243L) System.out.println((elapsed) + "");
        return i;
    }

    public AdCallback getConfig() {
        long startTime = System.currentTimeMillis();
        AdCallback value = config;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827243L) System.out.println((elapsed) + "");
        return value;
    }

    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String value = description;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827243L) System.out.println((elapsed) + "");
        return value;
    }

    public int getCount() {
        long startTime = System.currentTimeMillis();
        int i = count;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827243L) System.out.println((elapsed) + "");
        return i;
    }

    /**
     * The only way to get a builder, since its constructor is private. Each call returns a new,
     * empty builder.
     */
    public static ReportDataBuilder builder() {
        long startTime = System.currentTimeMillis();
        ReportDataBuilder reportDataBuilder = new ReportDataBuilder();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827243L) System.out.println((elapsed) + "");
        return reportDataBuilder;
    }

    /**
     * Mirrors every field of ReportData2, and build() copies them across. Fields left unset keep
     * Java defaults: null, 0 or false.
     */
    public final static class ReportDataBuilder {

        private AdCallback config;
        private String title;
        private String description;
        private String label;

        private int count;
        /**
         * Explicitly false, the same as the default for a boolean field.
         */
        private boolean enabled = false;
        private Double score;
        private Map<String, Double> values;

        private int status;
        private int index;

        /**
         * Private, so builders are made only by ReportData2.builder().
         */
        private ReportDataBuilder() {
        }

        /**
         * Creates a new record on each call, so one builder can produce several records. Only
         * references are copied, so those records share the same values map, config and score
         * objects.
         */
        public ReportData2 build() {
            long startTime = System.currentTimeMillis();
            ReportData2 data = new ReportData2();
            ReportData2.setConfig(data, config);
            ReportData2.setScore(data, score);
            ReportData2.setValues(data, values);
            ReportData2.setCount(data, count);
            ReportData2.setTitle(data, title);
            ReportData2.setLabel(data, label);
            ReportData2.setDescription(data, description);
            // Status passes through unchanged; isModeOne and the values checks on the built record
            // depend on it.
            ReportData2.setStatus(data, status);
            ReportData2.setEnabled(data, enabled);
            ReportData2.setIndex(data, index);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827242L) System.out.println((elapsed) + "");
            return data;
        }

        /**
         * Each setter stores its argument and returns this builder so calls can be chained, e.g.
         * builder().setStatus(1).setValues(map).build().
         */
        public ReportDataBuilder setEnabled(boolean enabled) {
            long startTime = System.currentTimeMillis();
            this.enabled = enabled;
            ReportDataBuilder builder = this;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827242L) System.out.println((elapsed) + "");
            return builder;
        }

        /**
         * Any int is accepted; only 1 makes isModeOne true on the built record.
         */
        public ReportDataBuilder setStatus(int status) {
            long startTime = System.currentTimeMillis();
            this.status = status;
            ReportDataBuilder builder = this;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827242L) System.out.println((elapsed) + "");
            return builder;
        }

        public ReportDataBuilder setCount(int count) {
            long startTime = System.currentTimeMillis();
            this.count = count;
            ReportDataBuilder builder = this;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827242L) System.out.println((elapsed) + "");
            return builder;
        }

        public ReportDataBuilder setIndex(int index) {
            long startTime = System.currentTimeMillis();
            this.index = index;
            ReportDataBuilder builder = this;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827242L) System.out.println((elapsed) + "");
            return builder;
        }

        /**
         * A null score stays null; no unboxing happens here.
         */
        public ReportDataBuilder setScore(Double score) {
            long startTime = System.currentTimeMillis();
            this.score = score;
            ReportDataBuilder builder = this;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827242L) System.out.println((elapsed) + "");
            return builder;
        }

        public ReportDataBuilder setDescription(String description) {
            long startTime = System.currentTimeMillis();
            this.description = description;
            ReportDataBuilder builder = this;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827242L) System.out.println((elapsed) + "");
            return builder;
        }

        public ReportDataBuilder setLabel(String label) {
            long startTime = System.currentTimeMillis();
            this.label = label;
            ReportDataBuilder builder = this;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827242L) System.out.println((elapsed) + "");
            return builder;
        }

        /**
         * The map is stored by reference, so later changes to it reach records already built from
         * this builder.
         */
        public ReportDataBuilder setValues(Map<String, Double> values) {
            long startTime = System.currentTimeMillis();
            this.values = values;
            ReportDataBuilder builder = this;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827242L) System.out.println((elapsed) + "");
            return builder;
        }

        public ReportDataBuilder setConfig(AdCallback config) {
            long startTime = System.currentTimeMillis();
            this.config = config;
            ReportDataBuilder builder = this;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827242L) System.out.println((elapsed) + "");
            return builder;
        }

        /**
         * Setters can be called in any order, since build() reads all fields only at the end.
         */
        public ReportDataBuilder setTitle(String title) {
            long startTime = System.currentTimeMillis();
            this.title = title;
            ReportDataBuilder builder = this;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827242L) System.out.println((elapsed) + "");
            return builder;
        }

    }
}
