/*
 * Builds fresh RemoteViews for the widget id on every update and pushes them through
 * AppWidgetManager, replacing what was shown.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import com.valmefen.dong.R

/** Draws a plain widget: its picture and its style name; a tap opens the app. */
open class DefaultWidgetFactory : WidgetPendingIntentFactory() {

    /** The text under the picture. */
    protected open fun label(): String = widget.style

    override fun onUpdate(context: Context, manager: AppWidgetManager, id: Int) {
        val rv = RemoteViews(context.packageName, R.layout.ld_widget_image)
        rv.setImageViewResource(R.id.iv_widget, widget.img)
        rv.setTextViewText(R.id.tv_widget, label())
        // The tap target is the ll_content container rather than the picture alone.
        // createPendingIntent gets null as its second argument.
        rv.setOnClickPendingIntent(R.id.ll_content, createPendingIntent(context, null))
        manager.updateAppWidget(id, rv)
    }
}
