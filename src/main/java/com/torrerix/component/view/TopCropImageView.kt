/*
 * Scales the drawable to fill the view width and pins it to the top-left, cropping whatever
 * overflows at the bottom. The matrix is recomputed on every layout pass.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

class TopCropImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr){

    init {
        // 使用矩阵自定义裁剪逻辑
        scaleType = ImageView.ScaleType.MATRIX
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateMatrix()
    }

    private fun updateMatrix() {
        // Without a drawable nothing is scaled; one set later is scaled only at the next layout.
        if (drawable == null) return
        val drawable: Drawable = drawable

        val viewWidth = width.toFloat()
        val imageWidth: Float =  drawable.intrinsicWidth.toFloat()
        val imageHeight: Float =  drawable.intrinsicHeight.toFloat()

        // 计算保持顶部对齐的缩放比例
        val scale = viewWidth / imageWidth
        val matrix: Matrix = Matrix()
        matrix.setScale(scale, scale)
        imageMatrix = matrix
    }

}
