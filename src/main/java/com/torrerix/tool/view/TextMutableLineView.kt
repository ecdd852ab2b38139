/*
 * Draws horizontal rules under the text of a TextView, like ruled paper. After each layout,
 * measureLines records the height of every laid-out text line (plus linePadding) and keeps the
 * tallest as maxLineHeight. onDraw lets the TextView draw the text first, then drawLines adds up
 * those heights to place one rule under each row. When the text has fewer lines than lineNumber,
 * the remaining rows use the maximum height, so the view still shows at least lineNumber rules,
 * plus one extra. Each rule is shifted up by spaceTop.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.torrerix.tool.R

import unnamed.DimensionUtils
import unnamed.StringCrypto

class TextMutableLineView : AppCompatTextView {
    //行数
    private var lineNumber = 10
    //横线颜色
    private var lineColor = Color.parseColor(StringCrypto.encrypt(""))
    //两个横线间间距
    private var linePadding = 0f
    //横线宽度
    private var lineWidth = 0f
    //横线画笔
    private var linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    //记录原本每一行的高度
    private var lineHeights = mutableListOf<Float>()
    //最大行高
    private var maxLineHeight = 0f
    //预留高度
    private var spaceTop = 0f

    constructor(context: Context) : super(context) {
        // These defaults stay in place unless init finds a matching XML attribute that overrides
        // them.
        linePadding = DimensionUtils.dpToPx(this.context, 0).toFloat() //两个横线间间距
        lineWidth = DimensionUtils.dpToPx(this.context, 1).toFloat() //横线宽度
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        linePadding = DimensionUtils.dpToPx(this.context, 0).toFloat() //两个横线间间距
        lineWidth = DimensionUtils.dpToPx(this.context, 1).toFloat() //横线宽度
        init(context, attrs)
    }

    fun init(context: Context, attrs: AttributeSet?) {

        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.TextMutableLineView)
            // indexCount and getIndex only visit attributes actually set in XML, so any unset
            // attribute keeps its field default.
            for (i in 0 until ta.indexCount) {
                val attr = ta.getIndex(i)
                if (attr == R.styleable.TextMutableLineView_line_number) {
                    lineNumber = ta.getInt(attr, 10)
                } else if (attr == R.styleable.TextMutableLineView_line_color) {
                    lineColor = ta.getColor(attr, Color.parseColor(StringCrypto.encrypt("")))
                } else if (attr == R.styleable.TextMutableLineView_line_padding) {
                    linePadding = ta.getDimension(attr, DimensionUtils.dpToPx(context, 0).toFloat())
                } else if (attr == R.styleable.TextMutableLineView_line_width) {
                    lineWidth = ta.getDimension(attr, DimensionUtils.dpToPx(context, 1).toFloat())
                } else if (attr == R.styleable.TextMutableLineView_line_spaceTop) {
                    spaceTop = ta.getDimension(attr, DimensionUtils.dpToPx(context, 0).toFloat())
                }
            }
            // The TypedArray must be recycled once it has been read, and no reads may follow.
            ta.recycle()
        }

        // The paint is configured after the attributes are parsed, so any XML color or width
        // reaches the rules.
        linePaint.color = lineColor
        linePaint.strokeWidth = lineWidth
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawLines(canvas)
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs after super.onLayout so that layout reflects the final width and line breaks before
        // heights are recorded.
        measureLines()
    }

    private fun drawLines(canvas: Canvas) {
        var totalHeight = 0f
        // Every text line gets a rule even if lineNumber is smaller. With lineNumber 10 and 3 text
        // lines, loop is 10.
        var loop = Math.max(lineNumber, lineHeights.size)
        if (loop > 0) {
            (0 until loop).forEach { i ->
                //如果i小于临时高度数量减一，则使用临时行高，否则使用最大行高加间距
                totalHeight += if (i < lineHeights.size - 1) lineHeights[i] else maxLineHeight + linePadding

                canvas.drawLine(0f, (totalHeight - spaceTop), width.toFloat(), (totalHeight - spaceTop), linePaint)
            }
        }
        //绘制lineNumber之后的横线
        totalHeight += maxLineHeight + linePadding
        // This extra rule is drawn even when loop is 0, so an empty view with lineNumber 0 still
        // shows one rule at maxLineHeight + linePadding.
        canvas.drawLine(0f, (totalHeight - spaceTop), width.toFloat(), (totalHeight - spaceTop), linePaint)
    }

    private fun measureLines() {
        // Starting from the TextView's own lineHeight keeps the fallback row height at least one
        // font line, even when no layout exists yet.
        maxLineHeight = lineHeight.toFloat()
        lineHeights.clear()
        layout?.let {
            val lineCount = it.lineCount
            if (lineCount > 0) {
                for (i in 0 until lineCount) {
                    val lineTop = it.getLineTop(i).toFloat()
                    // linePadding is already part of each stored height, and drawLines adds it
                    // again for rows that use maxLineHeight.
                    val lineHeight = (it.getLineBottom(i) - lineTop) + linePadding
                    lineHeights.add(lineHeight) //临时记录高度
                    if (lineHeight > maxLineHeight) {
                        maxLineHeight = lineHeight
                    }
                }
            }
        }
    }
}
