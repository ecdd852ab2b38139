/*
 * Shows a Glide-loaded floating image with a caption that bobs while attached and, when tapped,
 * runs a reward flow chosen by the caption's current text. The cached url and text are reapplied
 * in onAttachedToWindow, which also restarts the animator, while onDetachedFromWindow calls
 * resetAnimation. Callers set content with setText and setUrl, attach a StepViewData with
 * withData, and register the reward callback through setFloatingViewClickListener.
 */
package com.torrerix.page_step.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkStepViewFloatingBinding
import com.torrerix.page_step.dialog.CrashRedPacketDialog
import com.torrerix.page_step.dialog.LimitTimeDialog
import com.torrerix.page_step.utils.VideoUtils
import com.relax.game.business.ad.BusinessAdLoader

import unnamed.DimensionUtils
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class FloatingImageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    private val binding = CommonSdkStepViewFloatingBinding.inflate(LayoutInflater.from(context))

    /**
     * Keyframes 0, +10dp, 0, -10dp, 0 make one full swing each way per cycle; dp is converted to
     * pixels once, at construction.
     */
    private val animator =
        ObjectAnimator.ofFloat(
            binding.root,
            StringCrypto.encrypt(""),
            0f,
            DimensionUtils.dpToPx(context, 10).toFloat(),
            0f,
            -DimensionUtils.dpToPx(context, 10).toFloat(),
            0f
        )

    private var url = StringCrypto.encrypt("")

    private var text = StringCrypto.encrypt("")

    /**
     * Stays an empty StepViewData until withData replaces it; the tap handler reads whichever
     * instance is set at click time.
     */
    private var data = StepViewData()

    init {

        addView(binding.root)

    }

    fun resetAnimation() {
        animator.removeAllListeners()
        binding.floatingIv.translationY = 0f
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Glide.with(context.applicationContext)
            .load(url)
            .into(binding.floatingIv)
        binding.floatingTv.text = text
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        resetAnimation()
    }

    fun setFloatingViewClickListener(rewardCallBack: () -> Unit) {

        // The branch comes from comparing the caption shown at tap time with three fixed strings;
        // a caption matching none of them makes the tap do nothing.
        binding.floatingIv.setOnClickListener {
            if (binding.floatingTv.text == StringCrypto.encrypt("")) {
                // The video plays only after the dialog's callback fires; the cast requires the
                // view's context to be an Activity, and rewardCallBack is invoked from both
                // onAdComplete and onAdClose.
                CrashRedPacketDialog(context, data) {
                    VideoUtils.playVideo(
                        context as Activity,
                        object : BusinessAdLoader.AdCallback {
                            override fun onAdComplete() {
                                rewardCallBack.invoke()
                            }

                            override fun onAdClose(
                                ecpm: Int?,
                                sameResource: Boolean?,
                                adType: Int?,
                                adPlaform: String?
                            ) {
                                rewardCallBack.invoke()
                            }

                            override fun onAdClick(ecpm: Int?) {

                            }

                        })
                }.show()
            } else if (binding.floatingTv.text == StringCrypto.encrypt("")) {
                // This branch plays the video directly, with no dialog first.
                VideoUtils.playVideo(context as Activity,
                    object : BusinessAdLoader.AdCallback {
                        override fun onAdComplete() {
                            rewardCallBack.invoke()
                        }

                        override fun onAdClose(
                            ecpm: Int?,
                            sameResource: Boolean?,
                            adType: Int?,
                            adPlaform: String?
                        ) {
                            rewardCallBack.invoke()
                        }

                        override fun onAdClick(ecpm: Int?) {

                        }

                    })
            } else if (binding.floatingTv.text == StringCrypto.encrypt("")) {
                // Same flow as the first branch, gated by LimitTimeDialog instead.
                LimitTimeDialog(context, data) {
                    VideoUtils.playVideo(
                        context as Activity,
                        object : BusinessAdLoader.AdCallback {
                            override fun onAdComplete() {
                                rewardCallBack.invoke()
                            }

                            override fun onAdClose(
                                ecpm: Int?,
                                sameResource: Boolean?,
                                adType: Int?,
                                adPlaform: String?
                            ) {
                                rewardCallBack.invoke()
                            }

                            override fun onAdClick(ecpm: Int?) {

                            }

                        })
                }.show()
            }
        }
    }

    /**
     * Updates the cached text restored on reattach and the visible caption, which also decides the
     * tap branch.
     */
    fun setText(mText: String) {
        text = mText
        binding.floatingTv.text = text
    }

    /**
     * Loads at once through the application context, so the request is not tied to an Activity;
     * the url is kept for reloading on attach.
     */
    fun setUrl(mUrl: String) {
        url = mUrl
        Glide.with(context.applicationContext)
            .load(url)
            .into(binding.floatingIv)
    }

    fun withData(data: StepViewData): FloatingImageView {
        this.data = data
        return this
    }

    /**
     * Each cycle lasts 3000 ms at a constant rate and restarts without end.
     */
    fun startAnimation() {
        animator.interpolator = LinearInterpolator()
        animator.duration = 3000
        animator.repeatMode = ValueAnimator.RESTART
        animator.repeatCount = ValueAnimator.INFINITE
        animator.start()
    }
}
