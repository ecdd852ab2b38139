/*
 * Checks that the ad-strategy fetcher's request fails at the network layer and ends in its error
 * listener, never in its success listener.
 */
package unnamed

import android.os.Looper
import com.android.volley.VolleyError
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdserverConfigTest {

    // The ad SDK's config hosts, base URLs and paths are hidden (""): its server URL is a bare timestamp, which
    // no server on this machine (nor any) can be reached at; the request ends at its error listener.
    @Test
    fun adConfigRequestStopsAtItsHiddenHostBeforeReachingAnyServer() {
        val fetcher = AdStrategyFetcher(RuntimeEnvironment.getApplication())
        // The whole server URL is only digits, so it has no scheme a request could use.
        assertTrue(fetcher.buildServerUrl("").matches(Regex("\\d+")))

        var error: VolleyError? = null
        // The success listener throws, so a delivered response would fail the test.
        fetcher.requestStrategyFile({ throw AssertionError("delivered") }, { error = it })
        val end = System.currentTimeMillis() + 10_000
        // Volley works off the main thread and posts its result to the main looper, so the loop
        // idles that looper and waits up to ten seconds for the error.
        while (error == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The failure comes from parsing the URL (a missing scheme), not from a server reply.
        assertTrue(error!!.cause is IllegalArgumentException && error!!.cause!!.message!!.contains("scheme"))
    }
}
