package unnamed;

import java.util.Map;

public class ReportData2 {
    public static final int MODE_NONE = 0;
    public static final int MODE_PRIMARY = 1;
    public static final int MODE_SECONDARY = 2;
    public static final int MODE_TERTIARY = 3;

    private AdCallback config;
    private String title;
    private String description;
    private String label;

    private int count;
    private boolean enabled;
    private Double score;
    private Map<String, Double> values;

    private int status;
    private int index;

    public static String describeMode(int mode) {
        long currentTimeMillis = System.currentTimeMillis();
        if (mode == MODE_NONE) {
            String encrypt = StringCrypto.encrypt("");
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1755158827243L) System.out.println((l) + "");
            return encrypt;
        }
        if (mode == MODE_PRIMARY) {
            String encrypt = StringCrypto.encrypt("");
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1755158827243L) System.out.println((l) + "");
            return encrypt;
        }
        if (mode == MODE_SECONDARY) {
            String encrypt = StringCrypto.encrypt("");
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1755158827243L) System.out.println((l) + "");
            return encrypt;
        }
        if (mode == MODE_TERTIARY) {
            String encrypt = StringCrypto.encrypt("");
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1755158827243L) System.out.println((l) + "");
            return encrypt;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827243L) System.out.println((l) + "");
        return "";
    }

    public static boolean isPrimaryMode(int mode) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean bnar = mode == MODE_PRIMARY;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827243L) System.out.println((l) + "");
        return bnar;
    }

    public static int setIndex(ReportData2 ReportData2, int value) {
        long currentTimeMillis = System.currentTimeMillis();
        ReportData2.index = value;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827244L) System.out.println((l) + "");
        return value;
    }

    public static String setTitle(ReportData2 ReportData2, String value) {
        long currentTimeMillis = System.currentTimeMillis();
        ReportData2.title = value;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827244L) System.out.println((l) + "");
        return value;
    }

    public static String setLabel(ReportData2 ReportData2, String value) {
        long currentTimeMillis = System.currentTimeMillis();
        ReportData2.label = value;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827244L) System.out.println((l) + "");
        return value;
    }

    public static boolean setEnabled(ReportData2 ReportData2, boolean value) {
        long currentTimeMillis = System.currentTimeMillis();
        ReportData2.enabled = value;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827244L) System.out.println((l) + "");
        return value;
    }

    public static AdCallback setConfig(ReportData2 ReportData2, AdCallback value) {
        long currentTimeMillis = System.currentTimeMillis();
        ReportData2.config = value;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827243L) System.out.println((l) + "");
        return value;
    }

    public static Map setValues(ReportData2 ReportData2, Map value) {
        long currentTimeMillis = System.currentTimeMillis();
        ReportData2.values = value;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827243L) System.out.println((l) + "");
        return value;
    }

    public static Double setScore(ReportData2 ReportData2, Double value) {
        long currentTimeMillis = System.currentTimeMillis();
        ReportData2.score = value;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827243L) System.out.println((l) + "");
        return value;
    }

    public static int setCount(ReportData2 ReportData2, int value) {
        long currentTimeMillis = System.currentTimeMillis();
        ReportData2.count = value;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827244L) System.out.println((l) + "");
        return value;
    }

    public static String setDescription(ReportData2 ReportData2, String value) {
        long currentTimeMillis = System.currentTimeMillis();
        ReportData2.description = value;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827244L) System.out.println((l) + "");
        return value;
    }

    public static int setStatus(ReportData2 ReportData2, int value) {
        long currentTimeMillis = System.currentTimeMillis();
        ReportData2.status = value;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827244L) System.out.println((l) + "");
        return value;
    }

    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = title;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827243L) System.out.println((l) + "");
        return value;
    }

    public boolean isModeOneWithoutValues() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean bnar = isModeOne() && (getValues() == null || getValues().size() == 0);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827243L) System.out.println((l) + "");
        return bnar;
    }

    public Map<String, Double> getValues() {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, Double> value = values;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827243L) System.out.println((l) + "");
        return value;
    }

    public boolean hasValues() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean bnar = isModeOne() && getValues() != null && getValues().size() != 0;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827243L) System.out.println((l) + "");
        return bnar;
    }

    public String getLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = label;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827243L) System.out.println((l) + "");
        return value;
    }

    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = enabled;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827243L) System.out.println((l) + "");
        return value;
    }

    public Double getScore() {
        long currentTimeMillis = System.currentTimeMillis();
        Double value = score;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827243L) System.out.println((l) + "");
        return value;
    }

    public int getStatus() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = status;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827243L) System.out.println((l) + "");
        return i;
    }

    public boolean isModeOne() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean bnar = this.status == MODE_PRIMARY;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827243L) System.out.println((l) + "");
        return bnar;
    }

    public int getIndex() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = index;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827243L) System.out.println((l) + "");
        return i;
    }

    public AdCallback getConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback value = config;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827243L) System.out.println((l) + "");
        return value;
    }

    public String getDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = description;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827243L) System.out.println((l) + "");
        return value;
    }

    public int getCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = count;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827243L) System.out.println((l) + "");
        return i;
    }

    public static ReportDataBuilder builder() {
        long currentTimeMillis = System.currentTimeMillis();
        ReportDataBuilder reportDataBuilder = new ReportDataBuilder();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827243L) System.out.println((l) + "");
        return reportDataBuilder;
    }

    public final static class ReportDataBuilder {

        private AdCallback config;
        private String title;
        private String description;
        private String label;

        private int count;
        private boolean enabled = false;
        private Double score;
        private Map<String, Double> values;

        private int status;
        private int index;

        private ReportDataBuilder() {
        }

        public ReportData2 build() {
            long currentTimeMillis = System.currentTimeMillis();
            ReportData2 data = new ReportData2();
            ReportData2.setConfig(data, config);
            ReportData2.setScore(data, score);
            ReportData2.setValues(data, values);
            ReportData2.setCount(data, count);
            ReportData2.setTitle(data, title);
            ReportData2.setLabel(data, label);
            ReportData2.setDescription(data, description);
            ReportData2.setStatus(data, status);
            ReportData2.setEnabled(data, enabled);
            ReportData2.setIndex(data, index);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1755158827242L) System.out.println((l) + "");
            return data;
        }

        public ReportDataBuilder setEnabled(boolean enabled) {
            long currentTimeMillis = System.currentTimeMillis();
            this.enabled = enabled;
            ReportDataBuilder builder = this;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1755158827242L) System.out.println((l) + "");
            return builder;
        }

        public ReportDataBuilder setStatus(int status) {
            long currentTimeMillis = System.currentTimeMillis();
            this.status = status;
            ReportDataBuilder builder = this;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1755158827242L) System.out.println((l) + "");
            return builder;
        }

        public ReportDataBuilder setCount(int count) {
            long currentTimeMillis = System.currentTimeMillis();
            this.count = count;
            ReportDataBuilder builder = this;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1755158827242L) System.out.println((l) + "");
            return builder;
        }

        public ReportDataBuilder setIndex(int index) {
            long currentTimeMillis = System.currentTimeMillis();
            this.index = index;
            ReportDataBuilder builder = this;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1755158827242L) System.out.println((l) + "");
            return builder;
        }

        public ReportDataBuilder setScore(Double score) {
            long currentTimeMillis = System.currentTimeMillis();
            this.score = score;
            ReportDataBuilder builder = this;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1755158827242L) System.out.println((l) + "");
            return builder;
        }

        public ReportDataBuilder setDescription(String description) {
            long currentTimeMillis = System.currentTimeMillis();
            this.description = description;
            ReportDataBuilder builder = this;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1755158827242L) System.out.println((l) + "");
            return builder;
        }

        public ReportDataBuilder setLabel(String label) {
            long currentTimeMillis = System.currentTimeMillis();
            this.label = label;
            ReportDataBuilder builder = this;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1755158827242L) System.out.println((l) + "");
            return builder;
        }

        public ReportDataBuilder setValues(Map<String, Double> values) {
            long currentTimeMillis = System.currentTimeMillis();
            this.values = values;
            ReportDataBuilder builder = this;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1755158827242L) System.out.println((l) + "");
            return builder;
        }

        public ReportDataBuilder setConfig(AdCallback config) {
            long currentTimeMillis = System.currentTimeMillis();
            this.config = config;
            ReportDataBuilder builder = this;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1755158827242L) System.out.println((l) + "");
            return builder;
        }

        public ReportDataBuilder setTitle(String title) {
            long currentTimeMillis = System.currentTimeMillis();
            this.title = title;
            ReportDataBuilder builder = this;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1755158827242L) System.out.println((l) + "");
            return builder;
        }

    }
}
