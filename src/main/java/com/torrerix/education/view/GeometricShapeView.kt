/*
 * Holds one ShapeState and draws its shape in outline in a square at the top of the view, with the
 * state's formula text beneath it. The measurements in ShapeParams serve two ends. result() gives
 * the computed value, while onDraw uses them only for proportions: a sector's angle, an ellipse's
 * axis ratio or a triangle's sides. Circles, cylinders and cones are drawn the same size whatever
 * their numbers. setShape replaces the state and redraws.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Draws the shape of the geometry toolkit ([setShape]) in outline, with its formula under it. Each shape's
 * [ShapeParams.result] is its area (circle, sector, triangle, ellipse) or volume (cylinder, cone).
 */
class GeometricShapeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    enum class ShapeType { CIRCLE, SECTOR, TRIANGLE, ELLIPSE, CYLINDER, CONE }

    sealed class ShapeParams {
        abstract fun result(): Double

        data class Circle(val radius: Double) : ShapeParams() {
            override fun result() = PI * radius * radius
        }

        /** A sector of [radius] opening [angle] degrees. */
        data class Sector(val radius: Double, val angle: Double) : ShapeParams() {
            /**
             * Example: radius 2 and angle 90 give 90 / 360 * π * 4 = π.
             */
            override fun result() = angle / 360.0 * PI * radius * radius
        }

        /** A triangle of sides [a], [b], [c] (Heron's formula). */
        data class Triangle(val a: Double, val b: Double, val c: Double) : ShapeParams() {
            override fun result(): Double {
                // Sides 3, 4, 5 give s = 6 and sqrt(6 * 3 * 2 * 1) = 6. Sides that cannot form a
                // triangle can make the product negative, and max turns that into an area of 0.
                val s = (a + b + c) / 2
                return sqrt(max(0.0, s * (s - a) * (s - b) * (s - c)))
            }
        }

        /** An ellipse of semi-axes [a] and [b]. */
        data class Ellipse(val a: Double, val b: Double) : ShapeParams() {
            override fun result() = PI * a * b
        }

        data class Cylinder(val radius: Double, val height: Double) : ShapeParams() {
            override fun result() = PI * radius * radius * height
        }

        data class Cone(val radius: Double, val height: Double) : ShapeParams() {
            /**
             * Radius 3 and height 4 give π * 9 * 4 / 3 = 12π, about 37.7.
             */
            override fun result() = PI * radius * radius * height / 3
        }
    }

    data class ShapeState(val type: ShapeType, val params: ShapeParams, val formula: String)

    /** False until a shape is set; the screen clears it when the shape or its inputs are reset. */
    var isInitialized = false

    var state: ShapeState? = null
        private set

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
        color = Color.DKGRAY
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 36f; color = Color.DKGRAY }

    fun setStrokeColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun setShape(state: ShapeState, calculated: Boolean = false) {
        this.state = state
        // Once a call passes calculated = true, the flag stays true through later calls with
        // false; only setting the var itself resets it.
        isInitialized = calculated || isInitialized
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val shape = state ?: return
        // 60 pixels are kept below the square for the formula, which is drawn at size + 40.
        val size = minOf(width, height - 60).toFloat()
        if (size <= 0) return
        val cx = width / 2f
        val cy = size / 2f
        val r = size * 0.4f
        when (val p = shape.params) {
            is ShapeParams.Circle -> canvas.drawCircle(cx, cy, r, paint)
            is ShapeParams.Sector -> {
                // The angle is clamped to 1..359 so that 0 and 360 still draw a visible wedge.
                // Drawing starts at -sweep and runs clockwise to 0, so the wedge ends on the
                // rightward radius: 90 degrees spans from straight up to the right.
                val sweep = p.angle.toFloat().coerceIn(1f, 359f)
                canvas.drawArc(RectF(cx - r, cy - r, cx + r, cy + r), -sweep, sweep, true, paint)
            }
            is ShapeParams.Triangle -> drawTriangle(canvas, p, cx, cy, r)
            is ShapeParams.Ellipse -> {
                // b / a sets the height. a = 5 and b = 3 give 0.6. A b larger than a is clamped to
                // a circle, and non-positive axes fall back to 0.6.
                val ratio = if (p.a > 0 && p.b > 0) (p.b / p.a).toFloat().coerceIn(0.2f, 1f) else 0.6f
                canvas.drawOval(RectF(cx - r, cy - r * ratio, cx + r, cy + r * ratio), paint)
            }
            is ShapeParams.Cylinder -> {
                // The two ovals are the top and bottom faces, and the side lines join their
                // middles at 0.8 r.
                canvas.drawOval(RectF(cx - r, cy - r, cx + r, cy - r * 0.6f), paint)
                canvas.drawOval(RectF(cx - r, cy + r * 0.6f, cx + r, cy + r), paint)
                canvas.drawLine(cx - r, cy - r * 0.8f, cx - r, cy + r * 0.8f, paint)
                canvas.drawLine(cx + r, cy - r * 0.8f, cx + r, cy + r * 0.8f, paint)
            }
            is ShapeParams.Cone -> {
                canvas.drawOval(RectF(cx - r, cy + r * 0.6f, cx + r, cy + r), paint)
                // The apex is at the top of the square, and both sides end at the middle of the
                // base oval.
                canvas.drawLine(cx, cy - r, cx - r, cy + r * 0.8f, paint)
                canvas.drawLine(cx, cy - r, cx + r, cy + r * 0.8f, paint)
            }
        }
        canvas.drawText(shape.formula, 16f, size + 40f, textPaint)
    }

    /** Draws the triangle with side [ShapeParams.Triangle.a] at the bottom, scaled into the view. */
    private fun drawTriangle(canvas: Canvas, t: ShapeParams.Triangle, cx: Float, cy: Float, r: Float) {
        val valid = t.a > 0 && t.b > 0 && t.c > 0 && t.a + t.b > t.c && t.a + t.c > t.b && t.b + t.c > t.a
        // The angle at the bottom-left corner, between sides a and c, comes from the law of
        // cosines; for 3, 4, 5 it is acos(18 / 30), about 53.1 degrees. The clamp keeps rounding
        // from pushing the cosine outside the range acos accepts.
        val angle = if (valid) acos(((t.a * t.a + t.c * t.c - t.b * t.b) / (2 * t.a * t.c)).coerceIn(-1.0, 1.0)) else PI / 3
        // The longest side is scaled to 2 r. Invalid sides fall back to a = c = 2 at scale r with
        // 60 degrees, which gives an equilateral triangle of side 2 r.
        val scale = if (valid) 2 * r / max(t.a, max(t.b, t.c)).toFloat() else r
        val a = (if (valid) t.a else 2.0).toFloat() * scale
        val c = (if (valid) t.c else 2.0).toFloat() * scale
        val left = cx - a / 2
        val bottom = cy + r
        Path().apply {
            moveTo(left, bottom)
            lineTo(left + a, bottom)
            lineTo(left + c * cos(angle).toFloat(), bottom - c * sin(angle).toFloat())
            close()
            canvas.drawPath(this, paint)
        }
    }
}
