/*
 * Tests that native ads from Pangle, Kuaishou and Baidu, once wrapped in the app's material
 * classes, report a show and a click to one shared AdListener3. Each test starts or configures its
 * SDK, loads exactly one ad through the loaded helper or a local loader, then passes it to
 * showAndTap. That helper puts the registered views on screen and taps one. Events go into one
 * list per test instance, so each test sees only its own show and click.
 */
package unnamed

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.NativeResponse
import com.baidu.mobads.sdk.api.RequestParameters
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsNativeAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.SdkConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdNetworksNativeTest {
    /**
     * Shared by the listener and read by showAndTap, so one list collects every event of a test.
     */
    private val events = mutableListOf<String>()
    private val listener = object : AdListener3 {
        override fun onAdShown() { events.add("shown") }
        override fun onAdClicked() { events.add("clicked") }
    }

    /** Registers the material's views in a container on screen, taps the click view, and returns what was heard. */
    private fun showAndTap(material: NativeAdData<*>): List<String> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val container = FrameLayout(activity)
        val button = TextView(activity).also { container.addView(it) }
        // Views are registered before the container is attached, so the SDK's exposure tracking
        // sees them appear.
        material.registerViews(container, listOf(button))
        activity.setContentView(container)
        // Idling the looper lets the on-screen check run and report "shown" before the click,
        // which keeps the order shown then clicked.
        ShadowLooper.idleMainLooper()
        button.performClick()
        return events
    }

    /**
     * Runs a load that hands its ad list to the given callback. The main looper is idled so
     * callbacks posted there are delivered. single() fails unless exactly one ad arrived.
     */
    private fun <T> loaded(load: ((List<T>) -> Unit) -> Unit): T {
        var ads: List<T> = emptyList()
        load { ads = it }
        ShadowLooper.idleMainLooper()
        return ads.single()
    }

    /** A Pangle native ad, wrapped as the app's material, reports its show when on screen and a tap as a click. */
    @Test
    fun pangleNativeMaterialReportsShowAndClick() {
        // The SDK must be initialised and started before loadNativeAd, otherwise the load has no
        // app id to use.
        TTAdSdk.init(RuntimeEnvironment.getApplication(), TTAdConfig.Builder().appId("csj").build())
        TTAdSdk.start(object : TTAdSdk.Callback { override fun success() {}; override fun fail(c: Int, m: String?) {} })
        val ad = loaded<TTNativeAd> { done ->
            TTAdNative(RuntimeEnvironment.getApplication()).loadNativeAd(AdSlot.Builder().setCodeId("p1").build(),
                object : TTAdNative.NativeAdListener {
                    override fun onError(code: Int, message: String?) {}
                    override fun onNativeAdLoad(ads: List<TTNativeAd>) = done(ads)
                })
        }
        // The third argument of NativeAdWrapper is null here; show and click still reach the
        // listener.
        assertEquals(listOf("shown", "clicked"), showAndTap(NativeAdWrapper(ad, listener, null)))
    }

    /** A Kuaishou native ad as the app's material reports show and click. */
    @Test
    fun kuaishouNativeMaterialReportsShowAndClick() {
        // Kuaishou also needs init and start before its load manager is used.
        KsAdSDK.init(RuntimeEnvironment.getApplication(), SdkConfig.Builder().appId("ks").build())
        KsAdSDK.start()
        val ad = loaded<KsNativeAd> { done ->
            KsAdSDK.getLoadManager().loadNativeAd(KsScene.Builder(5L).build(), object : KsLoadManager.NativeAdListener {
                override fun onError(code: Int, msg: String?) {}
                override fun onNativeAdLoad(ads: List<KsNativeAd>) = done(ads)
            })
        }
        assertEquals(listOf("shown", "clicked"), showAndTap(KsNativeAdMaterial(ad, listener)))
    }

    /** A Baidu feed ad as the app's material reports show and click; without an app id nothing loads. */
    @Test
    fun baiduNativeMaterialReportsShowAndClick() {
        // Loads a Baidu feed with the given app sid and returns the ads plus any no-ad code. The
        // looper is idled so the feed callbacks have run before returning.
        fun load(appSid: String?): Pair<List<NativeResponse>, Int?> {
            var ads: List<NativeResponse> = emptyList()
            var error: Int? = null
            val manager = BaiduNativeManager(RuntimeEnvironment.getApplication(), "b1").apply { setAppSid(appSid) }
            manager.loadFeedAd(RequestParameters.Builder().build(), object : BaiduNativeManager.FeedAdListener {
                override fun onNativeLoad(list: List<NativeResponse>) { ads = list }
                override fun onNativeFail(code: Int, message: String?, response: NativeResponse?) {}
                override fun onNoAd(code: Int, message: String?, response: NativeResponse?) { error = code }
                override fun onVideoDownloadSuccess() {}
                override fun onVideoDownloadFailed() {}
                override fun onLpClosed() {}
            })
            ShadowLooper.idleMainLooper()
            return ads to error
        }
        // With a null app sid no ads are delivered.
        assertEquals(emptyList<NativeResponse>(), load(null).first)
        // Only with an app sid set does exactly one response arrive to wrap and tap.
        assertEquals(listOf("shown", "clicked"), showAndTap(BaiduNativeAd2(load("app").first.single(), listener)))
    }
}
