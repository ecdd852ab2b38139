/*
 * Updates a home-screen widget from the battery level: onUpdate reads the capacity, picks the
 * state text by that level, wires a click intent from the inherited createPendingIntent, then
 * pushes the views to the given widget id.
 */
package unnamed

import android.annotation.SuppressLint
import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.BatteryManager
import android.widget.RemoteViews
import com.valmefen.dong.R

/**
 * 充电状态的 Widget 实现
 */
class ChargeWidgetProvider2 : WidgetPendingIntentFactory() {

    @SuppressLint("RemoteViewLayout")
    override fun onUpdate(context: Context, manager: AppWidgetManager, id: Int) {
        val mBatteryManager = context.getSystemService(StringDecoder.decode("")) as BatteryManager
        val batteryLevel =
            mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        val rv =
            RemoteViews(context.packageName, R.layout.ld_widget_charge)
        // The comparison is strict: a capacity of 71 takes the first text, while 70 or lower takes
        // the second.
        rv.setTextViewText(R.id.tv_state, StringDecoder.decode(if (batteryLevel > 70) "" else ""))
        rv.setOnClickPendingIntent(R.id.ll_content, createPendingIntent(context, null))
        manager.updateAppWidget(id, rv)
    }

}
