/*
 * Builds TorreRixPaymentAd records and starts a background preload of splash ads. Each builder
 * decides which of the eleven fields are filled through StringCrypto.encrypt and which are set to
 * a plain literal. The two public selectors read TorreRixPaymentDataManager.FROM_TYPE on every
 * call, so the record they return matches that value at call time. The object holds no state of
 * its own, and every call constructs a new record. preloadFirstSplashAd asks PositionAdManager to
 * load only when the reporter's cache has no splash entry for the position.
 */
package com.ju.lang.page.payment.handler

import android.app.Activity
import android.util.Log
import android.widget.FrameLayout

import com.ju.lang.ad.TorreRixAdSdk
import com.ju.lang.ad.constants.TorreRixAdType
import com.ju.lang.page.payment.data.TorreRixPaymentAd
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import unnamed.AdEcpmListener
import unnamed.PositionAdManager
import unnamed.StringCrypto

object TorreRixPaymentAdHelper {

    /**
     * Delegates to buildSparseAd. Only splash, splashAlt, resultOnce and rewardedExit go through
     * StringCrypto, and the other seven fields are plain literals.
     */
    fun getDefaultAd(): TorreRixPaymentAd = buildSparseAd()

    /**
     * Only 2, 3 and 4 have dedicated builders. For example, FROM_TYPE 2 selects
     * buildAdConfigType2, while 0, 1, 5 or a negative value all fall back to buildAdConfigFull.
     */
    fun getAdByFromType(): TorreRixPaymentAd {
        return when (TorreRixPaymentDataManager.FROM_TYPE) {
            2 -> buildAdConfigType2()
            3 -> buildAdConfigType3()
            4 -> buildAdConfigType4()
            else -> buildAdConfigFull()
        }
    }

    /**
     * Only 3 and 4 have Alt builders, so FROM_TYPE 2 falls through to buildAdConfigPartial here.
     * All three targets encrypt resultOnce2 as well as the four fields that buildSparseAd
     * encrypts.
     */
    fun getAdByFromTypeAlt(): TorreRixPaymentAd {
        return when (TorreRixPaymentDataManager.FROM_TYPE) {
            3 -> buildAdConfigType3Alt()
            4 -> buildAdConfigType4Alt()
            else -> buildAdConfigPartial()
        }
    }

    /**
     * Public builder with the same field pattern as the private buildSparseAd. Which fields are
     * encrypted and which are literals is identical in both.
     */
    fun buildEmptyAd(): TorreRixPaymentAd {
        return TorreRixPaymentAd(
            splash = StringCrypto.encrypt(""),
            splashAlt = StringCrypto.encrypt(""),
            scanQr = "",
            resultOnce = StringCrypto.encrypt(""),
            resultOnce2 = "",
            interact = "",
            insert = "",
            banner = "",
            scanQrAlt = "",
            rewardedExit = StringCrypto.encrypt(""),
            enterProV2 = ""
        )
    }

    /**
     * Launches on GlobalScope with the IO dispatcher and returns before the cache query runs. The
     * caller gets no result or completion signal. The coroutine keeps a reference to the activity
     * until it finishes.
     */
    fun preloadFirstSplashAd(activity: Activity, position: String) {
        GlobalScope.launch(Dispatchers.IO) {
            // Looks up cached entries for this position, restricted to the SPLASH ad type. A
            // non-empty list means a splash is already cached, so no load is started.
            val params = TorreRixAdSdk.instanceLazy.createAdReporter()
                .queryCacheList(position, TorreRixAdType.SPLASH.type)
            // The cached branch only logs the position together with the number of cached entries.
            if (params.isNotEmpty()) {
                Log.e(StringCrypto.encrypt(""), position + StringCrypto.encrypt("") + params.size)
            } else {
                Log.e(StringCrypto.encrypt(""), StringCrypto.encrypt("") + position + StringCrypto.encrypt(""))
                // A new FrameLayout serves as the container argument to loadAd. Nothing in this
                // method attaches it to a view hierarchy.
                val container = FrameLayout(activity)
                PositionAdManager.instance.loadAd(
                    position,
                    activity,
                    container,
                    object : AdEcpmListener {
                        // ecpm is nullable and is concatenated straight into the log message, so a
                        // null value is logged as the text null.
                        override fun onAdEcpm(ecpm: Int?) {
                            Log.e(StringCrypto.encrypt(""), StringCrypto.encrypt("") + position + StringCrypto.encrypt("") + ecpm)
                        }
                    }
                )
            }
        }
    }

    /**
     * Private builder behind getDefaultAd. Encrypts four fields and leaves scanQr, resultOnce2,
     * interact, insert, banner, scanQrAlt and enterProV2 as literals.
     */
    private fun buildSparseAd(): TorreRixPaymentAd {
        return TorreRixPaymentAd(
            splash = StringCrypto.encrypt(""),
            splashAlt = StringCrypto.encrypt(""),
            scanQr = "",
            resultOnce = StringCrypto.encrypt(""),
            resultOnce2 = "",
            interact = "",
            insert = "",
            banner = "",
            scanQrAlt = "",
            rewardedExit = StringCrypto.encrypt(""),
            enterProV2 = ""
        )
    }

