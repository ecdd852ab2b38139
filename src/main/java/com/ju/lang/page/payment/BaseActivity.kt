/*
 * Runs a chain of full-screen ad slots before handing the page to a subclass. onCreate binds the
 * layout and looks up five containers, then preViewInit reads the launch extras, builds adConfig
 * and starts loadFirstSplash once BusinessHighAdLoader is ready. Each stage loads through
 * PositionAdManager and stores a GlobalScope timer in adJob, so a slot that never reports still
 * moves on: first splash, then second splash, then showExitSplash, which reveals rootAdLayout and
 * calls onSplashComplete.
 */
package com.ju.lang.page.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.ju.lang.page.payment.data.TorreRixPaymentAd
import com.ju.lang.page.payment.data.TorreRixPaymentDataManager
import com.ju.lang.page.payment.view.TorreRixPaymentLoadingProgressView
import com.ju.lang.page.payment.viewmodel.TorreRixPaymentViewModel
import com.ju.lang.payment.R
import com.relax.game.business.ad.BusinessHighAdLoader
import com.relax.game.business.config.CommonConfig
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdEcpmListener
import unnamed.AdStateHolder
import unnamed.CallbackListener
import unnamed.PositionAdManager
import unnamed.StringCrypto
import unnamed.WindowHelper

/**
 * The subclass binding's layout must contain the five ids looked up in onCreate, because each
 * lookup is assigned to a non-null field.
 */
abstract class BaseActivity<T : ViewBinding> : Activity(), CallbackListener {

    lateinit var binding: T
    /**
     * Cleared only after preViewInit gets past its early finish; onDestroy cleans up only when it
     * was cleared.
     */
    private var firstLaunch = true
    private val viewModel: TorreRixPaymentViewModel = TorreRixPaymentViewModel(null)
    private lateinit var firstSplashLayout: FrameLayout
    private lateinit var secondSplashLayout: FrameLayout
    private lateinit var exitSplashLayout: FrameLayout
    private lateinit var backupLayout: FrameLayout
    private lateinit var rootAdLayout: FrameLayout

