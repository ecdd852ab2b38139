/*
 * Throttles clicks on a set of views by calling an annotated method on a target through
 * reflection. Each view stores its own last-call time as a tag, so the views are throttled
 * independently.
 */
package unnamed

import android.view.View
import com.torrerix.component.annotation.SingleClick
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

object SingleClickHelper {
    private const val DEFAULT_INTERVAL = 1000L

    /**
     * Each click re-reads the target's declared methods rather than caching them.
     */
    fun bindClicks(views: Array<View>, target: Any) {
        views.forEach { view ->
            view.setOnClickListener {
                dispatchClick(target, view, it)
            }
        }
    }

    private fun dispatchClick(target: Any, view: View, clicked: View) {
        // only the first method annotated with SingleClick is handled
        for (singleClickMethod in target::class.java.declaredMethods) {
            if (singleClickMethod.isAnnotationPresent(SingleClick::class.java)) {
                val annotation = singleClickMethod.getAnnotation(SingleClick::class.java)
                val intervalTime =
                    if (annotation == null) { DEFAULT_INTERVAL } else { annotation.interval }
                if (!singleClickMethod.isAccessible) {
                    singleClickMethod.isAccessible = true
                }

                val currentTime = System.currentTimeMillis()
                // The tag is keyed by the view's id; a missing or non-Long tag counts as 0, so the
                // first click always passes.
                val lastClickTime = view.getTag(view.id)  as? Long ?: 0L
                // With interval 1000 and last call 5000, a click at 5600 is dropped (600 < 1000)
                // and a click at 6000 passes.
                if (currentTime - lastClickTime >= intervalTime) {
                    // Invoked with no arguments, so the annotated method must take no parameters.
                    singleClickMethod.invoke(target)
                    view.setTag(view.id, System.currentTimeMillis())
                }
                break
            }
        }
        // Reported on every click, including throttled ones and targets with no annotated method.
        SensorsDataAutoTrackHelper.trackViewOnClick(clicked)
    }
}
