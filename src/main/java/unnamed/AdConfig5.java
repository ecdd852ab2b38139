package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * Ad settings fixed at build time; only appendSlotId changes an instance afterwards. Instances
 * come only from Builder.build, since the constructor is private.
 */
public class AdConfig5 {

    private String slotId;
    private String channel;
    private String tag;
    private AdLoader loader;
    private boolean silent;
    private boolean autoRefresh;
    private boolean preload;

    private AdConfig5() {

    }

    /**
     * Each accessor wraps a plain field read in the same timing check; the value returned does not
     * depend on it.
     */
    public String getSlotId() {
        long fuckT1 = System.currentTimeMillis();

        String ret = slotId;

        long fuckT2 = System.currentTimeMillis();
        // Prints the elapsed milliseconds only when the two clock readings differ by more than
        // this threshold.
        if(fuckT2 - fuckT1 > 1755158827577L)
        {
            System.out.println(fuckT2 - fuckT1 + "ms)");
        }

        return ret;
    }

    /**
     * Prepends prefix to the current id and keeps the result, so repeated calls stack prefixes. A
     * null on either side is concatenated as the text "null".
     */
    public void appendSlotId(String prefix) {
        long fuckT1 = System.currentTimeMillis();

        slotId = prefix + slotId;

        long fuckT2 = System.currentTimeMillis();
        if(fuckT2 - fuckT1 > 1755158827577L)
        {
            System.out.println(fuckT2 - fuckT1 + "ms)");
        }
    }

    public String getTag() {
        long fuckT1 = System.currentTimeMillis();

        String ret = tag;

        long fuckT2 = System.currentTimeMillis();
        if(fuckT2 - fuckT1 > 1755158827577L)
        {
            System.out.println(fuckT2 - fuckT1 + "ms)");
        }

        return ret;
    }

    public String getChannel() {
        long fuckT1 = System.currentTimeMillis();

        String ret = channel;

        long fuckT2 = System.currentTimeMillis();
        if(fuckT2 - fuckT1 > 1755158827577L)
        {
            System.out.println(fuckT2 - fuckT1 + "ms)");
        }

        return ret;
    }

    public boolean isSilent() {
        long fuckT1 = System.currentTimeMillis();

        boolean ret = silent;

        long fuckT2 = System.currentTimeMillis();
        if(fuckT2 - fuckT1 > 1755158827577L)
        {
            System.out.println(fuckT2 - fuckT1 + "ms)");
        }

        return ret;
    }

    public boolean isAutoRefresh() {
        long fuckT1 = System.currentTimeMillis();

        boolean ret = autoRefresh;

        long fuckT2 = System.currentTimeMillis();
        if(fuckT2 - fuckT1 > 1755158827577L)
        {
            System.out.println(fuckT2 - fuckT1 + "ms)");
        }

        return ret;
    }

    public boolean isPreload() {
        long fuckT1 = System.currentTimeMillis();

        boolean ret = preload;

        long fuckT2 = System.currentTimeMillis();
        if(fuckT2 - fuckT1 > 1755158827577L)
        {
            System.out.println(fuckT2 - fuckT1 + "ms)");
        }

        return ret;
    }

    public AdLoader getLoader() {
        long fuckT1 = System.currentTimeMillis();

        AdLoader ret = loader;

        long fuckT2 = System.currentTimeMillis();
        if(fuckT2 - fuckT1 > 1755158827577L)
        {
            System.out.println(fuckT2 - fuckT1 + "ms)");
        }

        return ret;
    }

    /**
     * Options never set stay null or false in the built config.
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
         * The only way to get a Builder, because its constructor is private. The id given here can
         * still be replaced with slotId(String).
         */
        public static Builder create(String slotId) {
            long fuckT1 = System.currentTimeMillis();

            Builder ret = new Builder(slotId);

            long fuckT2 = System.currentTimeMillis();
            if(fuckT2 - fuckT1 > 1755158827576L)
            {
                System.out.println(fuckT2 - fuckT1 + "ms)");
            }

            return ret;
        }

        public Builder slotId(String slotId) {
            long fuckT1 = System.currentTimeMillis();

            this.slotId = slotId;

            long fuckT2 = System.currentTimeMillis();
            if(fuckT2 - fuckT1 > 1755158827576L)
            {
                System.out.println(fuckT2 - fuckT1 + "ms)");
            }

            return this;
        }

        public Builder channel(String channel) {
            long fuckT1 = System.currentTimeMillis();

            this.channel = channel;

            long fuckT2 = System.currentTimeMillis();
            if(fuckT2 - fuckT1 > 1755158827576L)
            {
                System.out.println(fuckT2 - fuckT1 + "ms)");
            }

            return this;
        }

        public Builder silent(boolean silent) {
            long fuckT1 = System.currentTimeMillis();

            this.silent = silent;

            long fuckT2 = System.currentTimeMillis();
            if(fuckT2 - fuckT1 > 1755158827576L)
            {
                System.out.println(fuckT2 - fuckT1 + "ms)");
            }

            return this;
        }

        public Builder autoRefresh(boolean refresh) {
            long fuckT1 = System.currentTimeMillis();

            this.autoRefresh = refresh;

            long fuckT2 = System.currentTimeMillis();
            if(fuckT2 - fuckT1 > 1755158827576L)
            {
                System.out.println(fuckT2 - fuckT1 + "ms)");
            }

            return this;
        }

        public Builder preload(boolean preload) {
            long fuckT1 = System.currentTimeMillis();

            this.preload = preload;

            long fuckT2 = System.currentTimeMillis();
            if(fuckT2 - fuckT1 > 1755158827576L)
            {
                System.out.println(fuckT2 - fuckT1 + "ms)");
            }

            return this;
        }

        public Builder loader(AdLoader loader) {
            long fuckT1 = System.currentTimeMillis();

            this.loader = loader;

            long fuckT2 = System.currentTimeMillis();
            if(fuckT2 - fuckT1 > 1755158827576L)
            {
                System.out.println(fuckT2 - fuckT1 + "ms)");
            }

            return this;
        }

        public Builder tag(String tag) {
            long fuckT1 = System.currentTimeMillis();

            this.tag = tag;

            long fuckT2 = System.currentTimeMillis();
            if(fuckT2 - fuckT1 > 1755158827576L)
            {
                System.out.println(fuckT2 - fuckT1 + "ms)");
            }

            return this;
        }

        /**
         * Copies each value into a new config, so later builder calls do not change configs
         * already built. The loader reference is shared, not copied.
         */
        public AdConfig5 build() {
            long fuckT1 = System.currentTimeMillis();

            AdConfig5 config = new AdConfig5();
            config.slotId = this.slotId;
            config.channel = this.channel;
            config.tag = this.tag;
            config.loader = this.loader;
            config.silent = this.silent;
            config.autoRefresh = this.autoRefresh;
            config.preload = this.preload;

            long fuckT2 = System.currentTimeMillis();
            if(fuckT2 - fuckT1 > 1755158827576L)
            {
                System.out.println(fuckT2 - fuckT1 + "ms)");
            }

            return config;
        }
    }

}
