/*
 * Holds the settings for one ad slot: a slot id, channel, tag, loader and three on/off flags. The
 * constructor is private, so instances come only from the nested Builder. Call Builder.create with
 * a slot id, chain its setters, then call build, which copies the builder's current values into a
 * fresh object. After build, nothing outside can change the fields except the slot id, which
 * appendSlotId can extend. Every accessor and builder step wraps its work in a millisecond timer
 * and prints the elapsed time only when it exceeds a fixed constant.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdConfig5 {

    private String slotId;
    private String channel;
    private String tag;
    private AdLoader loader;
    private boolean silent;
    private boolean autoRefresh;
    private boolean preload;

    /**
     * Private so that configurations are made only through Builder.build, which fills the fields
     * directly.
     */
    private AdConfig5() {

    }

    public String getSlotId() {
        // Elapsed time is measured around the single field read; the same timing pattern recurs in
        // every method below.
        long startTime = System.currentTimeMillis();

        String ret = slotId;

        long endTime = System.currentTimeMillis();
        // Printing happens only when the elapsed milliseconds exceed this constant.
        if(endTime - startTime > 1755158827577L)
        {
            System.out.println(endTime - startTime + "ms)");
        }

        return ret;
    }

    /**
     * Prepends rather than replaces, and stacks on every call: with slotId "123",
     * appendSlotId("a_") gives "a_123" and a second call gives "a_a_123". If the slot id is null,
     * the result is the prefix followed by the text "null", per Java string concatenation.
     */
    public void appendSlotId(String prefix) {
        long startTime = System.currentTimeMillis();

        slotId = prefix + slotId;

        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1755158827577L)
        {
            System.out.println(endTime - startTime + "ms)");
        }
    }

    public String getTag() {
        long startTime = System.currentTimeMillis();

        String ret = tag;

        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1755158827577L)
        {
            System.out.println(endTime - startTime + "ms)");
        }

        return ret;
    }

    public String getChannel() {
        long startTime = System.currentTimeMillis();

        String ret = channel;

        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1755158827577L)
        {
            System.out.println(endTime - startTime + "ms)");
        }

        return ret;
    }

    public boolean isSilent() {
        long startTime = System.currentTimeMillis();

        boolean ret = silent;

        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1755158827577L)
        {
            System.out.println(endTime - startTime + "ms)");
        }

        return ret;
    }

    public boolean isAutoRefresh() {
        long startTime = System.currentTimeMillis();

        boolean ret = autoRefresh;

        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1755158827577L)
        {
            System.out.println(endTime - startTime + "ms)");
        }

        return ret;
    }

    public boolean isPreload() {
        long startTime = System.currentTimeMillis();

        boolean ret = preload;

        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1755158827577L)
        {
            System.out.println(endTime - startTime + "ms)");
        }

        return ret;
    }

    /**
     * Returns the exact loader reference the builder was given; it is null if Builder.loader was
     * never called.
     */
    public AdLoader getLoader() {
        long startTime = System.currentTimeMillis();

        AdLoader ret = loader;

        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1755158827577L)
        {
            System.out.println(endTime - startTime + "ms)");
        }

        return ret;
    }

    /**
     * Chainable collector of settings; each setter stores one value and returns this builder.
     * Flags default to false and the other fields to null until set. The builder can be reused:
     * each build makes a new AdConfig5, and later setter calls do not alter configurations already
     * built.
     */
    public static final class Builder {
        private String slotId;
        private String channel;
        private boolean silent;
        private boolean autoRefresh;
        private boolean preload;
        private AdLoader loader;
        private String tag;

        private Builder(String slotId) {
            this.slotId = slotId;
        }

        /**
         * The only way to get a builder, since its constructor is private; the slot id given here
         * can still be replaced through slotId().
         */
        public static Builder create(String slotId) {
            long startTime = System.currentTimeMillis();

            Builder ret = new Builder(slotId);

            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1755158827576L)
            {
                System.out.println(endTime - startTime + "ms)");
            }

            return ret;
        }

        /**
         * Overwrites the id passed to create; the last call before build wins.
         */
        public Builder slotId(String slotId) {
            long startTime = System.currentTimeMillis();

            this.slotId = slotId;

            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1755158827576L)
            {
                System.out.println(endTime - startTime + "ms)");
            }

            return this;
        }

        public Builder channel(String channel) {
            long startTime = System.currentTimeMillis();

            this.channel = channel;

            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1755158827576L)
            {
                System.out.println(endTime - startTime + "ms)");
            }

            return this;
        }

        public Builder silent(boolean silent) {
            long startTime = System.currentTimeMillis();

            this.silent = silent;

            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1755158827576L)
            {
                System.out.println(endTime - startTime + "ms)");
            }

            return this;
        }

        /**
         * The parameter is named refresh, but it sets the autoRefresh flag.
         */
        public Builder autoRefresh(boolean refresh) {
            long startTime = System.currentTimeMillis();

            this.autoRefresh = refresh;

            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1755158827576L)
            {
                System.out.println(endTime - startTime + "ms)");
            }

            return this;
        }

        public Builder preload(boolean preload) {
            long startTime = System.currentTimeMillis();

            this.preload = preload;

            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1755158827576L)
            {
                System.out.println(endTime - startTime + "ms)");
            }

            return this;
        }

        public Builder loader(AdLoader loader) {
            long startTime = System.currentTimeMillis();

            this.loader = loader;

            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1755158827576L)
            {
                System.out.println(endTime - startTime + "ms)");
            }

            return this;
        }

        public Builder tag(String tag) {
            long startTime = System.currentTimeMillis();

            this.tag = tag;

            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1755158827576L)
            {
                System.out.println(endTime - startTime + "ms)");
            }

            return this;
        }

        /**
         * Copies all seven fields at call time; strings and flags are then independent of the
         * builder, while the loader object is shared by reference.
         */
        public AdConfig5 build() {
            long startTime = System.currentTimeMillis();

            AdConfig5 config = new AdConfig5();
            config.slotId = this.slotId;
            config.channel = this.channel;
            config.tag = this.tag;
            config.loader = this.loader;
            // Flags never set on the builder arrive here as false.
            config.silent = this.silent;
            config.autoRefresh = this.autoRefresh;
            config.preload = this.preload;

            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1755158827576L)
            {
                System.out.println(endTime - startTime + "ms)");
            }

            return config;
        }
    }

}
