/*
 * Turns the loader's listener and load-callback events into a few overridable steps, and keeps the
 * last ecpm, the close details and whether the ad rewarded. A load goes to onLoaded, and a finish
 * or failure goes to onReady. A close or a price runs the chain onClosed, closed, onClose, onEcpm;
 * an override that skips super stops the chain at that step.
 */
package unnamed;

import com.relax.game.business.ad.BusinessAdLoader;

/**
 * State of one shown ad, as the app's screens follow it: loaded, shown (with its price), closed, and ready to go
 * on. The screens override the steps they need; the closing step has several names, each passing on to the next.
 */
public abstract class AdStateHolder implements BusinessAdLoader.AdListener, BusinessAdLoader.LoadCallback {
    private Integer ecpm;
    private Boolean sameResource;
    private Integer adType;
    private String adPlatform;
    private boolean rewarded;
    private boolean closed;

    public Integer getEcpm() {
        return ecpm;
    }

    public Boolean getSameResource() {
        return sameResource;
    }

    public Integer getAdType() {
        return adType;
    }

    public String getAdPlatform() {
        return adPlatform;
    }

    /** True when the ad was closed before it gave its reward. */
    public boolean isClosed() {
        return closed;
    }

    public void onLoaded() {
    }

    /** The ad is done: the screen goes on. */
    public void onReady() {
    }

    public void onClosed(Integer ecpm) {
        closed(ecpm);
    }

    public void closed(Integer ecpm) {
        onClose(ecpm);
    }

    public void onClose(Integer ecpm) {
        onEcpm(ecpm);
    }

    public void onEcpm(Integer ecpm) {
    }

    @Override
    public void onAdLoaded(Integer ecpm) {
        // Stored before onLoaded so that an override can already read getEcpm.
        this.ecpm = ecpm;
        onLoaded();
    }

    @Override
    public void onAdShow(Integer ecpm) {
        this.ecpm = ecpm;
    }

    @Override
    public void onAdReward() {
        rewarded = true;
    }

    @Override
    public void onAdClosed(Integer ecpm, Boolean sameResource, Integer adType, String adPlatform) {
        this.ecpm = ecpm;
        this.sameResource = sameResource;
        this.adType = adType;
        this.adPlatform = adPlatform;
        // A reward followed by a close gives false; a close without a reward gives true. rewarded
        // is never cleared, so a reused holder stays rewarded.
        closed = !rewarded;
        onClosed(ecpm);
    }

    @Override
    public void onAdFinish() {
        onReady();
    }

    @Override
    public void onAdFailed() {
        // A failure counts as closed without a reward and goes straight to onReady, skipping the
        // closing chain.
        closed = true;
        onReady();
    }

    @Override
    public void onPrice(Integer price) {
        // A price runs the same closing chain as a close but leaves closed as it was.
        ecpm = price;
        onClosed(price);
    }

    @Override
    public void onAdFinished() {
        onReady();
    }

    @Override
    public void reload() {
    }
}
