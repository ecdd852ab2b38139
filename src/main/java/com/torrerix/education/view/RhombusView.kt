/*
 * Draws three rhombus outlines stacked vertically and joins them with vertical lines, using the
 * view's width as each rhombus's size. The height left after the three rhombi is split into two
 * equal gaps, and each gap is bridged by a line. Line color, stroke width and corner rounding come
 * from XML attributes, with defaults set in the fields. setPaintColor changes the color at runtime
 * and triggers a redraw.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import com.torrerix.education.R

import unnamed.DimensionUtils
import unnamed.StringDecoder

class RhombusView  @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null) :
    View(context, attrs) {

    //定义边框颜色
    private var paintColor = Color.parseColor(StringDecoder.decode(""))

    //定义线宽
    private var lineWidth = DimensionUtils.dpToPx(getContext(),1).toFloat()

    private var cornerRadius =  DimensionUtils.dpToPx(getContext(),10).toFloat()

    //定义画笔
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        initAttrs(context, attrs)
    }

    private fun drawRhombus(canvas: Canvas) {
        // 依次绘制三个菱形及其间的连接线
        val path = Path()

        // Applied on every draw so the width read from attributes takes effect.
        paint.strokeWidth = lineWidth
        // Rounds each vertex of the closed rhombi by cornerRadius pixels.
        paint.pathEffect = CornerPathEffect(cornerRadius)

        val width = width.toFloat()
        // Example: width 100 and height 400 give (400 - 300) / 2 = 50, so the rhombi span 0–100,
        // 150–250 and 300–400, with connectors at 100–150 and 250–300.
        val centerHeight = (height - width *3) / 2

        // Vertices sit at the top-center, left-middle, bottom-center and right-middle of the top
        // width-by-width square.
        path.moveTo(width / 2, 0F) // 顶点坐标
        path.lineTo(0F, width / 2)
        path.lineTo(width / 2, width)
        path.lineTo(width, width / 2)
        path.close()
        canvas.drawPath(path, paint)

        // Clears the path so each shape and connector is drawn separately while the same Path
        // object is reused.
        path.rewind()
        path.moveTo(width / 2, width)
        path.lineTo(width / 2,width  + centerHeight)
        canvas.drawPath(path, paint)

        path.rewind()
        path.moveTo(width / 2,width + centerHeight)
        path.lineTo(0F, width +  width / 2 + centerHeight )
        path.lineTo(width / 2,width * 2 + centerHeight)
        path.lineTo(width, width +  width / 2 + centerHeight)
        path.close()
        canvas.drawPath(path, paint)

        path.rewind()
        path.moveTo(width / 2,width * 2 + centerHeight)
        path.lineTo(width / 2,width * 2 + centerHeight * 2)
        canvas.drawPath(path, paint)

        path.rewind()
        path.moveTo(width / 2,width * 2 + centerHeight * 2)
        path.lineTo(0F, width * 2 + centerHeight * 2 + width / 2)
        path.lineTo(width / 2,width * 3 + centerHeight * 2)
        path.lineTo(width, width * 2 + centerHeight * 2+ width / 2)
        path.close()
        canvas.drawPath(path, paint)

    }

    //初始化属性
    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        // Attribute values override the field defaults, and the TypedArray has to be recycled
        // after reading.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RhombusView)
        // 从属性集合中获取颜色属性
        paintColor = typedArray.getColor(
            R.styleable.RhombusView_line_color,
            Color.parseColor(StringDecoder.decode(""))
        )

        // 从属性集合中获取线宽，默认为1dp
        lineWidth = typedArray.getDimension(
            R.styleable.RhombusView_line_width,
            DimensionUtils.dpToPx(context, 1).toFloat()
        )

        cornerRadius = typedArray.getDimension(
            R.styleable.RhombusView_line_corner,
            DimensionUtils.dpToPx(context, 10).toFloat()
        )

        // 使用完TypedArray后回收它
        typedArray.recycle()

        // 初始化Paint对象
        paint.color = paintColor
        // STROKE draws only the outlines, leaving the inside of each rhombus unfilled.
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = paint.strokeWidth
    }

    // 绘制菱形的方法
    override fun onDraw(canvas: Canvas) {
        // 绘制菱形
        drawRhombus(canvas)
        // 调用父类的onDraw方法
        super.onDraw(canvas)
    }

    fun setPaintColor(color : Int) {
        paintColor = color
        // Updates the paint directly, because initAttrs copies the color into it only once.
        paint.color = color
        invalidate()
    }
}
