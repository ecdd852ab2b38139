/*
 * Every subclass below is an empty provider. The base class finds the subclass's registry entry by
 * its fully qualified class name and has that entry's factory draw each widget id the system asks
 * to update.
 */
package com.valmefen.dong.widget.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import unnamed.LingDongWidgetRegistry

/** A home-screen widget: its registry entry's factory draws each placed instance. */
open class LingDongBaseWidgetProvider : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // javaClass is the runtime subclass, so each provider must be registered under its own
        // class name; an unregistered one does nothing on update.
        val widget = LingDongWidgetRegistry.getWidget(javaClass.name) ?: return
        appWidgetIds.forEach { widget.widgetFactory.onUpdate(context, appWidgetManager, it) }
    }
}

/**
 * These classes differ only in name, which gives each its own component for the launcher and its
 * own registry key.
 */
class WidgetProvider : LingDongBaseWidgetProvider()
class WidgetProviderTwo : LingDongBaseWidgetProvider()
class CommonWidgetProviderThree : LingDongBaseWidgetProvider()
class CommonWidgetProviderFour : LingDongBaseWidgetProvider()
class CommonWidgetProviderFive : LingDongBaseWidgetProvider()
class CommonWidgetProviderSix : LingDongBaseWidgetProvider()
class CommonWidgetProviderSeven : LingDongBaseWidgetProvider()
class CommonWidgetProviderEight : LingDongBaseWidgetProvider()
class CommonWidgetProviderNine : LingDongBaseWidgetProvider()
class CommonWidgetProviderTen : LingDongBaseWidgetProvider()
class ChargeWidgetProvider : LingDongBaseWidgetProvider()
class StepWidgetOneProvider : LingDongBaseWidgetProvider()
class StepWidgetTwoProvider : LingDongBaseWidgetProvider()
