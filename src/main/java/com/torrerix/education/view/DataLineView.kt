/*
 * Draws a line chart with one row of date labels along the bottom. The poem and idiom series are
 * scaled against a left axis running from 0 to maxYValue. The time series, given in minutes, is
 * scaled against a right axis of hours from 0 to 24. Setters store string lists and request a
 * redraw, but onDraw does nothing until all four lists are non-empty. The axes are then drawn
 * before the series, because each series reads the label positions that the axis passes have just
 * saved. Touches are reduced to a horizontal swipe direction and reported through MoveCallback.
 */
package com.torrerix.education.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.torrerix.education.data.PointData
import unnamed.Dimens
import unnamed.StringCrypto
import unnamed.TextMeasure
import kotlin.math.floor

class DataLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Screen positions of the plotted dots, cleared and rebuilt on every draw pass.
     */
    private val poemPoints = mutableListOf<PointData>()
    private val idiomPoints = mutableListOf<PointData>()
    private val timePoints = mutableListOf<PointData>()
    private var moveCallback: MoveCallback? = null


    /**
     * The series value at index i is placed above dateData[i] and bottomAxisPoints[i], so no
     * series may be longer than this list.
     */
    private var dateData: List<String> = emptyList()
    private var poemData: List<String> = listOf()
    private var idiomData: List<String> = listOf()
    private var timeData: List<String> = listOf()


    /**
     * These default to 0, which is fully transparent. The setters do not invalidate, so a new
     * color shows only on the next redraw.
     */
    private var poemPaintColor: Int = 0
    private var idiomPaintColor: Int = 0
    private var timePaintColor: Int = 0

    /**
     * Height of the first label's text, saved by each axis pass. drawPoem and drawIdiom add
     * leftLabelHeight to their top offset.
     */
    private var leftLabelHeight: Float = 0f
    private var rightLabelHeight: Float = 0f


    /**
     * Label baselines: index 0 is the lowest label (value 0) and the last index is the highest.
     */
    private val leftAxisPoints = mutableListOf<PointData>() //line1左侧数轴数据
    private val rightAxisPoints = mutableListOf<PointData>() //line2右侧数轴数据
    private val bottomAxisPoints = mutableListOf<PointData>() //底部日期数据

    /**
     * Must stay above 0, or computeLabelValues throws during onDraw.
     */
    private var maxYValue = 100

    fun setDateData(data: List<String>) {
        dateData = data
        invalidate()
    }

    fun setPoemData(data: List<String>) {
        poemData = data
        invalidate()
    }

    fun setIdiomData(data: List<String>) {
        idiomData = data
        invalidate()
    }

    fun setTimeData(data: List<String>) {
        timeData = data
        invalidate()
    }

    fun setPoemPaintColor(color: Int) {
        poemPaintColor = color
    }

    fun setIdiomPaintColor(color: Int) {
        idiomPaintColor = color
    }

    fun setTimePaintColor(color: Int) {
        timePaintColor = color
    }

    /**
     * The poem points are rebuilt against the new maximum on the redraw requested here.
     */
    fun setMaxYData(value: Int) {
        poemPoints.clear()
        maxYValue = value
        invalidate()
    }

    fun setMoveCallback(callback: MoveCallback) {
        moveCallback = callback
    }

    /**
     * Label i is placed at labelAreaHeight minus (i slots plus its own text height), with each
     * slot being labelAreaHeight / 6. Index 0 therefore sits lowest, and one slot is left above
     * the top label. With maxYValue 100 the labels read 0, 20, 40, 60, 80, 100.
     */
    private fun drawLeftAxis(canvas: Canvas, height: Float) {
        leftAxisPoints.clear()
        //1.y轴坐标值
        val values = computeLabelValues(maxValue = maxYValue, numberOfLabels = 6)
        //2.获取Label的高宽
        val labelBounds = TextMeasure.getTextBounds(textPaint, values[0].toString())
        leftLabelHeight = labelBounds.height().toFloat()
        val labelHeight = labelBounds.height().toFloat()
        val labelWidth = labelBounds.width().toFloat()
        //3.绘制标签
        //坐标轴高度
        val labelAreaHeight = height - labelHeight - Dimens.dpToPx(10)
        //每个标签之间的高度
        val perLabelHeight = (labelAreaHeight) / (6f)
        val lastValue = values[values.size-1]
        // The last label holds the largest value, and its width is the reference for
        // right-aligning every other label.
        val lastValueBounds = TextMeasure.getTextBounds(textPaint, lastValue.toString())
        values.forEachIndexed { index, item ->
            val itemLabelBounds = TextMeasure.getTextBounds(textPaint, item.toString())
            // 标签右对齐到最宽(最后一个)标签
            val x = lastValueBounds.width().toFloat() - itemLabelBounds.width().toFloat()
            val y = labelAreaHeight - (perLabelHeight * index + itemLabelBounds.height())
            leftAxisPoints.add(PointData(x, y))
            canvas.drawText(item.toString(), x, y, textPaint)
        }
    }

    /**
     * Draws the hours 0, 6, 12, 18, 24 from computeLabelValues(24, 5). All labels share one x: 10
     * dp plus the first label's width in from the right edge. Spacing is also labelAreaHeight / 6.
     */
    private fun drawRightAxis(canvas: Canvas, height: Float, width: Float) {
        rightAxisPoints.clear()
        //1.y轴坐标值
        val time = computeLabelValues(maxValue = 24, numberOfLabels = 5)
        //2.获取Label的高宽
        val labelBounds = TextMeasure.getTextBounds(textPaint, time[0].toString())
        rightLabelHeight = labelBounds.height().toFloat()
        val labelHeight = labelBounds.height().toFloat()
        val labelWidth = labelBounds.width().toFloat()
        val x = width - labelWidth - Dimens.dpToPx(10)
        //3.绘制标签
        //坐标轴高度
        val labelAreaHeight = height - labelHeight - Dimens.dpToPx(10)
        //每个标签之间的高度
        val perLabelHeight = (labelAreaHeight) / (6f)
        time.forEachIndexed { index, item ->
            val y = labelAreaHeight - (perLabelHeight * index + labelHeight)
            rightAxisPoints.add(PointData(x, y))
            canvas.drawText(item.toString(), x, y, textPaint)
        }
    }


    /**
     * maxValue <= minValue 时抛出参数非法异常
     */
    private fun computeLabelValues(minValue: Int = 0, maxValue: Int, numberOfLabels: Int): List<Int> {
        // Rejects an empty or inverted range, which would otherwise give zero or negative spacing.
        if (maxValue <= minValue) throw IllegalArgumentException(StringCrypto.encrypt(""))
        // The spacing is floored, so the top label can fall short of maxValue. For example, 7 with
        // 6 labels gives segment 1 and labels 0 to 5, while 24 with 5 labels gives exactly 0, 6,
        // 12, 18, 24.
        val segment =
            floor((maxValue - minValue).toDouble() / (numberOfLabels - 1)).toInt()
        return (0 until numberOfLabels).map { it * segment + minValue }
    }

    @SuppressLint("SuspiciousIndentation")
    private fun drawPoem(canvas: Canvas) {
        poemPoints.clear()
        fillPaint.color = poemPaintColor

        // hPoint is the bottom label and lPoint the top one, so pingHeight is the positive pixel
        // span between them.
        val hPoint = leftAxisPoints[0]
        val lPoint = leftAxisPoints[leftAxisPoints.size - 1]
        val pingHeight = hPoint.yPointValue - lPoint.yPointValue

        poemData.forEachIndexed { index, item ->
            val itemLabelBounds = TextMeasure.getTextBounds(textPaint, dateData[index])
            val itemLabelWidth = itemLabelBounds.width().toFloat() / 2f //获取底部标签宽度的一半
            // Each value is parsed with toFloat, so a non-numeric entry throws. With maxYValue
            // 100, "25" lands 0.75 × pingHeight below the top offset of leftLabelHeight + 12 dp,
            // and "100" lands exactly at that offset.
            var y = ((maxYValue - item.toFloat()) / maxYValue.toFloat()) * pingHeight + leftLabelHeight + Dimens.dpToPx(12) //从坐标轴下方 = (maxYValue-value) / maxYValue
            // Centers the dot over its date label by adding half the label's text width to the
            // label's saved left x.
            val x = bottomAxisPoints[index].xPointValue + itemLabelWidth
            // A point at or above the top edge, as from a value far past maxYValue, is pulled back
            // onto an axis label baseline.
            if (y <= 0) {
                y = leftAxisPoints[(rightAxisPoints.size) - 1].yPointValue
            }
            poemPoints.add(PointData(x, y))
            canvas.drawCircle(x, y, 6f, fillPaint)
        }
        // A single path joins the dots in data order. Because moveTo sets the start, the first
        // lineTo is a zero-length segment.
        val path = Path()
        linePaint.color = (poemPaintColor)
        if (poemPoints.isNotEmpty()) {
            path.moveTo(poemPoints[0].xPointValue, poemPoints[0].yPointValue)
        }
        poemPoints.forEach { point ->
            path.lineTo(point.xPointValue, point.yPointValue)
        }
        canvas.drawPath(path, linePaint)
    }


    @SuppressLint("SuspiciousIndentation")
    private fun drawIdiom(canvas: Canvas) {
        // Uses the same left-axis mapping as drawPoem, but with idiomData and the idiom color.
        idiomPoints.clear()
        fillPaint.color = idiomPaintColor

        val hPoint = leftAxisPoints[0]
        val lPoint = leftAxisPoints[leftAxisPoints.size - 1]
        val pingHeight = hPoint.yPointValue - lPoint.yPointValue

        idiomData.forEachIndexed { index, item ->
            val itemLabelBounds = TextMeasure.getTextBounds(textPaint, dateData[index])
            val itemLabelWidth = itemLabelBounds.width().toFloat() / 2f //获取底部标签宽度的一半
            var y = ((maxYValue - item.toFloat()) / maxYValue.toFloat()) * pingHeight + leftLabelHeight + Dimens.dpToPx(12) //从坐标轴下方 = (maxYValue-value) / maxYValue
            val x = bottomAxisPoints[index].xPointValue + itemLabelWidth
            if (y <= 0) {
                y = leftAxisPoints[(rightAxisPoints.size) - 1].yPointValue
            }
            idiomPoints.add(PointData(x, y))
            canvas.drawCircle(x, y, 6f, fillPaint)
        }
        val path = Path()
        linePaint.color = (idiomPaintColor)
        if (idiomPoints.isNotEmpty()) {
            path.moveTo(idiomPoints[0].xPointValue, idiomPoints[0].yPointValue)
        }
        idiomPoints.forEach { point ->
            path.lineTo(point.xPointValue, point.yPointValue)
        }
        canvas.drawPath(path, linePaint)
    }

    @SuppressLint("SuspiciousIndentation")
    private fun drawTime(canvas: Canvas) {
        timePoints.clear()
        fillPaint.color = timePaintColor

        // The span is taken from the right axis, which represents hours rather than maxYValue.
        val hPoint = rightAxisPoints[0]
        val lPoint = rightAxisPoints[rightAxisPoints.size - 1]
        val pingHeight = hPoint.yPointValue - lPoint.yPointValue

        timeData.forEachIndexed { index, item ->
            val itemLabelBounds = TextMeasure.getTextBounds(textPaint, dateData[index])
            val itemLabelWidth = itemLabelBounds.width().toFloat() / 2f //获取底部标签宽度的一半
            // Minutes are converted to hours, and the zero offset is the top right label's
            // baseline minus 5 dp. For example, 720 minutes is 12 hours and sits half of
            // pingHeight below that offset, while 1440 minutes sits exactly at it.
            var y =
                ((24.0f- (item.toFloat()/60f)) / 24.0f) * pingHeight  + rightAxisPoints[rightAxisPoints.size - 1].yPointValue - Dimens.dpToPx(5) //分钟换算成小时后映射到右侧数轴
            val x = bottomAxisPoints[index].xPointValue + itemLabelWidth
            if (y <= 0) {
                y = rightAxisPoints[(rightAxisPoints.size) - 1].yPointValue
            }
            timePoints.add(PointData(x, y))
            canvas.drawCircle(x, y, 6f, fillPaint)
        }
        val path = Path()
        linePaint.color = (timePaintColor)
        if (timePoints.isNotEmpty()) {
            path.moveTo(timePoints[0].xPointValue, timePoints[0].yPointValue)
        }
        timePoints.forEach { point ->
            path.lineTo(point.xPointValue, point.yPointValue)
        }
        canvas.drawPath(path, linePaint)
    }


    private fun drawBottomAxis(canvas: Canvas, width: Float) {
        bottomAxisPoints.clear()
        //1.x轴日期标签
        val bounds = TextMeasure.getTextBounds(textPaint, dateData.first())
        // Despite its name, halfLabelWidth holds the full width w of the first label. Every x is
        // therefore 2w + eachW × index.
        val halfLabelWidth = bounds.width() //第一个标签的宽度
        // height here is the View's own property: labels sit one text height above the bottom
        // edge.
        val y = height - bounds.height().toFloat()

        val firstBounds = TextMeasure.getTextBounds(textPaint, dateData[0])
        // Splits the width that remains after the first label and 10 dp into seven equal steps.
        val eachW = (width - firstBounds.width().toFloat() - Dimens.dpToPx(10)) / 7f
        //每一个的间隔
        dateData.forEachIndexed { index, item ->
            val x = (halfLabelWidth + (eachW * index + bounds.width()))
            bottomAxisPoints.add(PointData(x, y));
            canvas.drawText(item, x, y, textPaint)
        }
    }

    /**
     * If any list is empty the whole chart is skipped, so partial data draws nothing. The axis
     * passes must run first because the series passes index the point lists they fill.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (dateData.isEmpty() || timeData.isEmpty() || idiomData.isEmpty() || poemData.isEmpty()) {
            return
        }
        drawLeftAxis(canvas, height.toFloat())
        drawRightAxis(canvas, height.toFloat(), width.toFloat())
        drawBottomAxis(canvas, width.toFloat())

        drawPoem(canvas)
        drawIdiom(canvas)
        drawTime(canvas)

    }

    /**
     * Property initializers run during construction, before any draw, even though they are
     * declared below onDraw. fillPaint and linePaint are shared and recolored by each series pass.
     */
    private val textPaint =
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor(StringCrypto.encrypt(""))
            textSize = 26f
        }

    private val fillPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor(StringCrypto.encrypt(""))
            strokeWidth = 20f
            style = Paint.Style.FILL
        }

    private val linePaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor(StringCrypto.encrypt(""))
            strokeWidth = 2f
            style = Paint.Style.STROKE
        }


    private var touchStartX = 0f
    private var touchStartY = 0f
    /**
     * Returns true for every event, null included, so the view keeps receiving the gesture through
     * ACTION_UP.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return true
        } else {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartX = event.x
                    touchStartY = event.y
                }
                MotionEvent.ACTION_UP -> {
                    // Only horizontal movement decides the direction. More than 10 px to the right
                    // reports onSwipeRight; anything else, including a tap with zero movement,
                    // reports onSwipeLeft.
                    val deltaX = event.x - touchStartX
                    if (deltaX > 10f) {
                        moveCallback?.onSwipeRight()
                    } else {
                        moveCallback?.onSwipeLeft()
                    }
                    // The start point is reset so the next gesture begins from a fresh
                    // ACTION_DOWN.
                    touchStartX = 0f
                    touchStartY = 0f

                }
                else -> {
                }
            }
            return true
        }
    }
    /**
     * Receives the direction decided in onTouchEvent. Calls are skipped while no callback is set.
     */
    interface MoveCallback {
        fun onSwipeLeft()
        fun onSwipeRight()
    }

}
