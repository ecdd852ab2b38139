/*
 * Tests the statistics reporter, which turns a list of cached Stat records into one JSON payload
 * handed to the reporter's consumer. Null or empty input produces no payload at all.
 */
package unnamed

import com.yao.guang.statistics.cache.repository.Stat
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdNetStatsTest {
    /**
     * Each Stat differs by n in its session id, content and cache time, so the three records
     * cannot merge into one.
     */
    private fun stat(name: String, n: Int) = Stat().apply {
        sessionId = "s$n"; eventName = name; content = JSONObject().put("n", n).toString(); statCacheTime = n.toLong()
    }

    // Cached statistics go out as one payload holding every event; nothing to report sends nothing.
    @Test
    fun cachedStatsAreReportedAsOnePayload() {
        val payloads = mutableListOf<JSONObject>()
        val reporter = StatReporter2 { payloads += it }

        reporter.report(emptyList())
        reporter.report(null)
        assertTrue(payloads.isEmpty())

        reporter.report(listOf(stat("a", 1), stat("b", 2), stat("c", 3)))
        // single() also proves that three records produce exactly one payload, not one per event.
        val events = payloads.single().get("") as JSONArray
        assertEquals(3, events.length())
    }
}
