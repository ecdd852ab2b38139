/*
 * Runs one loader per network and ad type through the path the waterfall uses: load (or bid
 * finished), idle, show in an activity, idle. It then compares the AdListener3 events in order.
 * The helpers build a position item, a ViewState holding an on-screen container, and start the
 * Kuaishou or GDT SDK. Pangle and Sigmob are started inline. One events list is shared per test
 * instance, so the feed test clears it between its two loaders.
 */
package unnamed

import android.app.Activity
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.SdkConfig
import com.qq.e.comm.managers.GDTAdSdk
import com.sigmob.windad.WindAdOptions
import com.sigmob.windad.WindAds
import com.yao.guang.adcore.ad.data.PositionConfigBean
import com.yao.guang.adcore.ad.loader.AdLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdTypesLoadAndShowTest {
    /**
     * A getter, so each use reads the current Robolectric application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Created once on first use and shared by show and the container, so the ad shows in the same
     * activity that holds box.
     */
    private val act by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }
    /**
     * Attached as the activity's content so splash, banner and feed ads render in a laid-out view.
     */
    private val box by lazy { FrameLayout(act).also { act.setContentView(it) } }
    private val events = mutableListOf<String>()
    // AdListener3: the listener type the network loaders' factories take
    private val listener = object : AdListener3 {
        override fun onAdLoaded() { events.add("loaded") }
        override fun onAdFailed(message: String?) { events.add("failed") }
        override fun onAdShown() { events.add("shown") }
        override fun onAdStarted() { events.add("started") }
        override fun onAdRewarded(info: AdInfo2?) { events.add("rewarded") }
        override fun onAdClosed() { events.add("closed") }
    }

    /**
     * Every item uses ad id "5" and only varies the ad type.
     */
    private fun item(type: Int) = PositionConfigBean.PositionConfigItem().apply { adId = "5"; adType = type }
    private fun state() = ViewState().apply { container = box }
    private fun ksStart() { KsAdSDK.init(app, SdkConfig.Builder().appId("ks").build()); KsAdSDK.start() }
    private fun gdtStart() { GDTAdSdk.initWithoutStart(app, "gdt"); GDTAdSdk.start(object : GDTAdSdk.OnStartListener { override fun onStartSuccess() {}; override fun onStartFailed(e: Exception?) {} }) }

    /** What the waterfall does with a loader: the bid is over (or, unbidden, it loads), then it is shown in an activity. */
    private fun loadAndShow(loader: AdLoader): List<String> {
        // A bidding loader is told its bid is over instead of starting a load, matching how the
        // waterfall drives bid loaders.
        if (loader is AuctionAdLoader) loader.notifyBidFinished() else loader.startLoad()
        // Idling before show lets the load callbacks post "loaded" first.
        ShadowLooper.idleMainLooper()
        loader.show(act)
        // A second idle delivers callbacks posted during show, such as the reward and the close.
        ShadowLooper.idleMainLooper()
        return events
    }

    /** Kuaishou reward video: AdLoaderFactory2 stops at its source-name switch (hidden name ""), its loader class loads, shows, rewards, closes. */
    @Test
    fun kuaishouRewardVideoTellsTheAppsListener() {
        ksStart()
        // The factory returns null for this item, so the test builds the loader class directly
        // below.
        assertNull(AdLoaderFactory2.createAdLoader(app, KsSdkInitializer(), item(1), listener, ViewState(), "5"))
        val loader = KsRewardVideoAdapter(app, KsSdkInitializer(), item(1), listener, ViewState(), "5")
        assertEquals(listOf("loaded", "shown", "rewarded", "closed"), loadAndShow(loader))
    }

    /** A Pangle reward video loads, shows (a video's show is told as its start), rewards and closes. */
    @Test
    fun pangleRewardVideoTellsTheAppsListener() {
        TTAdSdk.init(app, TTAdConfig.Builder().appId("csj").build())
        TTAdSdk.start(object : TTAdSdk.Callback { override fun success() {}; override fun fail(c: Int, m: String?) {} })
        val loader = RewardVideoAdLoader(app, AdSdkInitializer(), item(1), listener, ViewState(), "5")
        // Pangle reports its show as "started", not "shown".
        assertEquals(listOf("loaded", "started", "rewarded", "closed"), loadAndShow(loader))
    }

    /** A Sigmob splash shows in its container and closes. */
    @Test
    fun sigmobSplashTellsTheAppsListener() {
        WindAds.sharedAds().startWithOptions(app, WindAdOptions("sig", "key"))
        // Splash needs the container from state(); the reward and fullscreen loaders get a bare
        // ViewState.
        val loader = SigmobSplashAdapter(app, SigmobAdapter(), item(1), listener, state(), "5")
        assertEquals(listOf("loaded", "shown", "closed"), loadAndShow(loader))
    }

    /** A GDT interstitial loads in the activity, shows and closes. */
    @Test
    fun gdtInterstitialTellsTheAppsListener() {
        gdtStart()
        // GDT's interstitial and banner take the activity, not the application, as their context.
        val loader = GdtInterstitialAdapter(act, GdtSdkSource(), item(1), listener, state(), "5")
        assertEquals(listOf("loaded", "shown", "closed"), loadAndShow(loader))
    }

    /** A Kuaishou full-screen video (AdLoaderFactory2 type 2 would make it, were the name not hidden) loads, starts playing and closes. */
    @Test
    fun kuaishouFullScreenVideoTellsTheAppsListener() {
        ksStart()
        // Type 2 in the item, matching the full-screen video case.
        val loader = KsFullScreenVideoAdWrapper(app, KsSdkInitializer(), item(2), listener, ViewState(), "5")
        assertEquals(listOf("loaded", "started", "closed"), loadAndShow(loader))
    }

    /** A GDT banner, shown in its container, is exposed. */
    @Test
    fun gdtBannerTellsTheAppsListener() {
        gdtStart()
        val loader = GdtBannerAdapter(act, GdtSdkSource(), item(1), listener, state(), "5")
        // A banner reports no close, so the list ends at "shown".
        assertEquals(listOf("loaded", "shown"), loadAndShow(loader))
    }

    /** Feed: Baidu's feed loader stops at load (the init config carries no Baidu app id: "no app sid"); GDT's express feed loads and is exposed. */
    @Test
    fun feedTellsTheAppsListener() {
        // A default config is installed so the Baidu loader finds no app id of its own.
        SdkManager.init(app, AdInitConfig.newBuilder().build())
        val baidu = BaiduFeedLoader(act, GdtSdkSource(), item(3), listener, state(), "5")
        assertEquals(listOf("failed"), loadAndShow(baidu))
        // After the failed load the loader holds no ad wrapper.
        assertNull(baidu.adWrapper)
        // Clearing the list keeps Baidu's "failed" out of the GDT assertion; GDT is only started
        // here, after the Baidu case.
        events.clear(); gdtStart()
        assertEquals(listOf("loaded", "shown"), loadAndShow(NativeAdLoader(act, GdtSdkSource(), item(3), listener, state(), "5")))
    }
}
