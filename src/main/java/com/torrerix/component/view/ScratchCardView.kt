/*
 * Shows a bottom bitmap under an opaque mask bitmap that touch strokes erase, revealing the bottom
 * image wherever the finger passes. The mask is rebuilt by initMaskLayer, from the top image or a
 * gray fill, each time the view gets a size or a new image arrives. Each move stroke is drawn onto
 * the mask, and the share of fully transparent mask pixels is recomputed and reported to
 * onScratchListener. Once that share reaches clearThreshold, the whole mask is wiped and the card
 * counts as fully scratched.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.Glide

class ScratchCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** 下层图（比如中奖内容） */
    private var bottomBitmap: Bitmap? = null

    /** 上层图（刮奖涂层） */
    private var topBitmap: Bitmap? = null

    /** 中间的透明遮罩层，用来做擦除 */
    private lateinit var maskBitmap: Bitmap

    /**
     * Backed by maskBitmap and assigned only in initMaskLayer; every erase stroke and top-layer
     * redraw goes through it.
     */
    private lateinit var scratchCanvas: Canvas

    /**
     * The CLEAR transfer mode sets the pixels under each stroke to zero alpha and colour, and
     * round caps and joins keep the strokes free of gaps.
     */
    private val scratchPaint = Paint().apply {
        alpha = 0
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 60f
    }

    private val scratchPath = Path()

    /**
     * Checked against scratchedRatio after every move; at 0 the first move clears the card.
     */
    private var clearThreshold = 0.7f // 默认 70%

    /**
     * Guards onDraw and the ratio scan, since the lateinit mask only exists once the view has a
     * positive size.
     */
    private var initialized = false

    private var scratchedRatio = 0f

    var onScratchListener: ((Float) -> Unit)? = null

    /** 设置刮除比例阈值 */
    fun setClearThreshold(value: Float) {
        clearThreshold = value.coerceIn(0f, 1f)
    }

    /** 设置底部图片（内容） */
    fun setBottomImage(bitmap: Bitmap) {
        bottomBitmap = bitmap
        // Before layout the width is 0, so building the mask is left to onSizeChanged.
        if (width > 0 && height > 0) initMaskLayer()
    }

    /**
     * 设置顶层刮奖封面图
     * @param url 网络地址
     * @param placeholder 如果加载失败时显示的占位图资源
     */
    fun setTopImage(url: String, placeholder: Int? = null) {
        // Any scratching done so far is lost, because initMaskLayer allocates a fresh mask.
        loadImage(url, placeholder, callback = { bitmap ->
            topBitmap = bitmap
            if (width > 0 && height > 0) {
                initMaskLayer()
            }
        })
    }

    /** 设置刮擦线宽度 */
    fun setScratchWidth(width: Float) {
        scratchPaint.strokeWidth = width
    }

    /** 清空刮奖，重新开始 */
    fun clearScratch() {
        // Only the path and the ratio are reset, and the listener is not notified; drawTopLayer
        // repaints the covering over the existing mask.
        scratchPath.reset()
        scratchedRatio = 0f
        drawTopLayer()
        invalidate()
    }

    private fun loadImage(
        url: String, placeholder: Int? = null, callback: (Bitmap) -> Unit
    ) {
        try {
            val options = RequestOptions().format(DecodeFormat.DEFAULT).skipMemoryCache(false)
            placeholder?.let {
                options.placeholder(it)
            }
            Glide.with(context).asBitmap().load(url)
                .apply(options).into(object :
                    CustomTarget<Bitmap>() {

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        callback(resource)
                        invalidate()
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // On failure the placeholder resource becomes the top image; without one
                        // the gray fill stays.
                        placeholder?.let { callback(BitmapFactory.decodeResource(resources, it)) }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // 不处理
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
            placeholder?.let { callback(BitmapFactory.decodeResource(resources, it)) }
        }
    }

    /** 画顶层图，如果没有就画一个灰色块 */
    private fun drawTopLayer() {
        scratchCanvas.apply {
            // Clearing first stops old mask pixels from showing through transparent areas of the
            // top image.
            drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            val top = topBitmap
            if (top != null) {
                // Stretched to the view bounds, so the aspect ratio is not kept.
                val dst = Rect(0, 0, this@ScratchCardView.width, this@ScratchCardView.height)
                drawBitmap(top, null, dst, null)
            } else {
                drawColor(Color.GRAY)
            }
        }
    }

    private fun initMaskLayer() {
        // Costs width × height × 4 bytes, for example 1000×500 needs 2,000,000 bytes.
        maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        scratchCanvas = Canvas(maskBitmap)
        drawTopLayer()
        initialized = true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) {
            initMaskLayer()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The bottom image is drawn first so that erased mask pixels expose it.
        bottomBitmap?.let {
            val dst = Rect(0, 0, width, height)
            canvas.drawBitmap(it, null, dst, null)
        }
        if (initialized) {
            canvas.drawBitmap(maskBitmap, 0f, 0f, null)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Each new touch starts a fresh path, since earlier strokes are already baked into
                // the mask.
                scratchPath.reset()
                scratchPath.moveTo(event.x, event.y)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                scratchPath.lineTo(event.x, event.y)
                // The whole path is redrawn on each move; re-clearing pixels that are already
                // clear changes nothing.
                scratchCanvas.drawPath(scratchPath, scratchPaint)
                updateScratchedRatio()
                invalidate()

                // With the threshold at 0.7 and 700 of 1000 pixels transparent, the ratio is 0.7
                // and the card completes.
                if (scratchedRatio >= clearThreshold) {
                    completeScratch()
                }
                return true
            }

            MotionEvent.ACTION_UP -> {
                updateScratchedRatio()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun updateScratchedRatio() {
        if (!initialized) return
        // Scans every pixel on every move; a 1080×600 view reads 648,000 ints per event.
        val pixels = IntArray(width * height)
        maskBitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        // Pixels that are transparent in the top image count as scratched from the start.
        val transparentCount = pixels.count { Color.alpha(it) == 0 }
        scratchedRatio = transparentCount.toFloat() / (width * height)
        onScratchListener?.invoke(scratchedRatio)
    }

    private fun completeScratch() {
        // The ratio stays at or above the threshold, so later moves call this again.
        scratchCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        scratchedRatio = 1f
        onScratchListener?.invoke(scratchedRatio)
        invalidate()
    }


}
