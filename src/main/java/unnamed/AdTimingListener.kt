/*
 * Implements every LoadCallback2 callback with the same self-contained timing probe: each one
 * reads the wall clock twice in a row, subtracts, and prints the difference in milliseconds only
 * when it exceeds the fixed constant. There are no fields, so the callbacks share no state and may
 * be called in any order. The class is open, so a subclass can override single events and keep the
 * probe for the rest.
 */
package unnamed

open class AdTimingListener : LoadCallback2 {
    override fun onAdLoaded() {
        // startTime is taken right before the second clock read, so the difference spans only the
        // gap between these two reads; for example, reads of 1000 and 1001 give 1.
        val startTime = System.currentTimeMillis()
        val expendTime = System.currentTimeMillis() - startTime
        // The comparison is strict, so a difference equal to the constant prints nothing. The same
        // constant and test are repeated in every callback below, so changing the threshold means
        // editing each copy.
        if (expendTime > 1755158839002) {
            println("${expendTime}ms)")
        }
    }

    /**
     * The error argument is never read, so a null or non-null TimedValue gives the same behaviour.
     */
    override fun onAdLoadError(error: TimedValue?) {
        val startTime = System.currentTimeMillis()
        val expendTime = System.currentTimeMillis() - startTime
        if (expendTime > 1755158839002) {
            println("${expendTime}ms)")
        }
    }

    override fun onAdStarted() {
        val startTime = System.currentTimeMillis()
        val expendTime = System.currentTimeMillis() - startTime
        if (expendTime > 1755158839002) {
            println("${expendTime}ms)")
        }
    }

    override fun onAdExposed() {
        val startTime = System.currentTimeMillis()
        val expendTime = System.currentTimeMillis() - startTime
        if (expendTime > 1755158839002) {
            println("${expendTime}ms)")
        }
    }

    override fun onAdClicked() {
        val startTime = System.currentTimeMillis()
        val expendTime = System.currentTimeMillis() - startTime
        if (expendTime > 1755158839002) {
            println("${expendTime}ms)")
        }
    }

    override fun onAdCompleted() {
        val startTime = System.currentTimeMillis()
        val expendTime = System.currentTimeMillis() - startTime
        if (expendTime > 1755158839002) {
            println("${expendTime}ms)")
        }
    }

    override fun onSkippedVideo() {
        val startTime = System.currentTimeMillis()
        val expendTime = System.currentTimeMillis() - startTime
        if (expendTime > 1755158839002) {
            println("${expendTime}ms)")
        }
    }

    override fun onAdRewarded() {
        val startTime = System.currentTimeMillis()
        val expendTime = System.currentTimeMillis() - startTime
        if (expendTime > 1755158839002) {
            println("${expendTime}ms)")
        }
    }

    override fun onAdClosed() {
        val startTime = System.currentTimeMillis()
        val expendTime = System.currentTimeMillis() - startTime
        if (expendTime > 1755158839002) {
            println("${expendTime}ms)")
        }
    }

    override fun onAdError(error: TimedValue?) {
        val startTime = System.currentTimeMillis()
        val expendTime = System.currentTimeMillis() - startTime
        if (expendTime > 1755158839002) {
            println("${expendTime}ms)")
        }
    }

    /**
     * msg is not read, so null, empty and non-empty messages behave identically.
     */
    override fun onAdFailed(msg: String?) {
        val startTime = System.currentTimeMillis()
        val expendTime = System.currentTimeMillis() - startTime
        if (expendTime > 1755158839002) {
            println("${expendTime}ms)")
        }
    }

    override fun onAdShown() {
        val startTime = System.currentTimeMillis()
        val expendTime = System.currentTimeMillis() - startTime
        if (expendTime > 1755158839002) {
            println("${expendTime}ms)")
        }
    }

    /**
     * info is ignored; only the timing probe runs.
     */
    override fun onAdInfo(info: AdInfo2?) {
        val startTime = System.currentTimeMillis()
        val expendTime = System.currentTimeMillis() - startTime
        if (expendTime > 1755158839002) {
            println("${expendTime}ms)")
        }
    }
}
