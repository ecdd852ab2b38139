/*
 * Runs a full-screen, ad-funded flow. Once the business ad loader reports ready, it tries a first
 * splash ad, then a second one, then reveals a fragment area where a dialog sequence of up to
 * three rounds plays. It closes through an optional exit splash. Each splash stage moves on either
 * through an AdEcpmListener or AdStateHolder callback, or through a GlobalScope timeout kept in
 * splashJob, which the callbacks cancel when the ad answers first. The flags secondSplashShown and
 * contentShown stop these competing paths from running a stage twice. Shared state lives in
 * TorreRixPaymentDataManager and TorreRixZeroPurchaseData, and onDestroy sets the DESTROY flag
 * again so a later launch can pass the gate in onCreate.
 */
package com.ju.lang.page.payment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.ju.lang.ad.constants.TorreRixAdType
import com.blankj.utilcode.util.BarUtils
import com.ju.lang.page.payment.data.TorreRixPaymentAd
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.page.payment.data.TorreRixZeroPurchaseData
import com.ju.lang.page.payment.data.TorreRixZeroPurchaseProductData
import com.ju.lang.page.payment.dialog.TorreRixZeroPurchaseFirstDialog
import com.ju.lang.page.payment.dialog.TorreRixZeroPurchaseSecondDialog
import com.ju.lang.page.payment.dialog.TorreRixZeroPurchaseThirdDialog
import com.ju.lang.page.payment.handler.TorreRixPaymentAdHelper
import com.ju.lang.page.payment.viewmodel.TorreRixPaymentViewModel
import com.ju.lang.payment.R
import com.torrerix.component.util.GlideUtils
import com.relax.game.business.ad.BusinessHighAdLoader
import com.relax.game.business.config.CommonConfig
import com.relax.game.business.data.BusinessAdData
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

/**
 * Each instance keeps its own views, step counter and flags, while the launch gate, countdown and
 * product lists are static and shared by every instance.
 */
class TorreRixZeroPurchaseActivity : AppCompatActivity(R.layout.jl_activity_zero_purchase) {

    private lateinit var bgLayout: FrameLayout

    /**
     * adContainer shows the first splash and later the exit splash, adContainerAgain shows the
     * second splash, and highPriceAdContainer is passed alongside them to each showHighPriceAd
     * call.
     */
    private lateinit var adContainer: FrameLayout
    private lateinit var adContainerAgain: FrameLayout
    private lateinit var highPriceAdContainer: FrameLayout
    private lateinit var fragmentLayout: FrameLayout

    /**
     * exitAd supplies only the exit splash position; firstAd supplies both splash positions plus
     * the video and interaction positions used by every dialog step.
     */
    private lateinit var exitAd: TorreRixPaymentAd
    private lateinit var firstAd: TorreRixPaymentAd
    private lateinit var product: TorreRixZeroPurchaseProductData
    private var contentShown = false
    /**
     * 0 before the first dialog, then 1 to 3 for the current round.
     */
    private var step = 0
    private var splashJob: Job? = null
    /**
     * Written by the preLoadExitSplash listener; when it is false, showExitSplash finishes the
     * activity without showing an ad.
     */
    private var exitAdLoaded = false
    private var secondSplashShown = false

    private val viewModel = TorreRixPaymentViewModel(null)

