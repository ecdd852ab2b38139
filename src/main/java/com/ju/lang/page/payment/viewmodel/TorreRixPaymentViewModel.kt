/*
 * Keeps a point balance and exchange rate for a payment screen, fetches point grants from the
 * server, formats points and discounts as display strings, and chains ads before opening a payment
 * activity. refreshPoints posts the current balance and optional groupType, then updates points,
 * addPoint and exchangeRate from the reply or falls back to fixed grants; formatPoints and
 * addPoints both depend on the exchangeRate set there. The ad path runs showRewardAd, which shows
 * a loading dialog until the ad shows or fails, schedules an interaction ad three seconds after
 * the video shows, and runs its callback on close, after which playAdThenOpen launches an activity
 * chosen by groupType.
 */
package com.ju.lang.page.payment.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.ju.lang.ad.constants.TorreRixAdType
import com.ju.lang.page.payment.TorreRixPaymentActivity
import com.ju.lang.page.payment.TorreRixSpendActivity
import com.ju.lang.page.payment.TorreRixWxPacketActivity
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.page.payment.data.TorreRixPaymentPointInfo
import com.ju.lang.page.payment.dialog.TorreRixPaymentLoadingDialog
import com.relax.game.business.ad.BusinessAdLoader
import com.relax.game.business.data.BusinessAdData
import com.relax.game.data.net.RequestNetData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.AdManager
import unnamed.JsonCallback2
import unnamed.SimpleAdListener
import unnamed.StringCrypto
import java.math.BigDecimal
import java.math.RoundingMode

class TorreRixPaymentViewModel(val groupType: String?) : ViewModel() {

    /**
     * Running balance; its current value is also sent to the server in refreshPoints.
     */
    var points = 0

    /**
     * Amount granted by the most recent refresh, whether from the server or from the fallback.
     */
    var addPoint = 0

    /**
     * Divisor in formatPoints and per-call increment in addPoints; stays 1 until a successful
     * refresh replaces it, and a zero rate makes BigDecimal.divide in formatPoints throw
     * ArithmeticException.
     */
    private var exchangeRate = 1

    /**
     * Holds at most one dialog; showLoading dismisses the old one before creating another.
     */
    private var loadingDialog: TorreRixPaymentLoadingDialog? = null

    fun showInteractionAd(activity: Activity, adUnitId: String) {
        AdManager.showAd(adUnitId, activity)
    }

    /**
     * Each path through the callback updates the fields first and then calls onDone exactly once.
     */
    fun refreshPoints(onDone: () -> Unit) {
        val postData = JSONObject().apply {
            put(StringCrypto.decode(""), JSONObject().apply {
                if (!groupType.isNullOrEmpty()) {
                    put(StringCrypto.decode(""), groupType)
                }
                put(StringCrypto.decode(""), points)
            })
            put(StringCrypto.decode(""), StringCrypto.decode(""))
        }
        RequestNetData.request(postData, object : JsonCallback2 {
            override fun callback(jsonObject: JSONObject) {
                var success = false
                // A status in 200..299 marks success and reads the payload from one key; any other
                // status reads a different key, but with success false that text is not used
                // further.
                val data = if (jsonObject.optInt(StringCrypto.decode("")) in 200..299) {
                    success = true
                    jsonObject.optString(StringCrypto.decode(""), "")
                } else {
                    jsonObject.optString(StringCrypto.decode(""), "")
                }
                if (success && data.isNotBlank()) {
                    val jsonObject = JSON.parseObject(data)
                    // The payload is parsed as JSON and one string field carries the point info;
                    // an empty field skips the update yet still counts as success and returns
                    // without the fallback.
                    val decodeB64 = jsonObject?.getString(StringCrypto.decode("")) ?: ""
                    if (decodeB64.isNotEmpty()) {
                        val torreRixPaymentPointInfo =
                            Gson().fromJson(decodeB64, TorreRixPaymentPointInfo::class.java)
                        // A null Gson result leaves all fields unchanged; e.g. points 10 and a
                        // reply with addPoint 5 gives points 15 and addPoint 5.
                        torreRixPaymentPointInfo?.let {
                            points += it.addPoint
                            addPoint = it.addPoint
                            exchangeRate = it.exchangeRate
                        }
                    }
                    onDone()
                    return
                }
                // Request failed or returned nothing: grant default points
                if (points == 0) {
                    points = 88
                } else {
                    points += 2
                }
                addPoint = 2
                onDone()
            }
        })
    }

    /**
     * Adds one exchange unit, e.g. 100 points when the rate is 100.
     */
    fun addPoints() {
        points += exchangeRate
    }

    /**
     * Zero returns a fixed string without dividing; otherwise divides by exchangeRate to four
     * decimals with half-even rounding, then trims by a regex and a trailing suffix, e.g. 150 at
     * rate 100 gives "1.5000" before trimming.
     */
    fun formatPoints(point: Int): String {
        if (point == 0) {
            return StringCrypto.decode("")
        } else {
            val p = BigDecimal(point).divide(
                BigDecimal(exchangeRate),
                4,
                RoundingMode.HALF_EVEN
            ).toPlainString()
            val s = p.replace(Regex(StringCrypto.decode("")), "")
            return if (s.endsWith(StringCrypto.decode(""))) {
                s.replace(StringCrypto.decode(""), "")
            } else s
        }
    }

