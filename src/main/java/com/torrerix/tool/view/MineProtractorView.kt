/*
 * Draws a half-circle protractor and lets a horizontal drag turn its pointer. onDraw draws a 0–180
 * scale around the middle of the bottom edge, then draws a pointer rotated by `rotation`.
 * onTouchEvent changes `rotation` and `angle` by the same amount, redraws, and reports the angle
 * to the single listener. Both drawing methods use `width`, which onLayout sets.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import unnamed.DimensionUtils
import unnamed.StringCrypto

class MineProtractorView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
	View(context, attr) {
	/**
	 * Stays 0 until the first onLayout, so anything drawn before layout is centred at x 0.
	 */
	private var width = 0.0f;

	private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
	private val tickUnit: Float = DimensionUtils.dpToPx(context, 20).toFloat()
	private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
	private val smallTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)

	/**
	 * Starts at -180 so the pointer lies along the scale's 0 tick. Drags always change it together
	 * with `angle`, so it stays equal to angle - 180.
	 */
	private var rotation = -180.0f
	/**
	 * Inset from half the width: ticks and the pointer's tip sit at distance centerX - radius from
	 * the centre.
	 */
	private var radius = 60.0f
	private var dragging: Boolean = false
	private var touchStartX: Float = 0.0f
	private var angle: Float = 0.0F
	private var angleListener: OnAngleChangeListener? = null

	init {
		linePaint.color = Color.parseColor(StringCrypto.decrypt(""))
		linePaint.strokeWidth = DimensionUtils.dpToPx(context, 1).toFloat()
		textPaint.color = Color.parseColor(StringCrypto.decrypt(""))
		textPaint.textSize = DimensionUtils.spToPx(context, 18).toFloat()
		textPaint.textAlign = Paint.Align.CENTER
		smallTextPaint.color = Color.parseColor(StringCrypto.decrypt(""))
		smallTextPaint.textSize = DimensionUtils.spToPx(context, 10).toFloat()
		smallTextPaint.textAlign = Paint.Align.CENTER
	}

	/**
	 * Draws one line from the bottom-centre point out to the inner end of the ticks, turned by
	 * `rotation` degrees.
	 */
	private fun drawPointer(canvas: Canvas) {
		val centerX = width / 2
		val centerY = height - 20f

		canvas.save()                                     // 保存当前绘制状态
		canvas.translate(centerX, centerY)                // 将绘制原点移动至刻度底线中点处
		canvas.rotate(rotation)                           // 旋转指定角度
		linePaint.color = Color.parseColor(StringCrypto.decrypt(""))
		canvas.drawLine(0.0F, 0.0F, centerX - radius, 0.0F, linePaint)
		canvas.restore()

	}

	/**
	 * Turns the canvas to point left, then steps 1 degree per pass, giving 181 ticks from 0 to
	 * 180. Multiples of 10 get a 1.8-unit tick, label i, and a smaller 180 - i label further out.
	 * Multiples of 5 get 1.4 units, and all other degrees get 1 unit. For example, i = 90 points
	 * straight up and shows 90 twice.
	 */
	private fun drawScale(canvas: Canvas) {
		linePaint.color = Color.parseColor(StringCrypto.decrypt(""))
		val centerX = width / 2
		val centerY = height - 20f
		canvas.save()                                     // 保存当前绘制状态
		canvas.translate(centerX, centerY)                // 将绘制原点移动至刻度底线中点处
		canvas.rotate(-180.0F)                            // 旋转至左侧

		for (i in 0..180) {
			val textWidth = textPaint.measureText(i.toString()) // 测量刻度文字宽度
			val fontMetrics = textPaint.fontMetrics             // 获取字体度量属性
			val textHeight = fontMetrics.descent - fontMetrics.ascent   // 测量刻度文字高度
			when {
				i % 10 == 0 -> {
					canvas.drawLine(
						centerX - radius, 0.0F,
						(centerX - radius - (tickUnit * 1.8)).toFloat(), 0.0F, linePaint
					)
					canvas.drawText(i.toString(), (centerX - radius - tickUnit * 1.8 - 30.0f).toFloat(), textHeight / 2 - 10, textPaint)
					canvas.drawText((180 - i).toString(), (centerX - radius - tickUnit * 1.8 - 80.0f).toFloat(), textHeight / 2 - 10, smallTextPaint)
				}
				i % 5 == 0 -> {
					canvas.drawLine(
						centerX - radius, 0.0F,
						(centerX - radius - tickUnit * 1.4).toFloat(), 0.0F, linePaint
					)
				}
				else -> canvas.drawLine(
					centerX - radius, 0.0F,
					centerX - radius - tickUnit, 0.0F, linePaint
				)
			}
			// Adds a short segment from 4.3 to 5 units out at every degree, forming an outer band.
			canvas.drawLine(
				centerX - radius - 4.3f * tickUnit, 0.0F,
				centerX - radius - tickUnit * 5.0f, 0.0F, linePaint
			)
			canvas.rotate(1.0F)
		}
		// Undoes the centring translate and all the per-degree rotations in one step.
		canvas.restore() 
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		drawScale(canvas)
		drawPointer(canvas)
	}

	override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
		super.onLayout(changed, left, top, right, bottom)
		width = (right - left).toFloat()
	}

	/**
	 * A move counts only once it has gone more than 8dp from touchStartX. After that, touchStartX
	 * resets on each move, so every move adds only its own distance times 0.01. For example, 100
	 * px of drag adds 1 degree.
	 */
	override fun onTouchEvent(event: MotionEvent) : Boolean {
		when(event.action) {
			MotionEvent.ACTION_DOWN -> {
				touchStartX = event.x
				return true
			}
			MotionEvent.ACTION_MOVE -> {
				val disX: Float = event.x - touchStartX
				if (abs(disX) > DimensionUtils.dpToPx(context, 8)) {
					dragging = true
				}

				if(dragging) {
					val oldRotation = rotation
					val oldAngle = angle
					rotation += disX * 0.01f
					angle += disX * 0.01f
					if(angle >= 0 && angle < 180) {
						invalidate()
						// The listener gets angle plus 0.5; for example, 44.6 is reported as 45.1.
						val angleValue = angle + 0.5f
						angleListener?.onAngleChanged(angleValue)
					} else {
						// A move that would push `angle` outside [0, 180) is dropped without
						// redrawing, but touchStartX still moves on.
						rotation = oldRotation
						angle = oldAngle
					}
					touchStartX = event.x
				}
				return true
			}
			MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
				// Ending the gesture clears `dragging`, so the next drag must pass the threshold
				// again.
				dragging = false
				return true
			}
		}


		return super.onTouchEvent(event)
	}

	interface OnAngleChangeListener {
		fun onAngleChanged(angle: Float)
	}

	/**
	 * Holds one listener; a later call replaces the earlier one.
	 */
	fun setOnAngleChangeListener(onAngleChangeListener: OnAngleChangeListener) {
		angleListener = onAngleChangeListener
	}


}
