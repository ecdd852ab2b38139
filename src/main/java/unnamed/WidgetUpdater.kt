/*
 * Internal contract for app widgets: refresh one instance by id, build a PendingIntent for an
 * action string that may be null, and bind a LingDongWidget.
 */
package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context

import com.valmefen.dong.data.LingDongWidget

/**
 * 负责 Widget 的刷新与点击事件注册。
 */
internal interface WidgetUpdater {
    /**
     * 更新一个已创建的小部件实例。
     */
    fun onUpdate(context: Context, manager: AppWidgetManager, id: Int)

    /**
     * 为指定的操作生成一个 PendingIntent。
     */
    fun createPendingIntent(context: Context, action: String?): PendingIntent

    fun bindWidget(widget: LingDongWidget)
}
