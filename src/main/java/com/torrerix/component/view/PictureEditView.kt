/*
 * Keeps the crop frame as a rectangle in view coordinates, built lazily from where the picture is
 * drawn and rebuilt after a new picture or a size change. A touch-down picks a mode (a corner,
 * moving or nothing), and each move applies the pointer's step to the frame. onDraw shades
 * everything outside the frame, and clipBitmap maps the frame back through the image matrix into
 * bitmap pixels.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Shows a picture with a crop frame over it. The frame starts round the whole picture; dragging inside
 * moves it, dragging a corner resizes it, always within the picture. [clipBitmap] is the part of the
 * picture inside the frame.
 */
open class PictureEditView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private var picture: Bitmap? = null
    private val crop = RectF()
    /**
     * False means crop must be reset to the picture's bounds on its next use.
     */
    private var cropSet = false
    private var mode = NONE
    private var lastX = 0f
    private var lastY = 0f
    private val density = resources.displayMetrics.density
    private val shadePaint = Paint().apply { color = Color.argb(120, 0, 0, 0) }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
    }

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    fun setPicture(bitmap: Bitmap) {
        picture = bitmap
        setImageBitmap(bitmap)
        cropSet = false
        invalidate()
    }

    /** The part of the picture inside the crop frame; there must be a picture. */
    val clipBitmap: Bitmap
        get() {
            val source = checkNotNull(picture)
            val area = RectF(cropArea())
            // The image matrix works in content coordinates, so the padding comes off before
            // inverting it; the inverse gives drawable coordinates.
            area.offset(-paddingLeft.toFloat(), -paddingTop.toFloat())
            val toPicture = Matrix()
            imageMatrix.invert(toPicture)
            toPicture.mapRect(area)
            val shown = drawable
            // The drawable's intrinsic size can differ from the bitmap's pixel size. A second
            // scale, which replaces the matrix, takes the rect into bitmap pixels.
            if (shown != null && shown.intrinsicWidth > 0 && shown.intrinsicHeight > 0) {
                toPicture.setScale(
                    source.width / shown.intrinsicWidth.toFloat(),
                    source.height / shown.intrinsicHeight.toFloat()
                )
                toPicture.mapRect(area)
            }
            // Clamping keeps at least one pixel each way inside the bitmap. For example, take a
            // 1000 x 500 bitmap of equal intrinsic size, shown at scale 0.5 in a 500 x 500 view,
            // where it sits at y 125..375. A frame of 0..250 by 125..375 maps to 0..500 by 0..500,
            // the left half.
            val left = area.left.roundToInt().coerceIn(0, source.width - 1)
            val top = area.top.roundToInt().coerceIn(0, source.height - 1)
            val right = area.right.roundToInt().coerceIn(left + 1, source.width)
            val bottom = area.bottom.roundToInt().coerceIn(top + 1, source.height)
            return Bitmap.createBitmap(source, left, top, right - left, bottom - top)
        }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The picture's place on screen changes with the view's size, so the frame is rebuilt
        // round it.
        cropSet = false
    }

    private fun pictureBounds(): RectF {
        val shown = drawable ?: return RectF()
        // The picture's intrinsic rect is mapped through the image matrix and then shifted by the
        // padding.
        val bounds = RectF(0f, 0f, shown.intrinsicWidth.toFloat(), shown.intrinsicHeight.toFloat())
        imageMatrix.mapRect(bounds)
        bounds.offset(paddingLeft.toFloat(), paddingTop.toFloat())
        return bounds
    }

    private fun cropArea(): RectF {
        if (!cropSet) {
            crop.set(pictureBounds())
            cropSet = true
        }
        return crop
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (picture == null) return super.onTouchEvent(event)
        val area = cropArea()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mode = hit(area, event.x, event.y)
                lastX = event.x
                lastY = event.y
                // Returning false for a touch away from the frame gives up the gesture, so later
                // events of it go elsewhere.
                return mode != NONE
            }
            MotionEvent.ACTION_MOVE -> {
                drag(area, event.x - lastX, event.y - lastY)
                lastX = event.x
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> mode = NONE
        }
        return true
    }

    private fun hit(area: RectF, x: Float, y: Float): Int {
        // Corners are tested before the inside. A touch within 24 dp of a corner (48 px at density
        // 2) resizes, and a touch elsewhere inside moves the frame.
        val reach = 24 * density
        val nearLeft = abs(x - area.left) < reach
        val nearRight = abs(x - area.right) < reach
        val nearTop = abs(y - area.top) < reach
        val nearBottom = abs(y - area.bottom) < reach
        return when {
            nearLeft && nearTop -> LEFT_TOP
            nearRight && nearTop -> RIGHT_TOP
            nearLeft && nearBottom -> LEFT_BOTTOM
            nearRight && nearBottom -> RIGHT_BOTTOM
            area.contains(x, y) -> MOVE
            else -> NONE
        }
    }

    private fun drag(area: RectF, dx: Float, dy: Float) {
        val limit = pictureBounds()
        val least = 48 * density
        when (mode) {
            MOVE -> {
                // A move step is shortened so the frame stops at the picture's edge: with
                // limit.left 0 and area.left 10, a dx of -30 becomes -10.
                val x = dx.coerceIn(limit.left - area.left, limit.right - area.right)
                val y = dy.coerceIn(limit.top - area.top, limit.bottom - area.bottom)
                area.offset(x, y)
            }
            // Edges keep at least 48 dp between them. maxOf and minOf stop the allowed range
            // inverting when the frame is already narrower than that, since coerceIn throws on an
            // inverted range.
            LEFT_TOP, LEFT_BOTTOM -> area.left = (area.left + dx).coerceIn(limit.left, maxOf(limit.left, area.right - least))
            RIGHT_TOP, RIGHT_BOTTOM -> area.right = (area.right + dx).coerceIn(minOf(area.left + least, limit.right), limit.right)
        }
        // The second when sets the vertical edge, so each corner moves one horizontal and one
        // vertical edge.
        when (mode) {
            LEFT_TOP, RIGHT_TOP -> area.top = (area.top + dy).coerceIn(limit.top, maxOf(limit.top, area.bottom - least))
            LEFT_BOTTOM, RIGHT_BOTTOM -> area.bottom = (area.bottom + dy).coerceIn(minOf(area.top + least, limit.bottom), limit.bottom)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (picture == null) return
        val area = cropArea()
        val w = width.toFloat()
        val h = height.toFloat()
        // Four bands shade the area outside the frame: full width above and below it, and beside
        // it only between its top and bottom, so no area is darkened twice.
        canvas.drawRect(0f, 0f, w, area.top, shadePaint)
        canvas.drawRect(0f, area.bottom, w, h, shadePaint)
        canvas.drawRect(0f, area.top, area.left, area.bottom, shadePaint)
        canvas.drawRect(area.right, area.top, w, area.bottom, shadePaint)
        canvas.drawRect(area, framePaint)
    }

    private companion object {
        const val NONE = 0
        const val MOVE = 1
        const val LEFT_TOP = 2
        const val RIGHT_TOP = 3
        const val LEFT_BOTTOM = 4
        const val RIGHT_BOTTOM = 5
    }
}
