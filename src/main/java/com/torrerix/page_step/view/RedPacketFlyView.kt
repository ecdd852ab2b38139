/*
 * Plays a red-packet effect: bitmaps burst out from a point, then each one flies along a curved
 * path to a target point. startBurst fills the particle list and runs one animator that spreads
 * them from the center while they grow, spin and fade in. startFlight runs only after a burst and
 * gives each particle its own staggered animator that follows a quadratic curve toward the point
 * given to setTarget. onDraw paints each visible particle from its shared position, scale,
 * rotation and alpha. release cancels the animators and recycles the bitmap, and the view draws
 * nothing after that.
 */
package com.torrerix.page_step.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import com.torrerix.page_step.R

import kotlin.random.Random

class RedPacketFlyView : View {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // 状态：0=空闲，1=爆炸中，2=飞行中
    private var state = 0
    /**
     * Set when a burst starts and cleared only when the last flight ends, so a second startBurst
     * is ignored for that whole time.
     */
    private var isBursting = false

    data class RedPacketParticle(
        var position: PointF = PointF(0f, 0f),
        var startPosition: PointF = PointF(0f, 0f),
        var dispersePosition: PointF? = null,
        var scale: Float = 1f,
        var alpha: Int = 255,
        var rotation: Float = 0f,
        var isFlying: Boolean = false,
        var flyProgress: Float = 0f,
    )

    private var burstAnimator: ValueAnimator? = null
    private val redPackets = mutableListOf<RedPacketParticle>()
    /**
     * Decoded once and shared by every particle; the field is a val, so once release recycles it
     * this view never draws again.
     */
    private val bitmap: Bitmap = BitmapFactory.decodeResource(resources, R.mipmap.redpacket)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    // 目标中心点（传入setTarget)
    private val targetPoint = PointF(0f, 0f)

    // 参数配置
    private val RED_PACKET_COUNT = 20
    private val BURST_DURATION = 800L
    private val FLY_DURATION = 1000L

    // 飞行动画列表
    private var flyAnimators = mutableListOf<ValueAnimator>()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (bitmap.isRecycled) return
        // Half sizes let drawBitmap at (-w, -h) center the image on the translated origin, so
        // scale and rotate pivot around the particle's position.
        val w = bitmap.width / 2f
        val h = bitmap.height / 2f

