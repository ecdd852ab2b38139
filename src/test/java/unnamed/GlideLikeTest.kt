/*
 * Checks image-loading pieces: a view target that sizes the drawable to the view, typed options,
 * data cache keys and the transcoder registry. Each test builds the pieces directly, without a
 * running loader.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.request.target.FixedSizeDrawable
import com.bumptech.glide.signature.ObjectKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GlideLikeTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Wraps each loaded bitmap in a BitmapDrawable that uses the view's resources.
     */
    private fun target(view: ImageView) = object : DrawableImageTarget<Bitmap>(view) {
        override fun toDrawable(resource: Bitmap?): Drawable = BitmapDrawable(view.resources, resource)
    }

    @Test
    fun targetShowsTheLoadedImageSizedToTheView() {
        val bitmap = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888)
        val sized = ImageView(context).apply { layoutParams = ViewGroup.LayoutParams(40, 20) }
        target(sized).onResourceReady(bitmap, null)
        // With fixed 40 by 20 layout params, the 4 by 2 bitmap is wrapped in a FixedSizeDrawable
        // that reports the view's width of 40.
        assertTrue(sized.drawable is FixedSizeDrawable)
        assertEquals(40, sized.drawable.intrinsicWidth)

        val wrapped = ImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 20)
        }
        target(wrapped).onResourceReady(bitmap, null)
        // With WRAP_CONTENT there is no fixed size to apply, so the view's drawable holds the
        // loaded bitmap itself.
        assertSame(bitmap, (wrapped.drawable as BitmapDrawable).bitmap)
    }

    @Test
    fun optionsFallBackToTheDefaultAndCompareByValue() {
        val size = Option.memory("size", 3)
        val options = Options()
        // An unset option reads as its default, 3, until a value is set.
        assertEquals(3, options.get(size))
        options.set(size, 7)
        assertEquals(7, options.get(size))
        // Option sets are equal when they hold the same values, so a fresh set holding 7 equals
        // this one and an empty set does not.
        assertEquals(Options().set(size, 7), options)
        assertNotEquals(Options(), options)
    }

    @Test
    fun dataCacheKeyIsTheSourceAndSignaturePair() {
        val key = DataCacheKey(ObjectKey("a"), ObjectKey(1))
        // Keys compare by both parts, so the same source with a different signature is a different
        // key.
        assertEquals(DataCacheKey(ObjectKey("a"), ObjectKey(1)), key)
        assertNotEquals(DataCacheKey(ObjectKey("a"), ObjectKey(2)), key)
    }

    @Test
    fun transcoderRegistryPassesThroughAssignableTypesAndRejectsUnknownOnes() {
        val registry = TranscoderRegistry()
        val resource: Resource<String> = SimpleResource("x")
        // String is assignable to CharSequence, so the registry hands back the same resource with
        // no transcoder registered.
        assertSame(resource, registry.getTranscoder(String::class.java, CharSequence::class.java).transform(resource, Options()))
        val length = ResourceTransformer<String, Int> { r, _ -> SimpleResource(r.get().length) }
        registry.register(String::class.java, Int::class.javaObjectType, length)
        // The registered transcoder turns x into its length, 1; a pair that has nothing registered
        // and is not assignable throws.
        assertEquals(1, registry.getTranscoder(String::class.java, Int::class.javaObjectType).transform(resource, Options())!!.get())
        assertThrows(IllegalArgumentException::class.java) {
            registry.getTranscoder(String::class.java, Bitmap::class.java)
        }
    }
}
