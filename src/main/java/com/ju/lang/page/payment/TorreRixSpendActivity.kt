/*
 * Runs a full-screen ad flow: after BusinessHighAdLoader finishes, a first splash ad is loaded,
 * then a second one, then the content area shows a chain of payment-style dialogs, and finally an
 * exit splash is shown before finishing. Each step is driven by ad callbacks racing a GlobalScope
 * timeout held in splashJob, so whichever fires first cancels the other. The flags
 * firstSplashClose and secondSplashClose make the splash-to-content steps run at most once per
 * flag. Dialogs are swapped into fl_fragment by showFragment, and each one's callback leads to the
 * next dialog through the view model.
 */
package com.ju.lang.page.payment

import android.os.Bundle
import android.text.Spanned
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.BarUtils
import com.ju.lang.page.payment.data.TorreRixPaymentAd
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.page.payment.dialog.TorreRixPaymentAmountPayDialog
import com.ju.lang.page.payment.dialog.TorreRixPaymentAmountQueueDialog
import com.ju.lang.page.payment.dialog.TorreRixPaymentBannerDialog
import com.ju.lang.page.payment.dialog.TorreRixPaymentFailDialog
import com.ju.lang.page.payment.dialog.TorreRixPaymentGetMoneyDialog
import com.ju.lang.page.payment.dialog.TorreRixPaymentRetainDialog
import com.ju.lang.page.payment.dialog.TorreRixPaymentSpeedDialog
import com.ju.lang.page.payment.dialog.TorreRixPaymentSprintDialog
import com.ju.lang.page.payment.dialog.TorreRixPaymentUserListDialog
import com.ju.lang.page.payment.dialog.TorreRixSpendDiscountSuccessDialog
import com.ju.lang.page.payment.handler.TorreRixPaymentAdHelper
import com.ju.lang.page.payment.view.TorreRixPaymentLoadingProgressView
import com.ju.lang.page.payment.viewmodel.TorreRixPaymentViewModel
import com.ju.lang.payment.R
import com.relax.game.business.ad.BusinessHighAdLoader
import com.relax.game.business.config.CommonConfig

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.AdEcpmListener
import unnamed.AdStateHolder
import unnamed.PositionAdManager
import unnamed.StateReporter
import unnamed.StringCrypto
import unnamed.WindowHelper

