/*
 * Runs a fixed ad sequence before and after showing a red packet fragment. After a one-second
 * delay a high-price ad loads, then the first splash ad. Its result leads to the second splash,
 * the opening animation and finally the fragment. Showing the fragment preloads the exit splash,
 * which the fragment's exit callback displays before the activity finishes. Container visibility
 * doubles as a run-once flag: hidden containers stop later steps from repeating, and the three
 * placement keys tie each load to its show call.
 */
package com.ju.lang.web.page

import android.animation.Animator
import android.os.Bundle
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.BarUtils
import com.ju.lang.red.packet.R
import com.ju.lang.web.page.data.TorreRixPacketDataManager
import com.ju.lang.web.page.fragment.TorreRixPacketFragment
import com.relax.game.business.ad.BusinessHighAdLoader
import com.relax.game.business.config.CommonConfig

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.AdEcpmListener
import unnamed.AdStateHolder
import unnamed.EventReporter5
import unnamed.PositionAdManager
import unnamed.StringCrypto
import unnamed.WindowHelper

class TorreRixPacketActivity : AppCompatActivity(R.layout.jl_activity_packet) {

    /**
     * Created at most once by showRedPacket; a non-null value blocks a second fragment from being
     * added.
     */
    private var fragment: TorreRixPacketFragment? = null

    private lateinit var aniOpenBtn: LottieAnimationView
    private lateinit var aniOpen: LottieAnimationView
    private lateinit var flAdContainer: FrameLayout
    private lateinit var flAdContainerAgain: FrameLayout
    private lateinit var flHighPriceAdContainer: FrameLayout


    private lateinit var ivBg: AppCompatImageView


    /**
     * Set from the exit splash load callback; it stays false if the user exits before that
     * callback arrives, and then showExitSplash finishes at once.
     */
    private var exitSplashLoadSuccess = false

    private val firstSplashAd = StringCrypto.decode("")
    private val secondSplashAd = StringCrypto.decode("")
    private val exitSplashAd = StringCrypto.decode("")