    /**
     * Stays true in an instance that closes itself in onCreate, so that instance's onDestroy
     * leaves the shared flags alone.
     */
    private var firstCreate = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null means no saved state, including restored fragments, is brought back; every
        // launch starts the flow from the beginning.
        super.onCreate(null)
        // A missing extra gives 3, and an explicit 0 is replaced by 3 below; for example 0 becomes
        // 3, while 5 stays 5.
        TorreRixPaymentDataManager.COUNT_DOWN_TIME = intent.getIntExtra(StringCrypto.encrypt(""), 3)
        if (TorreRixPaymentDataManager.COUNT_DOWN_TIME == 0) {
            TorreRixPaymentDataManager.COUNT_DOWN_TIME = 3
        }
        TorreRixPaymentDataManager.FROM_TYPE = intent.getIntExtra(StringCrypto.encrypt(""), 1)
        step = 0
        // The lists are reset before the instance gate, so even an instance that closes itself
        // clears them.
        TorreRixZeroPurchaseData.currentList.clear()
        TorreRixZeroPurchaseData.reInitRandomList()
        // Only one instance may run at a time; a new one closes itself while another is alive
        if (!TorreRixPaymentDataManager.DESTROY) {
            finish()
            TorreRixPaymentDataManager.DESTROY = false
            return
        }
        // Fetched only after FROM_TYPE has been stored from the intent.
        exitAd = TorreRixPaymentAdHelper.getAdByFromType()
        firstAd = TorreRixPaymentAdHelper.buildEmptyAd()
        // Marks this instance as owner of the shared flags, so its onDestroy will release them.
        firstCreate = false
        TorreRixPaymentDataManager.DESTROY = false
        TorreRixPaymentDataManager.SPRINT_START_TIME = 0
        StateReporter.instance.reportState(StringCrypto.encrypt(""))

        WindowHelper.setStatusBarImmersive(window)
        hideVirtualButton()
        CommonConfig.advertShield = false
        bgLayout = findViewById(R.id.fl_bg)
        adContainer = findViewById(R.id.fl_ad_container)
        adContainerAgain = findViewById(R.id.fl_ad_container_again)
        highPriceAdContainer = findViewById(R.id.fl_high_price_ad_container)
        fragmentLayout = findViewById(R.id.fl_fragment)
        val rootView = findViewById<ConstraintLayout>(R.id.root)
        GlideUtils.setUrlImage(StringCrypto.encrypt(""), rootView)

