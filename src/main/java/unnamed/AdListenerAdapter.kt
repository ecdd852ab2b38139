/*
 * Adapts the AdListener4 callbacks to shorter abstract hooks. Each final onAd override forwards to
 * one matching abstract method, so subclasses implement only the short names and cannot override
 * the originals.
 */
package unnamed

abstract class AdListenerAdapter : AdListener4 {
    abstract fun onLoaded()

    abstract fun onClicked()

    abstract fun onAborted()

    abstract fun onRewarded()

    abstract fun onStarted()

    abstract fun onEnded()

    abstract fun onImpression()

    abstract fun onShown()

    abstract fun onFailed(msg: String?)

    abstract fun onClosed()

    abstract fun onLoadFailed(msg: String?)

    abstract fun onShowFailed(msg: String?)
    abstract fun onSkipped()
    final override fun onAdLoaded() {
        onLoaded()
    }

    /**
     * A null errorInfo passes null to onLoadFailed. Otherwise only the label from getLabel reaches
     * the subclass.
     */
    final override fun onAdLoadFailed(errorInfo: TimedValue?) {
        onLoadFailed(errorInfo?.getLabel())
    }

    final override fun onAdClicked() {
        onClicked()
    }

    final override fun onAdAborted() {
        onAborted()
    }

    /**
     * The AdInfo2 argument is dropped, so onRewarded receives no reward details.
     */
    final override fun onAdRewarded(info: AdInfo2?) {
        onRewarded()
    }

    final override fun onAdStarted() {
        onStarted()
    }

    final override fun onAdEnded() {
        onEnded()
    }

    final override fun onAdImpression() {
        onImpression()
    }

    final override fun onAdShown() {
        onShown()
    }

    final override fun onAdFailed(msg: String?) {
        onFailed(msg)
    }

    final override fun onAdClosed() {
        onClosed()
    }

    /**
     * onSkippedVideo is the one callback without the onAd prefix. It maps to onSkipped.
     */
    final override fun onSkippedVideo() {
        onSkipped()
    }

    final override fun onAdShowFailed(errorInfo: TimedValue?) {
        onShowFailed(errorInfo?.getLabel())
    }
}
