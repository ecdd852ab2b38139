/*
 * Contract a wallpaper engine uses to drive a ball: attach the engine, push vertical offsets, ask
 * it to draw and report whether it did, refresh, and destroy it. BaseWallpaperBall leaves
 * getResourceName to subclasses and uses it in its load log.
 */
package unnamed

import android.graphics.Canvas
import com.valmefen.dong.wallpaper.service.LingDongWallpaperService

/**
 * Interface for wallpaper ball callbacks.
 */
interface WallpaperBall {
    fun attachEngine(engine: LingDongWallpaperService.WallpaperEngine)
    fun onOffsetChanged(y: Float): Boolean
    fun draw(canvas: Canvas, y: Float): Boolean
    fun getBallName(): String
    fun refresh()
    fun destroy()
    fun getImageResId(): Int

    fun getResourceName(): String
}
