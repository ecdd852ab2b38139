/*
 * Calls flow from alias names toward primary methods and never back, so no default ever loops.
 * Overriding a primary catches every alias that reaches it. Overriding an alias catches only that
 * alias and the ones above it: overriding onAdShowed sees onAdShow, onAdShowNotify and
 * onAdExposed, but not a direct onAdShown call. An override that skips AdListener2.super cuts off
 * the chain below it.
 */
package unnamed;

/**
 * 广告事件监听。
 * 各处实现和调用用的是同一组事件的不同叫法：每组同义的方法默认沿一个方向转交到一个主方法
 * （加载成功、加载失败、展示、点击、关闭、跳过、奖励、播放开始、播放完成、展示失败），
 * 实现者覆盖哪个名字，调用方用哪个名字都能到达。
 */
public interface AdListener2 extends AdConfigParams {

    // 加载成功
    default void onAdLoaded() {
    }

    // 加载失败
    default void onAdFailed(String message) {
    }

    /**
     * A null error passes a null message on instead of throwing.
     */
    default void onAdFailed(TimedValue error) {
        onAdFailed(error != null ? error.getLabel() : null);
    }

    default void onAdLoadFailed(TimedValue error) {
        onAdFailed(error);
    }

    default void onAdLoadError(TimedValue error) {
        onAdLoadFailed(error);
    }

    default void onAdError(TimedValue error) {
        onAdLoadError(error);
    }

    /**
     * onError reaches onAdFailed(String) in five hops: onAdError, onAdLoadError, onAdLoadFailed,
     * onAdFailed(TimedValue), then onAdFailed(String).
     */
    default void onError(TimedValue error) {
        onAdError(error);
    }

    /**
     * The cast picks the String overload; a bare null would be ambiguous between String and
     * TimedValue and would not compile.
     */
    default void onBidFailed() {
        onAdFailed((String) null);
    }

    // 展示
    default void onAdShown() {
    }

    default void onAdShowed() {
        onAdShown();
    }

    default void onAdExposed() {
        onAdShowed();
    }

    /**
     * The event data is dropped before the call reaches onAdShown.
     */
    default void onAdExposed(TimedValue data) {
        onAdExposed();
    }

    /**
     * Not forwarded, so impressions never reach onAdShown.
     */
    default void onAdImpression() {
    }

    // 展示失败
    default void onAdShowFailed(TimedValue error) {
    }

    // 点击
    default void onAdClicked() {
    }

    // 关闭
    default void onAdClosed() {
    }

    /**
     * Dismissal is separate from onAdClosed, so a listener that wants both must override both.
     */
    default void onAdDismissed() {
    }

    default void onAdCloseReset() {
    }

    // 跳过
    default void onSkippedVideo() {
    }

    default void onAdSkipped() {
        onSkippedVideo();
    }

    // 奖励
    default void onAdRewarded(AdInfo2 info) {
    }

    /**
     * Overrides of onAdRewarded(AdInfo2) must accept null, which this method and onRewardGranted
     * pass.
     */
    default void onAdRewarded() {
        onAdRewarded(null);
    }

    default void onAdReward(AdInfo2 info) {
        onAdRewarded(info);
    }

    default void onAdInfo(AdInfo2 info) {
    }

    // 播放开始
    default void onAdStarted() {
    }

    default void onAdPlayStart() {
        onAdStarted();
    }

    default void onVideoStarted() {
        onAdPlayStart();
    }

    // 播放完成
    default void onAdCompleted() {
    }

    default void onAdPlayEnd() {
        onAdCompleted();
    }

    default void onVideoCompleted() {
        onAdPlayEnd();
    }

    /**
     * onAdEnded and onAdAborted stand alone and do not reach onAdCompleted.
     */
    default void onAdEnded() {
    }

    default void onAdAborted() {
    }

    // 其他事件
    default void onAdEvent(TimedValue event) {
    }

    /**
     * Like onAdEvent above, these hooks forward nowhere, so only an override sees them.
     */
    default void handleEvent(TimedValue event) {
    }

    default void forwardEvent(TimedValue event) {
    }

    default void forwardData(AdInfo2 info) {
    }

    default void dispatchEmpty() {
    }

    default void onAdLoading() {
    }

    default void onAdRendered() {
    }

    default void onVideoPlayed() {
    }

    default void onResult(Object result) {
    }
    // the Pangle and Kuaishou loaders' names of the same events
    default void onAdShow() {
        onAdShowed();
    }
    default void onAdShowNotify() {
        onAdShowed();
    }
    default void onAdFailed() {
        onAdFailed((String) null);
    }
    default void onAdUnavailable() {
        onAdFailed();
    }
    default void onAdRewardError(TimedValue error) {
    }
    default void onVideoStart() {
        onVideoStarted();
    }
    /**
     * These five completion names all end at onAdCompleted, through onVideoCompleted and
     * onAdPlayEnd.
     */
    default void onComplete() {
        onVideoCompleted();
    }
    default void onAdComplete() {
        onVideoCompleted();
    }
    default void onVideoComplete() {
        onVideoCompleted();
    }
    default void onVideoEnd() {
        onVideoCompleted();
    }
    default void onVideoFinished() {
        onVideoCompleted();
    }
    default void onRewardGranted() {
        onAdRewarded();
    }
    // the page of a full-screen ad went away (told just before onAdClosed)
    default void onClose() {
        onAdDismissed();
    }
    default void trackAdClose() {
        onAdDismissed();
    }
    default void onAdFinished() {
        onAdDismissed();
    }
    default void onPageDismiss() {
        onAdDismissed();
    }
    default void onPageDismissed() {
        onAdDismissed();
    }
    default void onRewardComplete() {
        // A reward completion counts as a dismissal, not as a reward or as the end of play.
        onAdDismissed();
    }


    // told just before the close of a reward ad, and when a splash ad's countdown is about to end
    default void onPreClose() {
    }

    default void onRewardClosed() {
    }

    default void onTickFinished() {
    }
}
