/*
 * Process-wide holder of the chosen ball with a one-shot change flag. setCurrentBall raises the
 * flag on every call, even for the same ball or null. consumeBallChanged reports it once and
 * clears it. Also checks whether the active live wallpaper is this app's, and opens the start
 * page.
 */
package unnamed

import android.app.WallpaperManager
import android.content.Context
import com.valmefen.dong.start.LingDongStartModule

/** The live wallpaper's current ball (picture and name), and the wallpaper's link to the app. */
object WallpaperBallManager {

    class Ball(val name: String, val img: Int)

    private var currentBall: Ball? = null
    private var ballChanged = false

    fun getCurrentBall(): Ball? = currentBall

    fun setCurrentBall(ball: Ball?) {
        currentBall = ball
        ballChanged = true
    }

    /** True once after the ball was changed. */
    fun consumeBallChanged(): Boolean {
        val changed = ballChanged
        ballChanged = false
        return changed
    }

    /** Whether the app's live wallpaper is the one set. */
    fun checkWallpaperSet(): Boolean {
        val context = com.valmefen.dong.LingDongSdk.getAppContext()
        // wallpaperInfo is null while a static wallpaper is shown, so the check is false then.
        return WallpaperManager.getInstance(context).wallpaperInfo?.packageName == context.packageName
    }

    /** Opens the app's start page. */
    fun launchStartPage(context: Context, fromNotification: Boolean) {
        // When the helper gives no intent, nothing is started.
        LingDongStartModule.eventNotifyHelper().getIntent(fromNotification)?.let { context.startActivity(it) }
    }
}
