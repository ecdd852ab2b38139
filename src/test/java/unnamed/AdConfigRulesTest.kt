package unnamed

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdConfigRulesTest {

    /** The activity time is kept in memory for 30 s; only a staler one is read back from the store. */
    @Test
    fun activityTimeIsReloadedFromTheStoreOnlyWhenStale() {
        val now = System.currentTimeMillis()
        val tracker = ActivityTimeStore()
        val other = ActivityTimeStore()

        tracker.setLastUpdateTime(now)
        other.setLastUpdateTime(now - 1)
        assertEquals(now, tracker.cachedTime)

        tracker.setLastUpdateTime(now - 60_000)
        other.setLastUpdateTime(now - 5)
        assertEquals(now - 5, tracker.cachedTime)
    }

    private class Material(val data: JSONObject)
    private class NetworkAd(val title: String, val material: Material)

    /** Bidding reads an ad's data out of the network's object by searching its fields; the path found is reused. */
    @Test
    fun adDataIsFoundInsideTheNetworksObjectAndThePathReused() {
        val first = JSONObject().put("price", 3)
        val second = JSONObject().put("price", 5)

        assertSame(first, ValueProcessor.process("", NetworkAd("a", Material(first))))
        assertSame(second, ValueProcessor.process("", NetworkAd("b", Material(second))))
    }
}