    /**
     * money must parse as a BigDecimal or a NumberFormatException is thrown; it is subtracted from
     * 100 at scale 4, e.g. "30" gives "70.0000" before trimming, and results not above zero return
     * a fixed string.
     */
    fun formatDiscount(money: String): String {
        val bigDecimal = BigDecimal(100)
        val goodsUsdAmount = BigDecimal(money)
        val discountRate = bigDecimal.subtract(goodsUsdAmount).setScale(4, RoundingMode.HALF_UP).toPlainString()
        val disCountPrice = discountRate.replace(Regex(StringCrypto.decode("")), "")
        val formatPrice = if (disCountPrice.endsWith(StringCrypto.decode(""))) {
            disCountPrice.replace(StringCrypto.decode(""), "")
        } else disCountPrice
        return if (formatPrice.toDouble() > 0) {
            formatPrice
        } else {
            StringCrypto.decode("")
        }
    }

    /**
     * Dismissing first keeps a shown dialog from losing its only reference when the field is
     * overwritten.
     */
    private fun showLoading(activity: Activity) {
        if (loadingDialog != null) {
            dismissLoading()
        }
        loadingDialog = TorreRixPaymentLoadingDialog(activity)
        loadingDialog?.show()
    }

    private fun dismissLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Both onDone and the activity launch wait for the reward ad to close, with onDone running
     * first.
     */
    fun playAdThenOpen(activity: Activity, adData: BusinessAdData, adUnitId: String, onDone: () -> Unit) {
        showRewardAd(activity, adData, adUnitId) {
            onDone.invoke()
            openPaymentActivity(activity)
        }
    }

    /** Plays the video, then the interaction ad; success runs when the video closes. */
    fun showRewardAd(activity: Activity, adData: BusinessAdData, nativeAdProvider: String, success: () -> Unit) {
        showLoading(activity)
        BusinessAdLoader.showAd(activity, adData, object : SimpleAdListener() {
            // This branch only removes the dialog and does not call success, so no activity is
            // opened from it.
            override fun onAdFailed() {
                super.onAdFailed()
                dismissLoading()
            }

            // The dialog goes once the ad is visible, and the interaction ad delay counts from
            // this moment rather than from close.
            override fun onAdShow(ecpm: Int?) {
                dismissLoading()
                playInteractionAd(activity, nativeAdProvider)
            }

            override fun onAdClosed() {
                success.invoke()
            }
        })
    }

    // Shows an interaction ad three seconds later on the main thread
    private fun playInteractionAd(activity: Activity, adUnitId: String) {
        // GlobalScope is not tied to this ViewModel or the activity, so the delayed show still
        // runs after either is cleared.
        GlobalScope.launch(Dispatchers.Main) {
            delay(3000)
            val adData = BusinessAdData(
                TorreRixAdType.INTERACTION.type, adUnitId, 0
            )
            val adScope = activity
            // All callbacks are empty, so the outcome of the interaction ad is ignored.
            BusinessAdLoader.showAd(adScope, adData, object : BusinessAdLoader.AdListener {
                override fun onAdFailed() {
                }

                override fun onAdLoaded(ecpm: Int?, sameResource: Boolean?, adType: Int?, adPlaform: String?) {
                }

                override fun onAdShow(ecpm: Int?) {
                }
            })
        }
    }

    /** A funnel step: the user spends the balance, which plays the step's video and then opens the payment page. */
    fun consumeBalance(activity: Activity) {
        // Passes an empty onDone; the payment activity opens once the full video closes.
        playAdThenOpen(activity, BusinessAdData(TorreRixAdType.FULL_VIDEO.type, StringCrypto.decode(""), 0), StringCrypto.decode("")) {}
    }

    /**
     * No groupType opens TorreRixPaymentActivity, one specific value opens TorreRixSpendActivity
     * and any other non-empty value opens TorreRixWxPacketActivity; both extras are read from
     * TorreRixPaymentDataManager at call time.
     */
    fun openPaymentActivity(activity: Activity) {
        var clazz: Class<out Activity> = TorreRixPaymentActivity::class.java
        if (!groupType.isNullOrEmpty()) {
            clazz = if (groupType == StringCrypto.decode("")) {
                TorreRixSpendActivity::class.java
            } else {
                TorreRixWxPacketActivity::class.java
            }
        }
        val intent = Intent(activity, clazz).apply {
            putExtra(StringCrypto.decode(""), TorreRixPaymentDataManager.COUNT_DOWN_TIME)
            putExtra(StringCrypto.decode(""), TorreRixPaymentDataManager.FROM_TYPE)
        }
        activity.startActivity(intent)
    }
}
