/*
 * Keeps toasts from stacking. After one toast is shown, further calls are dropped until the
 * delayed reset on the main looper clears the flag.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

object ToastHelper {
    private val handler = Handler(Looper.getMainLooper())
    private var showing = false
    /**
     * duration only sets the suppression window, and the toast itself is always LENGTH_SHORT. For
     * example, 3000 drops calls for three seconds.
     */
    fun showToast(context: Context, message: String, duration: Long) {
        if (showing) {
            return
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        showing = true
        handler.postDelayed({ showing = false }, duration)
    }
}
