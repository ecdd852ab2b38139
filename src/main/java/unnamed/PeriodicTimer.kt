/*
 * Holds at most one tick callback and forwards each dispatchTick's delay and period to it; ticks
 * are dropped while none is set.
 */
package unnamed

class PeriodicTimer : AdRequestConfig {

    private var callback: AdRequestConfig.TickCallback? = null

    /**
     * Passing null clears the callback.
     */
    override fun setCallback(callback: AdRequestConfig.TickCallback?) {
        this.callback = callback
    }

    fun dispatchTick(delayDuration: Long, periodDuration: Long) {
        callback?.onTick(delayDuration, periodDuration)
    }
}
