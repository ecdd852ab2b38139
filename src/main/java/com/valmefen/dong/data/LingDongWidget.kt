package com.valmefen.dong.data

import com.valmefen.dong.widget.provider.LingDongBaseWidgetProvider
import unnamed.WidgetPendingIntentFactory

/** One home-screen widget: its provider class, style, click request code, preview image and the factory that draws it. */
class LingDongWidget(
    val clazz: Class<out LingDongBaseWidgetProvider>,
    val style: String,
    val requestCode: Int,
    val img: Int,
    val isCommonView: Boolean,
    val isMiniWidget: Boolean,
    val widgetFactory: WidgetPendingIntentFactory,
    val miniWidgetModeStr: String,
)
