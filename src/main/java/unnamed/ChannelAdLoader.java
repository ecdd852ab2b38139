/*
 * Channel-specific ad source that stores a channel name given at construction and wraps the
 * inherited load, notify and priority calls with wall-clock timing. Each override takes
 * System.currentTimeMillis before and after the call, and prints the elapsed milliseconds followed
 * by "ms)" only when that exceeds a fixed threshold. Results and arguments pass through to
 * AdSource unchanged.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 渠道广告加载器：
 * 渠道名由构造时传入
 */
public class ChannelAdLoader extends AdSource {

    /**
     * Fixed at construction and returned by getChannelName; the class has no setter for it.
     */
    private final String channelName;

    public ChannelAdLoader(String name) {
        this.channelName = name;
    }

    @Override
    public boolean loadAd(AdLoader bean) {
        long e = System.currentTimeMillis();
        // The timed span covers only the superclass load, so the printed figure is that call's
        // duration alone.
        boolean ret = super.loadAd(bean);
        long t = System.currentTimeMillis() - e;
        if (t > 1755158827616L) {
            System.out.println(t + "ms)");
        }
        return ret;
    }

    @Override
    public String getChannelName() {
        long e = System.currentTimeMillis();
        // Only a field read sits inside the timed span here, unlike the overrides that delegate to
        // AdSource.
        String eventName = this.channelName;
        long t = System.currentTimeMillis() - e;
        if (t > 1755158827616L) {
            System.out.println(t + "ms)");
        }
        return eventName;
    }

    @Override
    public void notifyLoadResult(AdLoader bean, boolean success) {
        long e = System.currentTimeMillis();
        super.notifyLoadResult(bean, success);
        long t = System.currentTimeMillis() - e;
        if (t > 1755158827616L) {
            System.out.println(t + "ms)");
        }
    }

    @Override
    public int getPriority() {
        long e = System.currentTimeMillis();
        int ret = super.getPriority();
        long t = System.currentTimeMillis() - e;
        if (t > 1755158827616L) {
            System.out.println(t + "ms)");
        }
        return ret;
    }

    @Override
    public void setPriority(int priority) {
        long e = System.currentTimeMillis();
        super.setPriority(priority);
        long t = System.currentTimeMillis() - e;
        if (t > 1755158827616L) {
            System.out.println(t + "ms)");
        }
    }
}
