/*
 * Covers two image-loading helpers. FadeInBitmapDisplayer puts the loaded bitmap on the view and
 * animates it only for the load sources it is told to. BitmapLruCache is a size-bounded cache that
 * refuses bitmaps larger than its limit and gives up the least recently used entry first.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.nostra13.universalimageloader.core.assist.LoadedFrom
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UilLikeTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun bitmap(w: Int = 10, h: Int = 10) = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)

    @Test
    fun displayerShowsTheBitmapAndFadesInOnlyWhereAsked() {
        val view = ImageView(context)
        val fromNetwork = bitmap()
        // Only the first flag is true. A network load gets an animation, while the memory-cache
        // load below gets only the drawable.
        FadeInBitmapDisplayer(300, true, false, false).onBitmapLoaded(fromNetwork, ImageViewAware(view), LoadedFrom.NETWORK)
        assertSame(fromNetwork, (view.drawable as BitmapDrawable).bitmap)
        assertNotNull(view.animation)

        val cached = ImageView(context)
        FadeInBitmapDisplayer(300, true, false, false).onBitmapLoaded(bitmap(), ImageViewAware(cached), LoadedFrom.MEMORY_CACHE)
        assertNotNull(cached.drawable)
        assertNull(cached.animation)
    }

    @Test
    fun lruCacheRefusesOversizedBitmapsAndGivesUpTheLeastRecentlyUsed() {
        val cache = BitmapLruCache(1000)
        // At 4 bytes per ARGB_8888 pixel, a 20×20 bitmap takes 1600 bytes, more than the 1000
        // limit, so put refuses it. The two 5×5 bitmaps take 100 bytes each and fit.
        assertFalse(cache.put("big", bitmap(20, 20)))
        val a = bitmap(5, 5)
        val b = bitmap(5, 5)
        assertTrue(cache.put("a", a))
        assertTrue(cache.put("b", b))
        // Reading "a" makes it the most recently used, which leaves b as the oldest.
        cache.get("a")
        assertSame(b, cache.getOldestBitmap())
        assertEquals(setOf("big", "a", "b"), cache.keys().toSet())
    }
}
