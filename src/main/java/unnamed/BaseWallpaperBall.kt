/*
 * Base for wallpaper balls that draw a cached bitmap chosen from WallpaperBallManager's current
 * ball. draw stores the vertical offset and calls loadBitmap. loadBitmap returns null until the
 * wallpaper is set, and decodes the image on first use or after the manager reports a ball change.
 * draw then hands the bitmap to the subclass's drawBitmap. destroy drops the engine and the cached
 * bitmap, so a later load decodes the image again.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import com.valmefen.dong.LingDongSdk
import com.valmefen.dong.R
import com.valmefen.dong.wallpaper.service.LingDongWallpaperService

abstract class BaseWallpaperBall : WallpaperBall {

    private var bitmap: Bitmap? = null

    var engine: LingDongWallpaperService.WallpaperEngine? = null

    var offsetY: Float = 0f

    var drawOrder = 0
    var animFrame = 0
    var scale = 0f

    override fun attachEngine(engine: LingDongWallpaperService.WallpaperEngine) {
        this.engine = engine
    }

    override fun onOffsetChanged(y: Float): Boolean {
        offsetY = y
        // The offset is always reported as handled.
        return true
    }

    override fun refresh() {
        WallpaperBallManager.launchStartPage(LingDongSdk.getAppContext(), false)
    }

    override fun destroy() {
        engine = null
        bitmap = null
    }

    override fun getImageResId(): Int {
        val currentWallpaperBall = WallpaperBallManager.getCurrentBall()
        // With no current ball, the bundled default resource is used.
        return currentWallpaperBall?.img ?: R.mipmap.wallpaper_ball_wx
    }

    override fun draw(canvas: Canvas, y: Float): Boolean {
        offsetY = y
        val bitmap = loadBitmap()
        bitmap?.let { drawBitmap(canvas, it) }
        // Returns false, having drawn nothing, when no bitmap is available, for example before the
        // wallpaper is set.
        return bitmap != null
    }

    override fun getBallName(): String {
        val currentWallpaperBall = WallpaperBallManager.getCurrentBall()
        return currentWallpaperBall?.name ?: StringCrypto.encrypt("")
    }

    open fun loadBitmap(): Bitmap? {
        if (!WallpaperBallManager.checkWallpaperSet()) return null
        // Because || short-circuits, consumeBallChanged is only called once a bitmap is cached. On
        // the first load the change flag stays for a later call to consume.
        if (bitmap == null || WallpaperBallManager.consumeBallChanged()) {
            bitmap = BitmapFactory.decodeResource(LingDongSdk.getAppContext().resources, getImageResId())
            EventLogger2.log(StringCrypto.encrypt(""), getBallName(), "${getResourceName()}${StringCrypto.encrypt("")}")
        }
        return bitmap
    }

    abstract fun drawBitmap(canvas: Canvas, bitmap: Bitmap)

}