    /**
     * Every one of the eleven fields goes through StringCrypto. getAdByFromType returns this for
     * any FROM_TYPE other than 2, 3 or 4.
     */
    private fun buildAdConfigFull(): TorreRixPaymentAd {
        return TorreRixPaymentAd(
            splash = StringCrypto.encrypt(""),
            splashAlt = StringCrypto.encrypt(""),
            scanQr = StringCrypto.encrypt(""),
            resultOnce = StringCrypto.encrypt(""),
            resultOnce2 = StringCrypto.encrypt(""),
            interact = StringCrypto.encrypt(""),
            insert = StringCrypto.encrypt(""),
            banner = StringCrypto.encrypt(""),
            scanQrAlt = StringCrypto.encrypt(""),
            rewardedExit = StringCrypto.encrypt(""),
            enterProV2 = StringCrypto.encrypt("")
        )
    }

    /**
     * Same all-encrypted field pattern as buildAdConfigFull. Selected only when FROM_TYPE is 2.
     */
    private fun buildAdConfigType2(): TorreRixPaymentAd {
        return TorreRixPaymentAd(
            splash = StringCrypto.encrypt(""),
            splashAlt = StringCrypto.encrypt(""),
            scanQr = StringCrypto.encrypt(""),
            resultOnce = StringCrypto.encrypt(""),
            resultOnce2 = StringCrypto.encrypt(""),
            interact = StringCrypto.encrypt(""),
            insert = StringCrypto.encrypt(""),
            banner = StringCrypto.encrypt(""),
            scanQrAlt = StringCrypto.encrypt(""),
            rewardedExit = StringCrypto.encrypt(""),
            enterProV2 = StringCrypto.encrypt("")
        )
    }

    /**
     * All eleven fields are encrypted. Reached only through getAdByFromType with FROM_TYPE 3.
     */
    private fun buildAdConfigType3(): TorreRixPaymentAd {
        return TorreRixPaymentAd(
            splash = StringCrypto.encrypt(""),
            splashAlt = StringCrypto.encrypt(""),
            scanQr = StringCrypto.encrypt(""),
            resultOnce = StringCrypto.encrypt(""),
            resultOnce2 = StringCrypto.encrypt(""),
            interact = StringCrypto.encrypt(""),
            insert = StringCrypto.encrypt(""),
            banner = StringCrypto.encrypt(""),
            scanQrAlt = StringCrypto.encrypt(""),
            rewardedExit = StringCrypto.encrypt(""),
            enterProV2 = StringCrypto.encrypt("")
        )
    }

    /**
     * Encrypts five fields (splash, splashAlt, resultOnce, resultOnce2, rewardedExit) and leaves
     * the other six as literals. Used by getAdByFromTypeAlt when FROM_TYPE is 3.
     */
    private fun buildAdConfigType3Alt(): TorreRixPaymentAd {
        return TorreRixPaymentAd(
            splash = StringCrypto.encrypt(""),
            splashAlt = StringCrypto.encrypt(""),
            scanQr = "",
            resultOnce = StringCrypto.encrypt(""),
            resultOnce2 = StringCrypto.encrypt(""),
            interact = "",
            insert = "",
            banner = "",
            scanQrAlt = "",
            rewardedExit = StringCrypto.encrypt(""),
            enterProV2 = ""
        )
    }

    /**
     * All eleven fields are encrypted. Selected by getAdByFromType when FROM_TYPE is 4.
     */
    private fun buildAdConfigType4(): TorreRixPaymentAd {
        return TorreRixPaymentAd(
            splash = StringCrypto.encrypt(""),
            splashAlt = StringCrypto.encrypt(""),
            scanQr = StringCrypto.encrypt(""),
            resultOnce = StringCrypto.encrypt(""),
            resultOnce2 = StringCrypto.encrypt(""),
            interact = StringCrypto.encrypt(""),
            insert = StringCrypto.encrypt(""),
            banner = StringCrypto.encrypt(""),
            scanQrAlt = StringCrypto.encrypt(""),
            rewardedExit = StringCrypto.encrypt(""),
            enterProV2 = StringCrypto.encrypt("")
        )
    }

    /**
     * Same five-encrypted, six-literal pattern as buildAdConfigType3Alt. Returned by
     * getAdByFromTypeAlt for FROM_TYPE 4.
     */
    private fun buildAdConfigType4Alt(): TorreRixPaymentAd {
        return TorreRixPaymentAd(
            splash = StringCrypto.encrypt(""),
            splashAlt = StringCrypto.encrypt(""),
            scanQr = "",
            resultOnce = StringCrypto.encrypt(""),
            resultOnce2 = StringCrypto.encrypt(""),
            interact = "",
            insert = "",
            banner = "",
            scanQrAlt = "",
            rewardedExit = StringCrypto.encrypt(""),
            enterProV2 = ""
        )
    }

    /**
     * Fallback for getAdByFromTypeAlt on any FROM_TYPE except 3 or 4, including 2. Differs from
     * buildSparseAd only in that resultOnce2 is also encrypted.
     */
    private fun buildAdConfigPartial(): TorreRixPaymentAd {
        return TorreRixPaymentAd(
            splash = StringCrypto.encrypt(""),
            splashAlt = StringCrypto.encrypt(""),
            scanQr = "",
            resultOnce = StringCrypto.encrypt(""),
            resultOnce2 = StringCrypto.encrypt(""),
            interact = "",
            insert = "",
            banner = "",
            scanQrAlt = "",
            rewardedExit = StringCrypto.encrypt(""),
            enterProV2 = ""
        )
    }
}
