/*
 * Places two children in a row: a text on the left that can wrap to two lines, and a tag on the
 * right whose bottom lines up with the text's bottom. Measuring sizes the tag first. The text then
 * gets whatever width is left after the tag, a fixed gap and the horizontal padding. Child order
 * matters: child 0 must be the text and child 1 the tag. The layout pass then sets them side by
 * side from the padded top-left corner, using the sizes just measured.
 */
package com.ju.lang.page.payment.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import com.torrerix.component.view.RoundTextView
import kotlin.math.max

/**
 * 品牌信息展示
 */
class BrandStatementLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    // 测量时为左侧文本预留的间距
    private val mGapWidth: Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        10f,
        resources.displayMetrics
    )
            .toInt()

    /**
     * 左侧品牌声明文本
     */
    private val brandStatement: TextView
        get() {
            // The cast expects a TextView at index 0; a missing child or a different type throws
            // here.
            return getChildAt(0) as TextView
        }

    /**
     * 右侧商品补贴标签
     */
    private val productAllowance: TextView
        get() {
            return getChildAt(1) as RoundTextView
        }

    override fun onLayout(
        changed: Boolean, l: Int, t: Int, r: Int,
        b: Int
    ) {
        // 放置左侧品牌声明视图
        var contentLeft = paddingLeft
        val contentTop = paddingTop

        var right = contentLeft + brandStatement.measuredWidth
        var bottom = contentTop + brandStatement.measuredHeight
        brandStatement.layout(contentLeft, contentTop, right, bottom)
        contentLeft = right

        // 右侧标签与品牌声明底部对齐
        bottom -= productAllowance.measuredHeight
        // The bottom was pulled up by the tag's height, so the tag ends where the text ends; for
        // example, a text bottom of 60 and a tag height of 20 put the tag at 40..60.
        right = contentLeft + productAllowance.measuredWidth
        productAllowance.layout(
            contentLeft,
            bottom,
            right,
            bottom + productAllowance.measuredHeight
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        // The tag is measured with the parent's own specs so that its width is known before the
        // text's share is worked out.
        measureChild(productAllowance, widthMeasureSpec, heightMeasureSpec)

        // Example: a width of 360, a tag of 80, a gap of 30 (10dp at density 3) and paddings of 16
        // each give 360-80-30-32 = 218.
        val brandAvailableWidth =
            widthSize - productAllowance.measuredWidth - mGapWidth - paddingLeft - paddingRight

        // With at most two lines and an end ellipsis, long text is cut off instead of making the
        // row taller.
        brandStatement.maxLines = 2
        brandStatement.ellipsize = TextUtils.TruncateAt.END
        val widthMeasureSpecDes = MeasureSpec.makeMeasureSpec(
            brandAvailableWidth,
            MeasureSpec.AT_MOST
        )
        measureChild(brandStatement, widthMeasureSpecDes, heightMeasureSpec)

        // The width always takes the spec's size, whatever the mode; the height is the taller
        // child plus the vertical padding.
        setMeasuredDimension(
            widthSize, max(
                brandStatement.measuredHeight,
                productAllowance.measuredHeight
            ) + paddingTop + paddingBottom
        )
    }
}
