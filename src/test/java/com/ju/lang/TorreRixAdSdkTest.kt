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
import unnamed.PositionAdManager

@RunWith(RobolectricTestRunner::class)
class TorreRixAdSdkTest {

    @Test
    fun initAgreementAndSignInThroughTheSdk() {
        val sdk = TorreRixAdSdk.getInstance()
        sdk.init(RuntimeEnvironment.getApplication(), sdk.buildInitParams { })
        assertTrue(TorreRixAdSdk.instanceLazy.isInitialized)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val states = mutableListOf<TorreRixAgreementState>()
        sdk.showAgreement(activity) { states += it }
        assertFalse(sdk.isPrivacyAccepted)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(TorreRixAgreementState.USER_AGREE), states)
        assertTrue(sdk.isPrivacyAccepted)

        var usable: Boolean? = null
        sdk.checkAppUsable(activity) { usable = it }
        assertEquals(true, usable)

        var login: Pair<Boolean, String>? = null
        sdk.loginWithAli(activity) { ok, id -> login = ok to id }
        assertEquals(false, login!!.first)
    }

    @Test
    fun positionAdsLoadThroughTheSdksAdFactory() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var ecpm: Int? = -1
        PositionAdManager.loadAd("p", activity, null, object : unnamed.AdEcpmListener {
            override fun onAdEcpm(ecpm2: Int?) { ecpm = ecpm2 }
        })
        assertTrue(PositionAdManager.isPending("p"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, ecpm)
        assertTrue(PositionAdManager.isReady("p"))
        PositionAdManager.destroyAll()
    }
}
