package com.torrerix.tool.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Share of received and sent gift money: one bar split by the two sums, the received part first, with a line of
 * text under each part.
 */
class GiftRatioView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 14 * resources.displayMetrics.density }
    private var receiverColor = Color.RED
    private var sendColor = Color.BLUE
    private var receiverText = ""
    private var sendText = ""

    /** Money and number of the received gifts, then of the sent ones. */
    var receiverMoney = 0
        private set
    var sendMoney = 0
        private set
    var receiverSize = 0
        private set
    var sendSize = 0
        private set

    /** Part of the bar that the received money takes, 0..1. */
    val receiverRatio: Float
        get() = if (receiverMoney + sendMoney <= 0) 0f else receiverMoney.toFloat() / (receiverMoney + sendMoney)

    fun setData(receiverMoney: Int, receiverSize: Int, sendMoney: Int, sendSize: Int) {
        this.receiverMoney = receiverMoney
        this.receiverSize = receiverSize
        this.sendMoney = sendMoney
        this.sendSize = sendSize
        invalidate()
    }

    fun setReceiverTextColor(color: String) {
        receiverColor = Color.parseColor(color)
        invalidate()
    }

    fun setSendTextColor(color: String) {
        sendColor = Color.parseColor(color)
        invalidate()
    }

    fun setReceiverText(text: String) {
        receiverText = text
        invalidate()
    }

    fun setSendText(text: String) {
        sendText = text
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (textPaint.textSize * 4).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val barHeight = textPaint.textSize * 1.5f
        val split = width * receiverRatio
        paint.color = receiverColor
        canvas.drawRect(0f, 0f, split, barHeight, paint)
        paint.color = sendColor
        canvas.drawRect(split, 0f, width.toFloat(), barHeight, paint)
        val textY = barHeight + textPaint.textSize * 1.5f
        textPaint.color = receiverColor
        canvas.drawText(receiverText, 0f, textY, textPaint)
        textPaint.color = sendColor
        canvas.drawText(sendText, width - textPaint.measureText(sendText), textY, textPaint)
    }
}
