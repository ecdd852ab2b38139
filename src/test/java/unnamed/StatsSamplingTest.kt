/*
 * Drives AdStatsReporter's batch, request and status calls in turn for one app key, with state
 * carried from each call to the next.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatsSamplingTest {
    // The server's sampling setup (RemotePosConfig's batch call) reaches the sampling tracker through
    // AdStatsReporter: an exposure seen before is sampled at the rate set for its app key; an unseen one is not.
    @Test
    fun aRepeatedExposureIsSampledAtTheServersRate() {
        // The first argument sets the sampling rate for "app": with 100, a seen exposure reports 5
        // below, and after the batch with 0 it reports 0.
        AdStatsReporter.sendBatch(100, 0, 0, listOf("app"))
        AdStatsReporter.sendRequest("feed", "seen-once", "", 20001, "")
        assertEquals(5, AdStatsReporter.queryStatus("seen-once", "", "app", false, false))
        assertEquals(0, AdStatsReporter.queryStatus("never-seen", "", "app", false, false))
        AdStatsReporter.sendBatch(0, 0, 0, listOf("app"))
        assertEquals(0, AdStatsReporter.queryStatus("seen-once", "", "app", false, false))
    }
}
