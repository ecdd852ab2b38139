/*
 * Builds the PendingIntent launched from a bound widget. bindWidget must run before
 * createPendingIntent, because the lateinit widget supplies style and request code. The intent
 * comes from the start module's helper, or, when that is null, targets the widget module's
 * receiver class. One request code and flag set feed the analytics hooks and
 * PendingIntent.getActivity.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.valmefen.dong.data.LingDongWidget
import com.valmefen.dong.start.LingDongStartModule
import com.valmefen.dong.widget.LingDongWidgetModule
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

abstract class WidgetPendingIntentFactory : WidgetUpdater {

    lateinit var widget: LingDongWidget

    override fun createPendingIntent(context: Context, action: String?): PendingIntent {
        val intent = LingDongStartModule.eventNotifyHelper().getIntent(false)
            ?: (Intent(context, LingDongWidgetModule.dataUpdateHandler().getReceiver()))

        // Adds a fixed extra and the widget style, under keys from ys.
        intent.putExtra(ys.`O8〇oO8〇88hqhbf`(""), ys.`O8〇oO8〇88hqhbf`(""))
        intent.putExtra(ys.`O8〇oO8〇88hqhbf`(""), widget.style)

        if (action != null) {
            intent.action = action
        }
        val rc = widget.requestCode

        PushAutoTrackHelper.hookIntentGetActivity(
            context,
            rc,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with this request code before
        // creating this one.
        val activity = PendingIntent.getActivity(
            context,
            rc,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        PushAutoTrackHelper.hookPendingIntentGetActivity(
            activity,
            context,
            rc,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        return activity
    }

    override fun bindWidget(widget: LingDongWidget) {
        this.widget = widget
    }
}
