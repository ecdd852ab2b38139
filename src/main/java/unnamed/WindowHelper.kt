/*
 * Sets up Android windows so content draws edge to edge: a transparent status bar, optionally
 * hidden system bars, and a screen kept on. The Activity overload and setupWindow both lead to the
 * Window version of setStatusBarTransparent.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager

/** Window set-up of the full-screen funnel pages and dialogs. */
object WindowHelper {

    /** Lays the content under a transparent status bar. */
    fun setStatusBarTransparent(window: Window) {
        // The translucent flag would override statusBarColor, and the system paints that color
        // only while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // This assigns rather than ORs, so any visibility flags set earlier on the decor view are
        // replaced.
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    fun setStatusBarTransparent(activity: Activity) = setStatusBarTransparent(activity.window)

    /** Transparent status bar with the system bars hidden until swiped in. */
    fun setStatusBarImmersive(window: Window) {
        setStatusBarTransparent(window)
        // This must follow setStatusBarTransparent, which overwrites the visibility flags; the OR
        // keeps its layout flags and adds hide-navigation and sticky immersion.
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    /** A full-screen page window: content under a transparent status bar. */
    fun setupWindow(window: Window) = setStatusBarTransparent(window)

    /** Keeps the screen on and lets the window draw behind the system bars. */
    fun setWindowFlags(window: Window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }
}