class TorreRixSpendActivity :
    AppCompatActivity(R.layout.jl_activity_spend) {

    private lateinit var flBg: FrameLayout
    private lateinit var pvProgress: TorreRixPaymentLoadingProgressView
    private lateinit var flAdContainer: FrameLayout
    private lateinit var flAdContainerAgain: FrameLayout
    private lateinit var flHighPriceAdContainer: FrameLayout
    private lateinit var flFragment: FrameLayout
    private lateinit var flFragmentBg: FrameLayout
    /**
     * Shared by every dialog method here: points and addPoint feed the displayed amounts, and
     * consumeBalance is handed this activity from each dialog callback.
     */
    val viewModel = TorreRixPaymentViewModel(StringCrypto.decode(""))
    /**
     * Set only by the exit splash load callback; showExitSplash finishes immediately while it is
     * false.
     */
    private var exitSplashLoadSuccess = false
    private var firstSplashClose = false
    private var secondSplashClose = false
    /**
     * One timeout job is shared by all three splash stages; each new stage replaces it, and the
     * matching ad callback cancels it so the timeout and the callback do not both act.
     */
    private var splashJob: Job? = null
    /**
     * Supplies the exit splash and the interaction ads used by the later dialogs, while spendAd
     * supplies both startup splashes and the discount dialogs' ad.
     */
    lateinit var paymentAd: TorreRixPaymentAd
    private lateinit var spendAd: TorreRixPaymentAd
    /**
     * One-shot flags so each threshold banner in showSprintDialog appears only once per activity
     * instance.
     */
    private var canShow99Banner = true
    private var canShow95Banner = true
    /**
     * Stays true when onCreate exits early, so onDestroy then skips its cleanup; set false once
     * setup goes ahead.
     */
    private var activeClose = true

    private fun hideVirtualButton() {
        try {
            BarUtils.setNavBarVisibility(this, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadFirstSplash() {
        PositionAdManager.loadAd(spendAd.firstSplash, this, flAdContainer, object : AdEcpmListener {
            override fun onAdEcpm(ecpm: Int?) {
                // A non-null ecpm is treated as a successful load; null moves straight on to the
                // second splash.
                splashJob?.cancel()
                if (ecpm != null) {
                    showFirstSplash()
                } else {
                    preLoadSecondSplash(true)
                }
            }

        })
        // Fall back to the second splash if the first one does not load in time
        splashJob = GlobalScope.launch {
            // After 10000 ms without a callback, the second splash is tried and shown.
            delay(10000)
            preLoadSecondSplash(true)
        }
    }

    private fun preLoadExitSplash() {
        // Both startup splash positions are released before the exit splash is loaded into the
        // same flAdContainer.
        PositionAdManager.release(spendAd.firstSplash)
        PositionAdManager.release(spendAd.secondSplash)
        PositionAdManager.loadAd(paymentAd.exitSplash, this, flAdContainer, object : AdEcpmListener {
            override fun onAdEcpm(ecpm: Int?) {
                exitSplashLoadSuccess = ecpm != null
            }
        })
    }

    /**
     * showSplash is false when the first splash was already closed, so the second one is only
     * loaded, not shown.
     */
    private fun preLoadSecondSplash(showSplash: Boolean) {
        splashJob?.cancel()
        if (showSplash) {
            // Posted to the view because this method can run on a GlobalScope thread from a
            // timeout.
            pvProgress.post {
                flAdContainer.removeAllViews()
                flHighPriceAdContainer.removeAllViews()
                flAdContainer.visibility = View.GONE
                flHighPriceAdContainer.visibility = View.GONE
                pvProgress.resume()
            }
        }
        PositionAdManager.loadAd(spendAd.secondSplash, this, flAdContainerAgain, object : AdEcpmListener {
            override fun onAdEcpm(ecpm: Int?) {
                splashJob?.cancel()
                if (showSplash) {
                    showSecondSplash(ecpm)
                }
            }

        })
        // Go on to the content if the second splash does not load in time
        splashJob = GlobalScope.launch {
            delay(5000)
            // A timeout passes null, which showSecondSplash treats as "no ad" and goes directly to
            // the content.
            showSecondSplash(null)
        }
    }

    /**
     * Each dialog method follows one pattern: report, show an interaction ad, then replace the
     * fragment with a dialog whose callback calls consumeBalance.
     */
    fun showAmountPayDialog() {
        StateReporter.report(StringCrypto.decode(""))
        viewModel.showInteractionAd(this, paymentAd.interactionAdOne)
        showFragment(TorreRixPaymentAmountPayDialog(viewModel.formatPoints(viewModel.points)) {
            viewModel.consumeBalance(this)
        })
    }

    fun showAmountPayQueueDialog() {
        StateReporter.report(StringCrypto.decode(""))
        viewModel.showInteractionAd(this, paymentAd.interactionAdOne)
        showFragment(TorreRixPaymentAmountQueueDialog(viewModel.formatPoints(viewModel.points)) {
            viewModel.consumeBalance(this)
        })
    }

    fun showBannerDialog(aniPath: String, msg: Spanned? = null, bottomMargin: Int? = null, callbackAction: () -> Unit) {
        // With no margin given, 110 is used.
        showFragment(TorreRixPaymentBannerDialog(aniPath, msg, bottomMargin ?: 110, callbackAction))
    }

    private fun showContent() {
        // Guards against a second entry after the content is already shown.
        if (secondSplashClose) {
            return
        }
        flAdContainerAgain.post {
            secondSplashClose = true
            flAdContainerAgain.removeAllViews()
            flAdContainerAgain.visibility = View.GONE
            flHighPriceAdContainer.removeAllViews()
            flHighPriceAdContainer.visibility = View.GONE
            flBg.visibility = View.GONE
            flFragmentBg.visibility = View.VISIBLE
            flFragment.visibility = View.VISIBLE
            showSpendDiscountDialog()
        }
        // Runs right away, outside the post, so the exit splash loads while the first dialog
        // appears.
        preLoadExitSplash()
    }

    fun showExitSplash() {
        if (!exitSplashLoadSuccess) {
            finish()
            return
        }
        flFragment.visibility = View.GONE
        flAdContainer.visibility = View.VISIBLE
        // Shown in flAdContainer, the container the exit splash was loaded into.
        PositionAdManager.showHighPriceAd(this, flAdContainer, flHighPriceAdContainer, paymentAd.exitSplash, object : AdStateHolder() {
            override fun onReady() {
                splashJob?.cancel()
                // Finishing on onReady means the page closes as soon as the ad reports ready.
                finish()
            }

            override fun onClosed(ecpm: Int?) {
                super.onClosed(ecpm)
                splashJob?.cancel()
            }
        })
        // Close the page anyway after a short while
        splashJob = GlobalScope.launch {
            // After 3000 ms the page finishes whether or not the ad reported back.
            delay(3000)
            finish()
        }
    }

    fun showFailDialog() {
        StateReporter.report(StringCrypto.decode(""))
        showFragment(TorreRixPaymentFailDialog {
            StateReporter.report(StringCrypto.decode(""))
            showExitSplash()
        })
    }

    private fun showFirstSplash() {
        flAdContainer.post {
            pvProgress.pauseLoading()
            // onReady continues to the second splash and shows it; onClosed only preloads it with
            // showSplash false.
            PositionAdManager.showHighPriceAd(this, flAdContainer, flHighPriceAdContainer, spendAd.firstSplash, object : AdStateHolder() {
                override fun onReady() {
                    preLoadSecondSplash(true)
                }

                override fun onClosed(ecpm: Int?) {
                    preLoadSecondSplash(false)
                }
            })
        }
    }

    /**
     * Any exception is printed and the same fragment is tried once more with tryAgain false, so
     * there are at most two attempts.
     */
    private fun showFragment(fragment: Fragment, tryAgain: Boolean = true) {
        try {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.jl_payment_enter_anim, R.anim.jl_payment_exit_anim)
            // replace keeps a single dialog in fl_fragment at a time.
            transaction.replace(R.id.fl_fragment, fragment)
            transaction.show(fragment)
            // Commits synchronously and does not throw if the activity state was already saved.
            transaction.commitNowAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
            if (tryAgain) {
                showFragment(fragment, false)
            }
        }
    }

    fun showGetMoneyBannerDialog() {
        StateReporter.report(StringCrypto.decode(""))
        val points = viewModel.formatPoints(viewModel.addPoint)
        val balance = viewModel.formatPoints(viewModel.points)
        val amount = viewModel.formatDiscount(balance)
        // The message is HTML built from decoded pieces around the formatted added points and the
        // discount computed from the balance.
        val msg = StringCrypto.decode("") + points + StringCrypto.decode("") + amount + StringCrypto.decode("")
        val spanned = HtmlCompat.fromHtml(msg, HtmlCompat.FROM_HTML_MODE_LEGACY)
        showBannerDialog(StringCrypto.decode(""), spanned) {
            showSprintDialog()
        }
    }

    fun showGetMoneyDialog() {
        StateReporter.report(StringCrypto.decode(""))
        viewModel.showInteractionAd(this, paymentAd.interactionAdTwo)
        showFragment(TorreRixPaymentGetMoneyDialog {
            viewModel.consumeBalance(this)
        })
    }

    fun showRetainDialog() {
        StateReporter.report(StringCrypto.decode(""))
        viewModel.showInteractionAd(this, paymentAd.interactionAdTwo)
        showFragment(TorreRixPaymentRetainDialog(viewModel.formatPoints(viewModel.points)) {
            viewModel.consumeBalance(this)
        })
    }

    private fun showSecondSplash(ecpm: Int?) {
        // As with showContent, only the first of the callback and the timeout gets past this
        // check.
        if (firstSplashClose) {
            return
        }
        flAdContainerAgain.post {
            pvProgress.stopLoading()
            firstSplashClose = true
            flAdContainerAgain.visibility = View.VISIBLE
            // A null ecpm, from a failed load or a timeout, skips the ad and shows the content.
            if (ecpm == null) {
                showContent()
            } else {
                PositionAdManager.showHighPriceAd(this, flAdContainerAgain, flHighPriceAdContainer, spendAd.secondSplash, object : AdStateHolder() {
                    override fun onReady() {
                        super.onReady()
                        showContent()
                    }
                })
            }
        }
    }

    fun showSpeedDialog() {
        StateReporter.report(StringCrypto.decode(""))
        viewModel.showInteractionAd(this, paymentAd.interactionAdOne)
        showFragment(TorreRixPaymentSpeedDialog(viewModel.formatPoints(viewModel.addPoint)) {
            viewModel.consumeBalance(this)
        })
    }

    private fun showSpendDiscountDialog() {
        StateReporter.report(StringCrypto.decode(""))
        viewModel.showInteractionAd(this, spendAd.interactionAdOne)
        // The success dialog is shown only after the points refresh calls back.
        viewModel.refreshPoints {
            showSpendDiscountSuccessDialog()
        }
    }

    fun showSpendDiscountSuccessDialog() {
        StateReporter.report(StringCrypto.decode(""))
        viewModel.showInteractionAd(this, spendAd.interactionAdOne)
        showFragment(TorreRixSpendDiscountSuccessDialog(viewModel.formatPoints(viewModel.points)) {
            viewModel.consumeBalance(this)
        })
    }

    private fun showSprintDialog() {
        val balance = viewModel.formatPoints(viewModel.points)
        if (balance.toDouble() >= 99 && canShow99Banner) {
            canShow99Banner = false
            StateReporter.report(StringCrypto.decode(""))
            val msg = StringCrypto.decode("")
            val spanned = HtmlCompat.fromHtml(msg, HtmlCompat.FROM_HTML_MODE_LEGACY)
            // The callback re-enters this method, and the cleared flag keeps it from looping on
            // the same banner.
            showBannerDialog(StringCrypto.decode(""), spanned, 1) {
                showSprintDialog()
            }
            return
        }
        if (balance.toDouble() >= 95 && canShow95Banner) {
            canShow95Banner = false
            StateReporter.report(StringCrypto.decode(""))
            val msg = StringCrypto.decode("")
            val spanned = HtmlCompat.fromHtml(msg, HtmlCompat.FROM_HTML_MODE_LEGACY)
            showBannerDialog(StringCrypto.decode(""), spanned, 90) {
                viewModel.addPoints()
                showSprintDialog()
            }
            return
        }
        // The sprint has run out of time
        if (TorreRixPaymentDataManager.SPRINT_START_TIME != 0L) {
            // 895000 ms is about 14.9 minutes; past that, the fail dialog replaces the sprint
            // dialog.
            if (System.currentTimeMillis() - TorreRixPaymentDataManager.SPRINT_START_TIME >= 895000) {
                showFailDialog()
                return
            }
        }
        viewModel.showInteractionAd(this, paymentAd.interactionAdTwo)
        showFragment(TorreRixPaymentSprintDialog(balance) {
            viewModel.consumeBalance(this)
        })
    }

    fun showUserListDialog() {
        StateReporter.report(StringCrypto.decode(""))
        showFragment(TorreRixPaymentUserListDialog {
            StateReporter.report(StringCrypto.decode(""))
            showSprintDialog()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null means no saved fragment state is restored, so the flow always starts from
        // the loading screen.
        super.onCreate(null)
        // The defaults are 3 and 1 when the extras are absent.
        TorreRixPaymentDataManager.COUNT_DOWN_TIME = intent.getIntExtra(
            StringCrypto.decode(""), 3
        )
        TorreRixPaymentDataManager.FROM_TYPE = intent.getIntExtra(
            StringCrypto.decode(""), 1
        )

        // In this early path activeClose is still true, so onDestroy does not touch the ads or
        // flags. The lateinit ad fields are also never set in this path, so no ad method may run.
        if (!TorreRixPaymentDataManager.SPEND_DESTROY) {
            finish()
            TorreRixPaymentDataManager.SPEND_DESTROY = false
            return
        }
        paymentAd = TorreRixPaymentAdHelper.getAdByFromType()
        spendAd = TorreRixPaymentAdHelper.getAdByFromTypeAlt()

        activeClose = false
        TorreRixPaymentDataManager.SPEND_DESTROY = false
        // Clearing the sprint start makes showSprintDialog skip its time limit until the start is
        // set again.
        TorreRixPaymentDataManager.SPRINT_START_TIME = 0

        StateReporter.report(StringCrypto.decode(""))
        WindowHelper.setStatusBarTransparent(window)
        hideVirtualButton()
        CommonConfig.advertShield = false

        flBg = findViewById(R.id.fl_bg)
        pvProgress = findViewById(R.id.pv_progress)
        flAdContainer = findViewById(R.id.fl_ad_container)
        flAdContainerAgain = findViewById(R.id.fl_ad_container_again)
        flHighPriceAdContainer = findViewById(R.id.fl_high_price_ad_container)
        flFragment = findViewById(R.id.fl_fragment)
        flFragmentBg = findViewById(R.id.fl_content_bg)
        pvProgress.startLoading()

        // The first splash is requested only after the high-price loader calls back, while the
        // progress view shows loading.
        BusinessHighAdLoader.load {
            loadFirstSplash()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleanup runs only for a fully set-up instance: all ad positions are destroyed, and the
        // flags are set so the next onCreate passes its SPEND_DESTROY check.
        if (!activeClose) {
            PositionAdManager.destroyAll()
            TorreRixPaymentDataManager.SPEND_FIRST_START = true
            TorreRixPaymentDataManager.SPEND_DESTROY = true
        }
    }

    /**
     * The empty override means a back press that reaches this method does nothing on this screen.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() { }
}
