package com.torrerix.component.view

import android.content.Context
import android.util.AttributeSet

/** The crop frame over a photographed question: a [PictureEditView]. */
class SearchPictureClipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    PictureEditView(context, attrs)