        // Nothing but the background image appears until BusinessHighAdLoader reports it has
        // loaded.
        BusinessHighAdLoader.doOnLoaded {
            loadFirstSplash()
        }
    }

    /**
     * Only the owning instance destroys all position ads and sets DESTROY back to true, which
     * reopens the gate checked in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!firstCreate) {
            PositionAdManager.instance.destroyAll()
            TorreRixPaymentDataManager.FIRST_START = true
            TorreRixPaymentDataManager.DESTROY = true
        }
    }

    /**
     * Failures while hiding the navigation bar are printed and ignored, so they cannot stop
     * onCreate.
     */
    private fun hideVirtualButton() {
        try {
            BarUtils.setNavBarVisibility(this, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadFirstSplash() {
        val positionAdManager = PositionAdManager.instance
        // A null ecpm skips to the second splash and hides the first containers; a value shows the
        // first splash.
        positionAdManager.loadAd(firstAd.firstSplash, this, adContainer, object : AdEcpmListener {
            override fun onAdEcpm(ecpm: Int?) {
                // Cancels the 5-second timer so it and the listener cannot both advance the flow.
                splashJob?.cancel()
                if (ecpm == null) {
                    preLoadSecondSplash(true)
                } else {
                    showFirstSplash()
                }
            }
        })
        // Falls through to the second splash if the first one does not load in time
        splashJob = GlobalScope.launch {
            delay(5000L)
            preLoadSecondSplash(true)
        }
    }

    private fun showFirstSplash() {
        // Posting runs the show call on the UI thread once pending layout work is done.
        adContainer.post {
            val positionAdManager = PositionAdManager.instance
            positionAdManager.showHighPriceAd(this@TorreRixZeroPurchaseActivity, adContainer, highPriceAdContainer, firstAd.firstSplash, object : AdStateHolder() {
                // onReady moves on and hides the first containers; closed loads the second splash
                // without showing it, which leaves the 10-second timer to move on to content.
                override fun onReady() {
                    preLoadSecondSplash(true)
                }

                override fun closed(ecpm: Int?) {
                    preLoadSecondSplash(false)
                }
            })
        }
    }

    /**
     * With showAd false, the listener below ignores the load result, so only the timer reaches
     * showSecondSplash(null), which goes straight to content.
     */
    private fun preLoadSecondSplash(showAd: Boolean) {
        splashJob?.cancel()
        if (showAd) {
            adContainer.post {
                adContainer.removeAllViews()
                highPriceAdContainer.removeAllViews()
                adContainer.visibility = View.GONE
                highPriceAdContainer.visibility = View.GONE
            }
        }
        val positionAdManager = PositionAdManager.instance
        positionAdManager.loadAd(firstAd.secondSplash, this, adContainerAgain, object : AdEcpmListener {
            override fun onAdEcpm(ecpm: Int?) {
                splashJob?.cancel()
                if (showAd) {
                    showSecondSplash(ecpm)
                }
            }
        })
        // Replaces the previous timer; if no load result arrives within 10 seconds, content is
        // shown without a second splash.
        splashJob = GlobalScope.launch {
            delay(10000L)
            showSecondSplash(null)
        }
    }

    private fun showSecondSplash(ecpm: Int?) {
        // The flag is set inside the posted block, on the UI thread, together with the visibility
        // change.
        if (secondSplashShown) return
        adContainerAgain.post {
            secondSplashShown = true
            adContainerAgain.visibility = View.VISIBLE
            // A null ecpm comes from a failed load or from the timeout, and skips the ad.
            if (ecpm == null) {
                showContent()
            } else {
                val positionAdManager = PositionAdManager.instance
                positionAdManager.showHighPriceAd(this@TorreRixZeroPurchaseActivity, adContainerAgain, highPriceAdContainer, firstAd.secondSplash, object : AdStateHolder() {
                    override fun onReady() {
                        super.onReady()
                        showContent()
                    }
                })
            }
        }
    }

    private fun showContent() {
        // Keeps the ad-ready callback and the timeout path from building the content twice.
        if (contentShown) return
        adContainerAgain.post {
            contentShown = true
            adContainerAgain.removeAllViews()
            adContainerAgain.visibility = View.GONE
            highPriceAdContainer.removeAllViews()
            highPriceAdContainer.visibility = View.GONE
            // Hides the splash background and reveals the fragment area before the first dialog is
            // placed in it.
            bgLayout.visibility = View.GONE
            fragmentLayout.visibility = View.VISIBLE
            showNextDialog()
        }
        // Starts loading the exit ad as soon as content begins, so it may be ready by the time the
        // user leaves.
        preLoadExitSplash()
    }

    private fun showExitSplash() {
        if (!exitAdLoaded) {
            finish()
            return
        }
        fragmentLayout.visibility = View.GONE
        adContainer.visibility = View.VISIBLE
        val positionAdManager = PositionAdManager.instance
        positionAdManager.showHighPriceAd(this, adContainer, highPriceAdContainer, exitAd.exitSplash, object : AdStateHolder() {
            // onReady finishes the activity and closed only cancels the timer; if neither arrives,
            // the 3-second timer finishes the activity.
            override fun onReady() {
                splashJob?.cancel()
                this@TorreRixZeroPurchaseActivity.finish()
            }

            override fun closed(ecpm: Int?) {
                super.closed(ecpm)
                splashJob?.cancel()
            }
        })
        splashJob = GlobalScope.launch {
            delay(3000L)
            this@TorreRixZeroPurchaseActivity.finish()
        }
    }

    private fun preLoadExitSplash() {
        val positionAdManager = PositionAdManager.instance
        // Frees both splash positions before loading the exit splash into adContainer, the
        // container the first splash used.
        positionAdManager.release(firstAd.firstSplash)
        positionAdManager.release(firstAd.secondSplash)
        positionAdManager.loadAd(exitAd.exitSplash, this, adContainer, object : AdEcpmListener {
            override fun onAdEcpm(ecpm: Int?) {
                // Any non-null ecpm counts as loaded.
                exitAdLoaded = ecpm != null
            }
        })
    }

    private fun showNextDialog() {
        // Steps run from 1 to 3, after which the product lists are reset
        step++
        if (step > 3) {
            step = 1
            TorreRixZeroPurchaseData.currentList.clear()
            TorreRixZeroPurchaseData.reInitRandomList()
        }
        Log.d(StringCrypto.encrypt(""), "$step")
        Log.d(StringCrypto.encrypt(""), StringCrypto.encrypt("") + TorreRixZeroPurchaseData.randomList)
        Log.d(StringCrypto.encrypt(""), StringCrypto.encrypt("") + TorreRixZeroPurchaseData.currentList)
        when (step) {
            1 -> {
                StateReporter.instance.reportStatusSync(StringCrypto.encrypt(""))
                // Only round 1 opens with the first dialog, whose callback plays a full-screen
                // video plus an interaction ad before the zero-purchase dialog; rounds 2 and 3 go
                // straight to that dialog.
                showFragment(TorreRixZeroPurchaseFirstDialog {
                    viewModel.playAdThenOpen(this, BusinessAdData(TorreRixAdType.FULL_VIDEO.type, firstAd.videoAdOne, 0), firstAd.interactionAdOne) {
                        showZeroPurchaseDialog()
                    }
                })
            }

            else -> {
                if (step <= 3) {
                    showZeroPurchaseDialog()
                }
            }
        }
    }

    private fun showZeroPurchaseDialog() {
        when (step) {
            1 -> StateReporter.instance.reportStatusSync(StringCrypto.encrypt(""))
            2 -> StateReporter.instance.reportStatusSync(StringCrypto.encrypt(""))
            3 -> StateReporter.instance.reportStatusSync(StringCrypto.encrypt(""))
        }
        // showSpellOutDialog reads product again, so this assignment must come first; otherwise
        // the lateinit field throws.
        product = TorreRixZeroPurchaseData.randomProduct
        // The same dialog class is shown with 0 here and 1 in showSpellOutDialog, and both pages
        // receive the same product.
        showFragment(TorreRixZeroPurchaseSecondDialog(product, 0, step) {
            viewModel.playAdThenOpen(this, BusinessAdData(TorreRixAdType.FULL_VIDEO.type, firstAd.videoAdOne, 0), firstAd.interactionAdOne) {
                showSpellOutDialog()
            }
        })
    }

    private fun showSpellOutDialog() {
        when (step) {
            1 -> StateReporter.instance.reportStatusSync(StringCrypto.encrypt(""))
            2 -> StateReporter.instance.reportStatusSync(StringCrypto.encrypt(""))
            3 -> StateReporter.instance.reportStatusSync(StringCrypto.encrypt(""))
        }
        showFragment(TorreRixZeroPurchaseSecondDialog(product, 1, step) {
            viewModel.playAdThenOpen(this, BusinessAdData(TorreRixAdType.FULL_VIDEO.type, firstAd.videoAdOne, 0), firstAd.interactionAdOne) {
                showSpellOutSuccessDialog()
            }
        })
    }

    private fun showSpellOutSuccessDialog() {
        when (step) {
            1 -> StateReporter.instance.reportStatusSync(StringCrypto.encrypt(""))
            2 -> StateReporter.instance.reportStatusSync(StringCrypto.encrypt(""))
            3 -> StateReporter.instance.reportStatusSync(StringCrypto.encrypt(""))
        }
        // The first lambda plays another video ad and then starts the next round; the second
        // reports a state and leaves through the exit splash.
        showFragment(TorreRixZeroPurchaseThirdDialog({
            viewModel.playAdThenOpen(this, BusinessAdData(TorreRixAdType.FULL_VIDEO.type, firstAd.videoAdOne, 0), firstAd.interactionAdOne) {
                showNextDialog()
            }
        }) {
            StateReporter.instance.reportStatusSync(StringCrypto.encrypt(""))
            showExitSplash()
        })
    }

    /**
     * commitNowAllowingStateLoss runs the transaction at once and tolerates already-saved state;
     * any other exception triggers one retry with tryAgain false, so recursion stops after two
     * attempts.
     */
    private fun showFragment(fragment: Fragment, tryAgain: Boolean = true) {
        try {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.jl_payment_enter_anim, R.anim.jl_payment_exit_anim)
            // replace removes the previous dialog fragment in fl_fragment, so only one dialog is
            // attached at a time.
            transaction.replace(R.id.fl_fragment, fragment)
            transaction.show(fragment)
            transaction.commitNowAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
            if (tryAgain) {
                showFragment(fragment, false)
            }
        }
    }

}
