/*
 * Hands the data's bgImgUrl to GlideUtils.loadImage with this image view as the target; the view
 * holds no other state.
 */
package com.torrerix.component.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.torrerix.component.data.ChouQianBaseData
import com.torrerix.component.util.GlideUtils

/** Shows the day's lot picture named by the data's picture url. */
class EverydaySignView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    fun setData(data: ChouQianBaseData) {
        GlideUtils.loadImage(data.bgImgUrl, this)
    }
}
