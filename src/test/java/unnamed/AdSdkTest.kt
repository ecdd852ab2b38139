/*
 * Tests the SDK entry point and the listener plumbing. AppContext.initSdk must make the
 * application and config readable through SdkManager. CompositeAdListener must fan network
 * callbacks out to every listener. The network-side callback names on AdListener2 must be routed
 * to the matching AdListenerAdapter methods the app overrides.
 */
package unnamed

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdSdkTest {

    /** What TorreRixAdSdk.init hands the SDK (AppContext.initSdk with the AdInitConfig it builds) is what the ad code reads. */
    @Test
    fun initSdkMakesApplicationAndConfigReadable() {
        val app = RuntimeEnvironment.getApplication()
        // Per the assertions, setHasVideo(true) is what makes isDebugConfig true, and
        // setNativeCode supplies the channel.
        val config = AdInitConfig.newBuilder().setHasVideo(true).setNativeCode("channel-7").setUserId("u1").build()

        AppContext.initSdk(app, config)

        assertTrue(SdkManager.isSdkInitialized())
        assertSame(app, SdkManager.getApplication())
        // assertSame checks identity: the config object is stored as given, not rebuilt.
        assertSame(config, AppContext.getConfig())
        assertTrue(SdkManager.isDebugConfig())
        assertEquals("channel-7", SdkManager.getChannel())
        assertEquals("u1", SdkManager.getUserHolder().userId)
    }

    /**
     * Records each app-level callback as a name, with the message appended for the failure
     * callbacks, so the tests can compare the exact sequence.
     */
    private class Recorder : AdListenerAdapter() {
        val events = mutableListOf<String>()
        override fun onLoaded() { events += "loaded" }
        override fun onClicked() { events += "clicked" }
        override fun onAborted() { events += "aborted" }
        override fun onRewarded() { events += "rewarded" }
        override fun onStarted() { events += "started" }
        override fun onEnded() { events += "ended" }
        override fun onImpression() { events += "impression" }
        override fun onShown() { events += "shown" }
        override fun onFailed(msg: String?) { events += "failed:$msg" }
        override fun onClosed() { events += "closed" }
        override fun onLoadFailed(msg: String?) { events += "loadFailed:$msg" }
        override fun onShowFailed(msg: String?) { events += "showFailed:$msg" }
        override fun onSkipped() { events += "skipped" }
    }

    /** Networks report an ad's life under several names; the app's adapter gets each event once, through every listener of the composite. */
    @Test
    fun compositeListenerDeliversNetworkEventsToTheAppAdapter() {
        val primary = Recorder()
        val other = Recorder()
        // The primary listener plus the list of others; both must receive every call.
        val composite = CompositeAdListener(primary, listOf<AdListener2>(other))

        composite.onAdLoaded()
        composite.onAdClicked()
        composite.onAdClosed()

        // Each event appears exactly once per listener, in call order.
        assertEquals(listOf("loaded", "clicked", "closed"), primary.events)
        assertEquals(listOf("loaded", "clicked", "closed"), other.events)
    }

    @Test
    fun synonymEventsReachTheOneMethodTheAppImplements() {
        val app = Recorder()
        // The same object, seen through the network-side AdListener2 interface, so only the
        // routing inside AdListenerAdapter decides which app method runs.
        val network: AdListener2 = app

        network.onAdExposed(TimedValue(0, "e"))
        network.onAdSkipped()
        network.onAdReward(AdInfo2())
        network.onAdPlayStart()
        // onError carries a TimedValue whose text reaches onLoadFailed, giving "loadFailed:no
        // fill"; it is not routed to onFailed.
        network.onError(TimedValue(3, "no fill"))

        assertEquals(listOf("shown", "skipped", "rewarded", "started", "loadFailed:no fill"), app.events)
    }
}