        for (p in redPackets) {
            // Skips particles that are fully transparent, such as at burst progress 0 or after
            // their flight has ended.
            if (p.alpha <= 0) continue
            canvas.save()
            canvas.translate(p.position.x, p.position.y)
            canvas.scale(p.scale, p.scale)
            canvas.rotate(p.rotation)
            paint.alpha = p.alpha
            canvas.drawBitmap(bitmap, -w, -h, paint)
            canvas.restore()
        }
    }

    /** 开始爆
     * @param centerX  爆点位置
     * @param centerY 爆炸位置
     * @param callback 爆炸完成后执行
     */
    fun startBurst(centerX: Float, centerY: Float, dispersionRadius: Float, callback: () -> Unit) {
        if (isBursting) return
        isBursting = true
        state = 1

        // 1. 初始化所有红包（起点为（centerX,centerY））
        redPackets.clear()
        for (i in 0 until RED_PACKET_COUNT) {
            val rp = RedPacketParticle(
                position = PointF(centerX, centerY),
                startPosition = PointF(centerX, centerY)
            )
            rp.scale = 0f
            // 初始飞散位置
            val dx = Random.nextFloat() * 100f * 2 + centerX - 100f
            val dy = Random.nextFloat() * 100f * 2 + centerY - 100f
            rp.dispersePosition = PointF(dx, dy)
            redPackets.add(rp)
        }
        // 2. 爆炸动画
        burstAnimator?.cancel()
        // Android also calls onAnimationEnd when an animator is cancelled, so release during a
        // burst still invokes the callback.
        burstAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = BURST_DURATION
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { anim ->
                val progress = anim.animatedValue as Float
                // 插值动画
                interpolatePackets(progress)
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    callback.invoke()
                }
            })
            start()
        }
    }

    /**
     * Linear blend from start toward the scatter point; at progress 0.5 a particle sits halfway,
     * with scale 0.6, rotation 180 and alpha 127.
     */
    private fun interpolatePackets(progress: Float) {
        for (rp in redPackets) {
            val disperse = rp.dispersePosition ?: continue
            rp.position.x = rp.startPosition.x + (disperse.x - rp.startPosition.x) * progress
            rp.position.y = rp.startPosition.y + (disperse.y - rp.startPosition.y) * progress
            rp.scale = 1.2f * progress
            rp.rotation = 360f * progress
            rp.alpha = (255 * progress).toInt()
        }
    }

    /**
     * 执行流飞行动画，飞向目标
     * @param callback 飞行完成后执行
     */
    fun startFlight(callback: () -> Unit) {
        // Flight needs a finished or running burst (state 1); setting state 2 makes further calls
        // do nothing until the last flight ends and state goes back to 0.
        if (state != 1) return
        state = 2

        // 取消上一轮飞行动画
        flyAnimators.forEach { it.cancel() }
        flyAnimators.clear()

        // 飞行动画
        for (idx in 0 until redPackets.size) {
            val rp = redPackets[idx]

            rp.isFlying = true
            val anim = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = FLY_DURATION
                interpolator = AccelerateDecelerateInterpolator()
                // Starts are staggered by 80 ms per index, and all durations are equal, so index
                // 19 starts at 1520 ms and ends last at 2520 ms. That is why completion is tied to
                // the last index.
                startDelay = idx * 80L
                addUpdateListener {
                    rp.flyProgress = it.animatedValue as Float
                    moveAlongArc(rp)
                    invalidate()
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        rp.isFlying = false
                        rp.alpha = 0
                        // redPackets.size is read when the animator ends, not when it starts.
                        if (idx == redPackets.size - 1) {
                            state = 0
                            isBursting = false
                            callback.invoke()
                        }
                    }
                })
            }
            flyAnimators.add(anim)
            anim.start()
        }
    }

    /**
     * Builds a new path on every frame from the current targetPoint. The control point is 30% of
     * the way toward the target horizontally and 300 px above the start, so the curve bows upward
     * on screen.
     */
    private fun moveAlongArc(rp: RedPacketParticle) {
        val t = rp.flyProgress
        val from = rp.dispersePosition ?: return
        val path = Path()
        path.moveTo(from.x, from.y)
        // control point for arc effect
        val controlX = from.x + (targetPoint.x - from.x) * 0.3f
        val controlY = from.y - 300f
        path.quadTo(controlX, controlY, targetPoint.x, targetPoint.y)
        val pathMeasure = PathMeasure(path, false)
        val pos = FloatArray(2)
        // Distance is a fraction of the curve's length, so t, which is already eased, maps to an
        // arc position.
        val distance = pathMeasure.length * t
        pathMeasure.getPosTan(distance, pos, null)
        rp.position.x = pos[0]
        rp.position.y = pos[1]
        // Scale shrinks from 1.2 to 0.7, and alpha falls from 255 to 51 at t = 1; the end listener
        // then sets alpha to 0.
        rp.scale = 1.2f - 0.5f * t
        rp.alpha = (255 * (1 - t * 0.8f)).toInt()
        // Adds 10 degrees per update, so how fast it spins depends on the frame rate.
        rp.rotation += 10f
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    /**
     * 释放资源
     */
    fun release() {
        burstAnimator?.cancel()
        // 释放动画
        flyAnimators.forEach { it.cancel() }
        if (!bitmap.isRecycled) {
            bitmap.recycle()
        }
    }

    /** 设置目标点
     *
     * @param x 目标X坐标
     * @param y 目标Y坐标
     */
    fun setTarget(x: Float, y: Float) {
        // The flight path reads this point on every frame, so a change during flight bends the
        // rest of every path.
        targetPoint.set(x, y)
        invalidate()
    }

}
