/*
 * Implements each callback it overrides with the same body. The body reads the wall clock twice in
 * a row and takes the difference as a cost in milliseconds. It prints that cost followed by "ms)"
 * to standard output only when the cost exceeds a fixed constant. No callback reads its argument,
 * keeps state or calls another, so the order in which callbacks arrive does not change what any of
 * them does.
 */
package unnamed;

/**
 * 广告事件监听器
 * 实现AdListener接口，各回调均为空实现
 */
public class AdEventLogger implements AdListener {

    /**
     * 广告结果回调
     * @param result 广告结果
     */
    @Override
    public void onResult(Object result) {
        // The result argument is never read, so null or any other object is handled the same way;
        // st is a wall-clock reading, not a monotonic one.
        long st = System.currentTimeMillis();
        // Nothing runs between the two clock reads, so cost spans only the gap between them,
        // usually 0 or a few milliseconds.
        long cost = System.currentTimeMillis() - st;
        // The comparison is strict, so a cost equal to the constant prints nothing.
        if (cost > 1755158827490L) {
            // A cost of 5, for example, would print "5ms)".
            System.out.println(cost + "ms)");
        }
    }

    /**
     * 广告加载回调
     */
    @Override
    public void onAdLoading() {
        long st = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1755158827490L) {
            System.out.println(cost + "ms)");
        }
    }

    /**
     * 广告点击回调
     */
    @Override
    public void onAdClicked() {
        long st = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1755158827490L) {
            System.out.println(cost + "ms)");
        }
    }

    /**
     * 广告关闭回调
     */
    @Override
    public void onAdClosed() {
        long st = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1755158827490L) {
            System.out.println(cost + "ms)");
        }
    }

    /**
     * 广告失败回调
     * @param error 错误信息
     */
    @Override
    public void onAdFailed(String error) {
        // The error message is not read, so a null or empty string takes the same path as any
        // other value.
        long st = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1755158827490L) {
            System.out.println(cost + "ms)");
        }
    }

    /**
     * 广告加载完成回调
     */
    @Override
    public void onAdLoaded() {
        long st = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1755158827490L) {
            System.out.println(cost + "ms)");
        }
    }

    /**
     * 跳过视频回调
     */
    @Override
    public void onSkippedVideo() {
        long st = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1755158827490L) {
            System.out.println(cost + "ms)");
        }
    }

    /**
     * 视频播放回调
     */
    @Override
    public void onVideoPlayed() {
        long st = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1755158827490L) {
            System.out.println(cost + "ms)");
        }
    }

    /**
     * 视频播放开始回调
     */
    @Override
    public void onVideoStarted() {
        long st = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1755158827490L) {
            System.out.println(cost + "ms)");
        }
    }

    /**
     * 视频播放完成回调
     */
    @Override
    public void onVideoCompleted() {
        long st = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1755158827490L) {
            System.out.println(cost + "ms)");
        }
    }

    /**
     * 广告曝光回调
     */
    @Override
    public void onAdExposed() {
        // All eleven callbacks share this constant and message format, so a change to one should
        // be made in all of them to keep their output consistent.
        long st = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - st;
        if (cost > 1755158827490L) {
            System.out.println(cost + "ms)");
        }
    }
}
