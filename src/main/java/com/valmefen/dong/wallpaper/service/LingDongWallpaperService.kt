/*
 * Each engine owns one CenteredBall, attached to that engine when the engine is built and
 * destroyed with it. A frame is drawn when the surface is created, when the wallpaper turns
 * visible, and when the ball reports that a new vertical offset changed it. Each frame clears to
 * black and then lets the ball draw its bitmap at its stored offset.
 */
package com.valmefen.dong.wallpaper.service

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import unnamed.BaseWallpaperBall
import unnamed.WallpaperBall

/** The live wallpaper: draws the current wallpaper ball, moving it with the home screen's vertical offset. */
class LingDongWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = WallpaperEngine()

    inner class WallpaperEngine : Engine() {
        // The ball is attached in init, so it already knows its engine when the first surface
        // callback arrives.
        private val ball: WallpaperBall = CenteredBall()

        init {
            ball.attachEngine(this)
        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            drawFrame()
        }

        override fun onVisibilityChanged(visible: Boolean) {
            if (visible) drawFrame()
        }

        override fun onOffsetsChanged(xOffset: Float, yOffset: Float, xStep: Float, yStep: Float, xPixels: Int, yPixels: Int) {
            // Only the vertical offset is handed over; the ball's answer decides whether a redraw
            // is worth it.
            if (ball.onOffsetChanged(yOffset)) drawFrame()
        }

        override fun onDestroy() {
            ball.destroy()
            super.onDestroy()
        }

        fun drawFrame() {
            val holder = surfaceHolder
            // lockCanvas returns null while the surface is not ready, and then the frame is
            // skipped.
            val canvas = holder.lockCanvas() ?: return
            try {
                canvas.drawColor(Color.BLACK)
                // The cast relies on ball being a CenteredBall, which extends BaseWallpaperBall.
                ball.draw(canvas, (ball as BaseWallpaperBall).offsetY)
            } finally {
                // finally posts the canvas even if drawing throws, so the surface is never left
                // locked.
                holder.unlockCanvasAndPost(canvas)
            }
        }
    }

    /** Draws the ball picture centred across, and down the screen by the offset. */
    private inner class CenteredBall : BaseWallpaperBall() {
        /**
         * Looks up the entry name of the ball's image id in the service's resources.
         */
        override fun getResourceName(): String = resources.getResourceEntryName(getImageResId())

        override fun drawBitmap(canvas: Canvas, bitmap: Bitmap) {
            // For example, a 1080-wide canvas and a 600-wide bitmap give left = 240.
            val left = (canvas.width - bitmap.width) / 2f
            // offsetY scales the free height: with a 2000-high canvas, a 1000-high bitmap and
            // offsetY 0.5, top = 1000 × 0.5 = 500. At 0 the top edge touches the screen's top, and
            // at 1 the bottom edges meet.
            val top = (canvas.height - bitmap.height) * offsetY
            canvas.drawBitmap(bitmap, left, top, null)
        }
    }
}
