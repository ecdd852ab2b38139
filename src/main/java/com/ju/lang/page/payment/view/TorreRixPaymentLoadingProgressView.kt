/*
 * Draws a rounded horizontal bar whose filled part follows an animated value, not real work.
 * startLoading builds a three-stage animator set: 0 to 50 in one second, 50 to 90 in one second,
 * then 90 to 100 over ten seconds. Each update stores the value and invalidates. onDraw paints the
 * background pill, then a gradient bar sized to progress/100 of the width. Pause and resume act
 * only on the current set, and stopLoading cancels it and drops it.
 */
package com.ju.lang.page.payment.view

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import unnamed.StringCrypto

/**
 * 充值界面的虚假loading
 */
class TorreRixPaymentLoadingProgressView : View, ValueAnimator.AnimatorUpdateListener {

    private val backgroundPaint: Paint = Paint()

    /**
     * Created lazily because the gradient's end points need the width and height, which are only
     * known after layout.
     */
    private lateinit var progressPaint: Paint

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Runs for both constructors, so the background paint is ready before any draw.
     */
    init {
        initBackgroundPaint()
    }

    private fun initBackgroundPaint() {
        backgroundPaint.run {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.FILL
            color = Color.parseColor(StringCrypto.decrypt(""))
        }
    }

    private var progress = 0

    private val maxProgress = 100

    /**
     * Null until startLoading and again after stopLoading; pause and resume check for this.
     */
    private var loadingAnimatorSet: AnimatorSet? = null

    @SuppressLint("ObjectAnimatorBinding")
    private fun getLoadingAnimatorSet(): AnimatorSet {
        return AnimatorSet().apply {
            val animator1 = ValueAnimator.ofInt(0, 50).apply {
                duration = 1000
                addUpdateListener(this@TorreRixPaymentLoadingProgressView)
            }
            val animator2 = ValueAnimator.ofInt(50, 90).apply {
                duration = 1000
                addUpdateListener(this@TorreRixPaymentLoadingProgressView)
            }
            val animator3 = ValueAnimator.ofInt(90, 100).apply {
                duration = 10000
                addUpdateListener(this@TorreRixPaymentLoadingProgressView)
            }

            // The interpolator on the set is passed to each child animator, so every stage moves
            // evenly in time.
            interpolator = LinearInterpolator()
            playSequentially(animator1, animator2, animator3)
        }
    }

    private fun initProgressPaint() {
        // Built only once, so the gradient keeps the width and height from the first draw that
        // needed it.
        if (this::progressPaint.isInitialized) {
            return
        }
        progressPaint = Paint().apply {
            shader = LinearGradient(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                Color.parseColor(StringCrypto.decrypt("")),
                Color.parseColor(StringCrypto.decrypt("")),
                Shader.TileMode.CLAMP
            )
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    fun resume() {
        val animator = loadingAnimatorSet
        // Only a paused set is resumed; calling this without an earlier pause does nothing.
        if (null != animator && animator.isPaused) {
            loadingAnimatorSet?.resume()
        }
    }

    override fun onAnimationUpdate(animation: ValueAnimator?) {
        // Every stage is an Int animator, so the cast holds. Each stage starts where the last one
        // ended, so the bar never jumps back.
        progress = animation?.animatedValue as Int
        invalidate()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // A radius of half the height turns both ends into semicircles.
        val radius = (height / 2f)

        val backgroundRect = RectF(
            0f,
            0f,
            width.toFloat(),
            height.toFloat()
        )

        canvas?.drawRoundRect(backgroundRect, radius, radius, backgroundPaint)

        // At zero, no bar is drawn and the gradient paint is not yet created.
        if (progress > 0) {

            initProgressPaint()

            // Example: a progress of 50 on a 300px-wide view gives a ratio of 0.5 and a bar 150px
            // wide.
            val ratio = progress.toFloat() / maxProgress

            val progressRect = RectF(
                0f,
                0f,
                ratio * width,
                height.toFloat()
            )

            canvas?.drawRoundRect(progressRect, radius, radius, progressPaint)
        }
    }

    fun startLoading() {
        // Each call builds a new set that starts from 0 and stores it in place of any earlier one.
        loadingAnimatorSet = getLoadingAnimatorSet()
        loadingAnimatorSet?.start()
    }

    fun pauseLoading() {
        val animator = loadingAnimatorSet
        // Only a running set is paused, so a finished or cancelled set is left as it is.
        if (null != animator && animator.isRunning) {
            loadingAnimatorSet?.pause()
        }
    }

    fun stopLoading() {
        // Cancelling stops updates but does not reset progress, so the bar stays drawn at its last
        // level.
        loadingAnimatorSet?.cancel()
        loadingAnimatorSet = null
    }
}
