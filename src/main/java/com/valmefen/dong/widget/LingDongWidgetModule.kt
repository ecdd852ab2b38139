/*
 * One module instance, built on first use, holds the widget style config and a WidgetManager. The
 * manager looks up a fixed list of provider names in LingDongWidgetRegistry and keeps the widgets
 * with at least one placed instance. It then has each widget's factory redraw every instance.
 * WidgetUpdateReceiver runs that refresh for any broadcast it gets, and DataUpdateHandler hands
 * out the receiver's class.
 */
package com.valmefen.dong.widget

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.valmefen.dong.data.LingDongWidget
import unnamed.LingDongWidgetRegistry
import unnamed.WidgetStyleConfig

/** The home-screen widget module: its style configuration, the widgets placed, and their refresh. */
class LingDongWidgetModule private constructor() {

    private val widgetConfig = WidgetStyleConfig()
    private val manager = WidgetManager()

    fun getWidgetConfig(): WidgetStyleConfig = widgetConfig

    fun getManager(): WidgetManager = manager

    class WidgetManager {
        /** The registered widgets of which the user has placed at least one on the home screen. */
        fun getWidgets(): List<LingDongWidget> {
            val context = com.valmefen.dong.LingDongSdk.getAppContext()
            // When no AppWidgetManager is available, no widgets are reported.
            val appWidgetManager = AppWidgetManager.getInstance(context) ?: return emptyList()
            val names = with(LingDongWidgetRegistry) {
                listOf(widgetProviderName, widgetProviderTwoName, commonWidgetProviderThreeName, commonWidgetProviderFourName,
                    commonWidgetProviderFiveName, commonWidgetProviderSixName, commonWidgetProviderSevenName,
                    commonWidgetProviderEightName, commonWidgetProviderNineName, commonWidgetProviderTenName,
                    chargeWidgetProviderName, stepWidgetOneProviderName, stepWidgetTwoProviderName)
            }
            // Names the registry doesn't know are dropped. A widget is kept only if the launcher
            // holds at least one id for its provider class.
            return names.mapNotNull { LingDongWidgetRegistry.getWidget(it) }
                .filter { appWidgetManager.getAppWidgetIds(ComponentName(context, it.clazz)).isNotEmpty() }
        }

        /** Redraws every placed instance of every registered widget. */
        fun updateAll(context: Context) {
            val appWidgetManager = AppWidgetManager.getInstance(context) ?: return
            // Because getWidgets already dropped widgets with no ids, each widget kept here gets
            // at least one onUpdate call.
            getWidgets().forEach { widget ->
                appWidgetManager.getAppWidgetIds(ComponentName(context, widget.clazz)).forEach { id ->
                    widget.widgetFactory.onUpdate(context, appWidgetManager, id)
                }
            }
        }
    }

    /** Refreshes the widgets when the app's data changes. */
    class DataUpdateHandler {
        fun getReceiver(): Class<out BroadcastReceiver> = WidgetUpdateReceiver::class.java
    }

    class WidgetUpdateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // The intent isn't read, so any broadcast refreshes every placed widget.
            getInstance().getManager().updateAll(context)
        }
    }

    companion object {
        /**
         * The module is built on the first getInstance call, while the handler is built with the
         * companion object.
         */
        private val module by lazy { LingDongWidgetModule() }
        private val handler = DataUpdateHandler()

        @JvmStatic
        fun getInstance(): LingDongWidgetModule = module

        @JvmStatic
        fun dataUpdateHandler(): DataUpdateHandler = handler
    }
}
