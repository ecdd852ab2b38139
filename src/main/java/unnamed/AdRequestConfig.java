/*
 * setCallback hands over the single TickCallback, and onTick receives the delay and period
 * durations as longs.
 */
package unnamed;

/**
 * 定时上报的计时源：SDK 交给它一个 TickCallback，计时源按周期回调
 */
public interface AdRequestConfig {

    void setCallback(TickCallback callback);

    interface TickCallback {
        void onTick(long delayDuration, long periodDuration);
    }
}
