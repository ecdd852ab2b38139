/*
 * Checks that the style factory chooses the view class from the style number and from how many
 * images the ad carries, for both feed and interaction views. Each case builds a minimal ad whose
 * only material is a list of image URLs and compares the class of the view that comes back.
 */
package unnamed

import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AduiStyleFactoryTest {
    /**
     * Builds an ad with no listener whose getImageUrls returns [images] file URLs, so ad(3) gives
     * img0 to img2; no other material is set, so only the image count varies between cases.
     */
    private fun ad(images: Int) = object : NativeAdData<Any>(Any(), null) {
        override fun getImageUrls() = List(images) { "file:///img$it.png" }
    }

    /** The style number picks the view; an ad without material gets the no-banner views; style 4 needs two images. */
    @Test
    fun stylesFollowTheNumberAndTheMaterial() {
        val layer = FrameLayout(RuntimeEnvironment.getApplication())
        val c = layer.context
        assertEquals(NativeAdNoBannerHolder::class.java, AdViewFactory4.createNativeAdView(1, c, layer, ad(0)).javaClass)
        assertEquals(NativeAdView2::class.java, AdViewFactory4.createNativeAdView(1, c, layer, ad(1)).javaClass)
        assertEquals(NewsNativeAdView::class.java, AdViewFactory4.createNativeAdView(4, c, layer, ad(1)).javaClass)
        assertEquals(NativeMultiImageAdView::class.java, AdViewFactory4.createNativeAdView(4, c, layer, ad(3)).javaClass)
        assertEquals(NativeAdView::class.java, AdViewFactory4.createNativeAdView(6, c, layer, ad(1)).javaClass)
        assertEquals(InteractionAdView4::class.java, AdViewFactory4.createInteractionAdView(7, c, layer, ad(0)).javaClass)
        assertEquals(InteractionAdView::class.java, AdViewFactory4.createInteractionAdView(7, c, layer, ad(1)).javaClass)
        assertEquals(NativeInteractionHolder::class.java, AdViewFactory4.createInteractionAdView(1, c, layer, ad(1)).javaClass)
    }
}
