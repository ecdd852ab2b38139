/*
 * Scrolls short avatar-and-message items from right to left across one or more stacked rows,
 * marquee style. setData fills infoList and starts scrolling, which seeds each row with showItem.
 * Each item's animator then chains the next item into the same row once it has moved far enough,
 * and recycles its view when the animation ends. Views are reused through recycledViews, and the
 * running animators are kept in a map. Lifecycle events pause, resume or reset that map.
 */
package com.ju.lang.page.payment.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ju.lang.page.payment.data.TorreRixPaymentSubtitleInfo
import com.ju.lang.payment.R
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.DimensionUtils
import unnamed.StringCrypto
import kotlin.math.abs

class TorreRixPaymentSubtitleView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr, defStyleRes), LifecycleEventObserver {
    /**
     * Index of the next infoList entry to show. Only startScrolling resets it to zero, so each
     * entry is shown at most once per setData.
     */
    private var currentIndex = 0
    private val infoList = ArrayList<TorreRixPaymentSubtitleInfo>()
    private val recycledViews = ArrayList<View>()
    /**
     * Holds one animator per on-screen item. An entry is added when its item starts and removed in
     * onAnimationEnd, so pause and resume only reach items that are still moving.
     */
    private val animators = HashMap<View, ObjectAnimator>()

    private var leftMargin = 30
    private var itemSpacing = 30
    /**
     * Number of rows that startScrolling seeds. Row i is laid out at topMargin (itemSpacing +
     * height) * i.
     */
    private var lines = 2
    /**
     * Pixels per millisecond, because the duration is distance divided by this value.
     */
    private var scrollSpeed = 0.4f
    private var screenWidth = 0

    init {
        screenWidth = context.resources.displayMetrics.widthPixels
        // Replaces the initial value of 30 with 10dp in pixels.
        itemSpacing = DimensionUtils.dpToPx(context, 10)
    }

    private fun resumeAnimators() {
        if (!animators.isEmpty()) {
            for (animator in animators) {
                animator.value.resume()
            }
        }
    }

    private fun pauseAnimators() {
        if (!animators.isEmpty()) {
            for (animator in animators) {
                animator.value.pause()
            }
        }
    }

    private fun showItem(index: Int) {
        val view: View
        if (!recycledViews.isEmpty()) {
            view = recycledViews.removeAt(0)
        } else {
            view = LayoutInflater.from(this@TorreRixPaymentSubtitleView.context).inflate(R.layout.jl_payment_subtitle, null)
        }
        // Stops the chain once every entry has been shown.
        if (currentIndex >= infoList.size) return

        // 设置头像和消息
        val avatarImageView = view.findViewById<QMUIRadiusImageView>(R.id.iv_avatar)
        val messageTextView = view.findViewById<AppCompatTextView>(R.id.tv_msg)
        avatarImageView.setImageResource(infoList[currentIndex].img)
        messageTextView.text = infoList[currentIndex].message
        // Zero specs are UNSPECIFIED, so the measured size is the item's natural content size,
        // which sizes the layout params and the travel distance.
        view.measure(0, 0)
        val viewHeight = view.measuredHeight
        val viewWidth = view.measuredWidth

        // 设置View的初始位置
        val params = LayoutParams(viewWidth, viewHeight)
        // 从右侧开始
        params.leftMargin = screenWidth
        // For example, with itemSpacing 30, a height of 60 and index 1, the top margin is 90.
        params.topMargin = (itemSpacing + viewHeight) * index
        view.layoutParams = params
        addView(view)

        // 创建ObjectAnimator并启动动画
        val animator = ObjectAnimator.ofFloat(
            view, StringCrypto.encrypt(""), 0f, - (screenWidth + viewWidth).toFloat()
        )
        animators[view] = animator
        // For example, with a width of 1080, a view width of 200 and a speed of 0.4, the duration
        // is 1280 / 0.4 = 3200 ms.
        animator.duration = abs((screenWidth + viewWidth).toFloat() / scrollSpeed).toLong()
        animator.interpolator = LinearInterpolator() // 线性插值器
        animator.start()
        animator.addUpdateListener ( object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(anim: ValueAnimator) {
                val value = anim.animatedValue as Float
                // Once the item has travelled its own width plus leftMargin (for example 200 + 30
                // = 230 px), the next entry starts in the same row, which leaves a gap of
                // leftMargin behind this one.
                if (abs(value) >= (viewWidth + leftMargin)) {
                    // Removing the listener first makes sure each item starts exactly one
                    // successor, even though updates keep arriving.
                    anim.removeAllUpdateListeners()
                    showItem(index)
                }
            }
        })
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                StringCrypto.encrypt("")
            }

            // Returns the view to the pool only after it has left the screen, so showItem can
            // reuse it.
            override fun onAnimationEnd(animation: Animator) {
                StringCrypto.encrypt("")
                recycledViews.add(view)
                animators.remove(view)
                this@TorreRixPaymentSubtitleView.removeView(view)
            }

            override fun onAnimationCancel(animation: Animator) {
                StringCrypto.encrypt("")
            }

            override fun onAnimationRepeat(animation: Animator) {
                StringCrypto.encrypt("")
            }
        })
        currentIndex++
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> resumeAnimators()
            Lifecycle.Event.ON_PAUSE -> pauseAnimators()
            // Cancels every item and clears the data, so a destroyed owner leaves no animators
            // running.
            Lifecycle.Event.ON_DESTROY -> reset()
            else -> {}
        }
    }

    fun setData(subtitleInfoList: List<TorreRixPaymentSubtitleInfo>) {
        this.infoList.clear()
        this.infoList.addAll(subtitleInfoList)
        startScrolling()
    }

    fun setLeftMargin(leftMargin: Int) {
        this.leftMargin = leftMargin
    }

    fun setLines(lines: Int) {
        this.lines = lines
    }

    fun setScreenWidth(width: Int) {
        screenWidth = width
    }

    fun setScrollSpeed(speed: Float) {
        scrollSpeed = speed
    }

    fun reset() {
        try {
            if (!animators.isEmpty()) {
                // Iterates over a copy because cancel also ends the animation, and onAnimationEnd
                // removes entries from animators.
                for (animator in animators.toMap()) {
                    animator.value.cancel()
                }
            }
            removeAllViews()
            recycledViews.clear()
            infoList.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startScrolling() {
        if (infoList.isEmpty()) return
        currentIndex = 0
        // Runs on the main thread and staggers the start of each row by 200 ms.
        GlobalScope.launch(Dispatchers.Main) {
            for (index in 0 until lines) {
                showItem(index)
                delay(200)
            }
        }
    }

}