    private fun hideVirtualButton() {
        try {
            BarUtils.setNavBarVisibility(this, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null discards any saved state, so fragments from an earlier instance are not
        // restored and the sequence always restarts from the first splash.
        super.onCreate(null)
        WindowHelper.setStatusBarTransparent(this)
        WindowHelper.setWindowFlags(window)
        hideVirtualButton()
        CommonConfig.advertShield = false
        ivBg = findViewById(R.id.iv_bg)
        flAdContainer = findViewById(R.id.fl_ad_container)
        flAdContainerAgain = findViewById(R.id.fl_ad_container_again)
        flHighPriceAdContainer = findViewById(R.id.fl_high_price_ad_container)
        aniOpenBtn = findViewById(R.id.ani_open_btn)
        aniOpen = findViewById(R.id.ani_open)

        // The button animation loops during the ad sequence and is cancelled in showOpenAni.
        aniOpenBtn.playAnimation()

        // Wait a second, then load the high-price ad before starting the splash chain
        GlobalScope.launch {
            delay(1000)
            BusinessHighAdLoader.loadHighAd { loadFirstSplash() }
        }

        EventReporter5.reportState(StringCrypto.decode(""))
    }

    override fun onDestroy() {
        super.onDestroy()
        PositionAdManager.instance.destroyAll()
        TorreRixPacketDataManager.getInstance().setRequestIndex(false)
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {

    }


    internal fun loadFirstSplash() {
        PositionAdManager.instance.loadAd(firstSplashAd, this, flAdContainer, object : AdEcpmListener {
            override fun onAdEcpm(ecpm: Int?) {
                // A null eCPM means the first splash has nothing to show, so the second splash is
                // loaded and shown directly.
                if (ecpm != null) {
                    showFirstSplash()
                } else {
                    preLoadSecondSplash(true)
                }
            }
        })
    }

    private fun preLoadExitSplash() {
        PositionAdManager.instance.apply {
            // The first and second placements are finished by now, so they are released before the
            // exit placement loads into the same container.
            release(firstSplashAd)
            release(secondSplashAd)
            loadAd(exitSplashAd, this@TorreRixPacketActivity, flAdContainer, object : AdEcpmListener {
                override fun onAdEcpm(ecpm: Int?) {
                    exitSplashLoadSuccess = ecpm != null
                }
            })
        }
    }


    private fun preLoadSecondSplash(showOnLoad: Boolean) {
        PositionAdManager.instance.loadAd(secondSplashAd, this@TorreRixPacketActivity, flAdContainerAgain, object : AdEcpmListener {
            override fun onAdEcpm(ecpm: Int?) {
                // When false, the load only warms the placement; the later call with true from the
                // first splash's onReady does the showing.
                if (showOnLoad) {
                    showSecondSplash(ecpm)
                }
            }

        })
    }

    private fun showExitSplash() {
        // With no loaded exit ad there is nothing to wait for, so the screen closes immediately.
        if (!exitSplashLoadSuccess) {
            finish()
            return
        }
        flAdContainer.isVisible = true
        PositionAdManager.instance.showHighPriceAd(this, flAdContainer, flHighPriceAdContainer, exitSplashAd, object : AdStateHolder() {

            // Finishing on onReady ties the activity's end to the exit ad reporting ready.
            override fun onReady() {
                finish()
            }

        })
    }


    private fun showFirstSplash() {
        // Posting defers the show to the main thread's queue, after the container has been laid
        // out.
        flAdContainer.post {
            PositionAdManager.instance.showHighPriceAd(this@TorreRixPacketActivity, flAdContainer, flHighPriceAdContainer, firstSplashAd, object : AdStateHolder() {

                override fun onReady() {
                    preLoadSecondSplash(true)
                }

                // Once the first ad reports its eCPM, the second placement starts loading without
                // showing so it is ready sooner.
                override fun onEcpm(ecpm: Int?) {
                    super.onEcpm(ecpm)
                    preLoadSecondSplash(false)
                }

            })
        }
    }

    private fun showOpenAni() {
        // The again container is hidden below, so this check lets the opening animation start only
        // once.
        if (flAdContainerAgain.isGone) return

        flAdContainerAgain.post {
            flAdContainerAgain.removeAllViews()
            flAdContainerAgain.isGone = true
            ivBg.isGone = true
            aniOpen.isVisible = true
            aniOpenBtn.cancelAnimation()
            aniOpenBtn.isGone = true
            aniOpen.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {

                }

                // The red packet appears only after the opening animation ends, not when it
                // starts.
                override fun onAnimationEnd(animation: Animator?) {
                    aniOpen.cancelAnimation()
                    aniOpen.isGone = true
                    showRedPacket()
                }

                override fun onAnimationCancel(animation: Animator?) {

                }

                override fun onAnimationRepeat(animation: Animator?) {

                }

            })
            aniOpen.playAnimation()
        }
    }

    private fun showRedPacket() {
        if (fragment != null) return

        fragment = TorreRixPacketFragment()
        // Leaving the red packet routes through the exit splash rather than finishing directly.
        fragment?.setExitCallback { showExitSplash() }

        val beginTransaction = supportFragmentManager.beginTransaction()
        // Committing now adds the fragment synchronously, and allowing state loss lets the commit
        // go through even after state is saved.
        beginTransaction.add(R.id.fl_content, fragment!!).commitNowAllowingStateLoss()

        // The exit ad loads while the user is on the red packet, so it can be ready by exit time.
        preLoadExitSplash()
    }

    private fun showSecondSplash(ecpm: Int?) {

        // showSecondSplash hides flAdContainer below, so a repeated load callback returns here.
        if (flAdContainer.isGone) {
            return
        }

        flAdContainerAgain.post {
            flAdContainer.removeAllViews()
            flHighPriceAdContainer.removeAllViews()
            flAdContainer.isGone = true
            flHighPriceAdContainer.isGone = true
            flAdContainerAgain.isVisible = true
            // A null eCPM skips the second ad and goes straight to the opening animation;
            // otherwise that animation waits for the ad's onReady.
            if (ecpm == null) {
                showOpenAni()
            } else {
                PositionAdManager.instance.showHighPriceAd(this@TorreRixPacketActivity, flAdContainerAgain, flHighPriceAdContainer, secondSplashAd, object : AdStateHolder() {

                    override fun onReady() {
                        super.onReady()
                        showOpenAni()
                    }
                })
            }
        }
    }

}
