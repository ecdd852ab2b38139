/*
 * Runs the ad SDK's public calls under Robolectric. The first test initialises the singleton,
 * accepts the agreement dialog, then asks whether the app is usable and tries an Ali sign-in. The
 * second test loads a position ad through PositionAdManager and waits until the failed load has
 * cleared the price and added an entry to the statistics cache. Both tests share process-wide
 * singletons: the SDK instance, PositionAdManager and StatCacheManager. That is why the second
 * test ends with destroyAll, so its pending position does not carry over.
 */
package com.ju.lang

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import com.ju.lang.ad.TorreRixAdSdk
import com.ju.lang.ad.constants.TorreRixAgreementState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.pelnoza.hqhbf.HomePage
import com.yao.guang.statistics.cache.StatCacheManager
import org.junit.Assert.assertNull
import unnamed.AdInfo3
import unnamed.AdSlot2
import unnamed.BaseAdView
import unnamed.InterstitialAd
import unnamed.PositionAdManager
import unnamed.UpdateListener2
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TorreRixAdSdkTest {

    @Test
    fun initAgreementAndSignInThroughTheSdk() {
        val sdk = TorreRixAdSdk.getInstance()
        // An empty builder block keeps the default init params. isInitialized then shows that
        // getInstance created the lazy singleton the later calls use.
        sdk.init(RuntimeEnvironment.getApplication(), sdk.buildInitParams { })
        assertTrue(TorreRixAdSdk.instanceLazy.isInitialized)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val states = mutableListOf<TorreRixAgreementState>()
        sdk.showAgreement(activity) { states += it }
        // Acceptance stays false and no state has been reported until the dialog's positive button
        // is clicked.
        assertFalse(sdk.isPrivacyAccepted)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs the click's posted work, so the callback and
        // isPrivacyAccepted are updated before the assertions read them.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(TorreRixAgreementState.USER_AGREE), states)
        assertTrue(sdk.isPrivacyAccepted)

        var usable: Boolean? = null
        sdk.checkAppUsable(activity) { usable = it }
        assertEquals(true, usable)

        var login: Pair<Boolean, String>? = null
        sdk.loginWithAli(activity) { ok, id -> login = ok to id }
        // Only the success flag is checked. The !! fails the test if the callback was not called
        // before this line.
        assertEquals(false, login!!.first)
    }

    @Test
    fun theSdksAdsAreTheCoresRequestsAndEndInItsFailure() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The private cache list is read by reflection. Its size before the load is the baseline
        // for seeing that the failure added a statistics entry.
        val saved = StatCacheManager::class.java.getDeclaredField("cache").apply { isAccessible = true }
            .get(StatCacheManager.getInstance(activity)) as List<*>
        val before = saved.size
        // -1 differs from both a price and null, so the settle condition can tell whether the
        // listener has been called at all.
        var ecpm: Int? = -1
        PositionAdManager.loadAd("p", activity, null, object : unnamed.AdEcpmListener {
            override fun onAdEcpm(ecpm2: Int?) { ecpm = ecpm2 }
        })
        assertTrue(PositionAdManager.isPending("p"))
        // A preloaded ad is an InterstitialAd (AdController4), a loaded one (a reward video) an AdSlot2.
        assertTrue((PositionAdManager.getAdLoader("p") as BaseAdView).getAd() is InterstitialAd)
        val video = TorreRixAdSdk.getInstance().configProvider.createInterstitialAd(activity) as BaseAdView
        video.loadAd("v", object : UpdateListener2 { override fun onUpdate(info: AdInfo3) {} })
        assertTrue(video.getAd() is AdSlot2)
        // The SDK's config URL is hidden: the core's load fails and the position reports no price. The failure's
        // report reads the app's user service (no user signed in) and reaches the statistics cache.
        HomePage.settle(Duration.ZERO) { ecpm != -1 && saved.size > before }
        assertNull(ecpm)
        assertFalse(PositionAdManager.isReady("p"))
        assertTrue(saved.size > before)
        // Clears the position state the load left behind in the shared manager.
        PositionAdManager.destroyAll()
    }
}
