package unnamed

import android.app.Activity
import android.os.Looper
import com.yao.guang.standard.CheckStandardDialog
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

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

    /** In the SDK's debug setting the integration check is shown once, 20 s after the first check. */
    @Test
    fun integrationCheckShowsOnceTwentySecondsAfterTheFirstCheck() {
        val app = RuntimeEnvironment.getApplication()
        val before = SdkManager.getConfig()
        AppContext.initSdk(app, AdInitConfig.newBuilder().setHasVideo(true).build())
        try {
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            StandardCheckManager.check(activity)
            assertNull(ShadowDialog.getLatestDialog())

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
            StandardCheckManager.check(activity)
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog is CheckStandardDialog && dialog.isShowing)

            dialog.dismiss()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
            StandardCheckManager.check(activity)
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
        } finally {
            AppContext.initSdk(app, before)
        }
    }
}