    private var secondSplashShown = false
    private var exitSplashShown = false
    private var exitAdLoaded = false
    private var loadingView: TorreRixPaymentLoadingProgressView? = null
    private lateinit var adConfig: TorreRixPaymentAd
    /**
     * Holds the current timeout coroutine; each stage cancels it before arming its own.
     */
    private var adJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()
        setContentView(binding.root)
        firstSplashLayout = findViewById(R.id.fl_ad_container)
        secondSplashLayout = findViewById(R.id.fl_ad_container_again)
        exitSplashLayout = findViewById(R.id.fl_bg)
        backupLayout = findViewById(R.id.fl_high_price_ad_container)
        rootAdLayout = findViewById(R.id.fl_fragment)
        // The container lookups must come first, because preViewInit starts ad loads that use
        // them.
        preViewInit()
    }

    private fun preViewInit() {
        // These extras default to 3 and 1 when absent and are kept in shared
        // TorreRixPaymentDataManager fields, not on this instance.
        TorreRixPaymentDataManager.COUNT_DOWN_TIME = intent.getIntExtra(StringCrypto.encrypt(""), 3)
        TorreRixPaymentDataManager.FROM_TYPE = intent.getIntExtra(StringCrypto.encrypt(""), 1)
        // Setup continues only when DESTROY is set; otherwise the activity finishes before
        // adConfig is assigned, leaving firstLaunch true.
        if (!TorreRixPaymentDataManager.DESTROY) {
            finish()
            TorreRixPaymentDataManager.DESTROY = false
            return
        }

        adConfig = createAdConfig()

        firstLaunch = false
        TorreRixPaymentDataManager.DESTROY = false
        TorreRixPaymentDataManager.SPRINT_START_TIME = 0L
        initPage()
        WindowHelper.setupWindow(window)
        hideNavBar()
            CommonConfig.advertShield = false
            BusinessHighAdLoader.runWhenReady {
                loadFirstSplash()
            }
            setupAds()

        // As written in this class, addSecondCallback ignores its block, so the first and third
        // registrations nested inside it do not run from here.
        addFourthCallback {
            addSecondCallback {
                addFirstCallback {
                    addThirdCallback {}
                }
            }
        }
    }

    /**
     * A reported ecpm shows the first slot, a null ecpm skips to the second slot, and with no
     * report within 5000 ms the timer advances as if it had been shown.
     */
    fun loadFirstSplash() {
        var firstAd = adConfig.firstSplash
        PositionAdManager.instance.loadAd(firstAd,
            this@BaseActivity,
            firstSplashLayout,
            object : AdEcpmListener {
                override fun onAdEcpm(ecpm: Int?) {
                    adJob?.cancel()
                    if (ecpm != null) {
                        showFirstSplash()
                    } else finishFirstSplash(true)
                }
            }
        )

        // Move on if the first splash does not report within the timeout
        adJob = GlobalScope.launch {
            delay(5000L)
            // Posting moves the handoff onto the main thread, since GlobalScope.launch without a
            // dispatcher runs on Dispatchers.Default.
            firstSplashLayout.post {
                finishFirstSplash(true)
            }
        }
    }

    /**
     * Frees both splash slots, then preloads the exit slot and only records in exitAdLoaded
     * whether an ecpm came back.
     */
    fun loadExitSplash() {
        PositionAdManager.instance.release(adConfig.firstSplash)
        PositionAdManager.instance.release(adConfig.secondSplash)
        var exitAd = adConfig.exitSplash
        PositionAdManager.instance.loadAd(exitAd,
            this@BaseActivity,
            firstSplashLayout,
            object : AdEcpmListener {
                override fun onAdEcpm(ecpm: Int?) {
                    exitAdLoaded = ecpm != null
                }
            }
        )
    }

    /**
     * onReady and onClosed both advance to the second slot, but only onReady clears the first
     * containers.
     */
    open fun showFirstSplash() {
        firstSplashLayout.post {
            loadingView?.pauseLoading()
            PositionAdManager.instance.showHighPriceAd(
                this@BaseActivity,
                firstSplashLayout,
                backupLayout,
                adConfig.firstSplash,
                object : AdStateHolder() {
                    override fun onReady() {
                        finishFirstSplash(true)
                    }

                    override fun onClosed(ecpm: Int?) {
                        finishFirstSplash(false)
                    }
                }
            )
        }
    }

    /**
     * With shown true, the first containers are cleared and hidden and the loading view resumes.
     * The second slot loads either way, but its ecpm callback shows it only when shown is true, so
     * after false only the 10000 ms timer reaches showSecondSplash, with null.
     */
    fun finishFirstSplash(shown: Boolean) {
        adJob?.cancel()
        if (shown) {
            loadingView?.post {
                loadingView?.resume()
            }
            firstSplashLayout.removeAllViews()
            backupLayout.removeAllViews()
            firstSplashLayout.visibility = View.GONE
            backupLayout.visibility = View.GONE
        }

        PositionAdManager.instance.loadAd(
            adConfig.secondSplash,
            this@BaseActivity,
            secondSplashLayout,
            object : AdEcpmListener {
                override fun onAdEcpm(ecpm: Int?) {
                    adJob?.cancel()
                    if (shown)
                        showSecondSplash(ecpm)
                }
            }
        )

        // Unlike the first timer, this one calls showSecondSplash from the background thread; that
        // method posts its own UI work.
        adJob = GlobalScope.launch {
            delay(10000L)
            showSecondSplash(null)
        }
    }

    /**
     * A null ecpm, from the timer or a failed load, skips the second slot and goes straight to the
     * exit stage; otherwise the slot's onReady leads there.
     */
    fun showSecondSplash(ecpm: Int?) {
        if (secondSplashShown) {
            return
        }
        secondSplashLayout.post {
            loadingView?.stopLoading()
            secondSplashShown = true
            secondSplashLayout.visibility = View.VISIBLE
            if (ecpm == null) {
                showExitSplash()
            } else PositionAdManager.instance.showHighPriceAd(
                this@BaseActivity,
                secondSplashLayout,
                backupLayout,
                adConfig.secondSplash,
                object : AdStateHolder() {
                    override fun onReady() {
                        super.onReady()
                        showExitSplash()
                    }
                },
            )
        }
    }

    fun showExitSplash() {
        if (exitSplashShown) {
            return
        }
        secondSplashLayout.post {
            exitSplashShown = true
            secondSplashLayout.removeAllViews()
            secondSplashLayout.visibility = View.GONE

            backupLayout.removeAllViews()
            backupLayout.visibility = View.GONE

            exitSplashLayout.visibility = View.GONE

            rootAdLayout.visibility = View.VISIBLE

            onSplashComplete()
        }
        // Called outside the post, so the exit preload starts before the views change.
        loadExitSplash()
    }


    /**
     * Only an activity that got past the early finish destroys all PositionAdManager slots and
     * sets DESTROY, which lets the next launch pass the check in preViewInit.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!firstLaunch) {
            PositionAdManager.instance.destroyAll()
            TorreRixPaymentDataManager.FIRST_START = true
            TorreRixPaymentDataManager.DESTROY = true
        }
    }

    /**
     * Failures are printed and ignored so they do not stop startup.
     */
    fun hideNavBar() {
        try {
            BarUtils.setNavBarVisibility(this, false)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    abstract fun initPage()

    abstract fun createBinding(): T

    @SensorsDataInstrumented
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    abstract fun setupAds()

    abstract fun createAdConfig(): TorreRixPaymentAd

    abstract fun onSplashComplete()

    override fun addSecondCallback(callback: () -> Unit) {
    }
}
