/*
 * Renders ads into real style views and checks what a user sees and what the app's listener hears.
 * Each test attaches a layer to a started activity and hands a PlainAd to a style view through
 * setNativeDate. It then finds views by resource id, clicks them or advances the main looper.
 * Events records each callback as a word, so the order of clicks and closes can be compared as one
 * list.
 */
package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.yao.guang.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
class AduiStyleViewTest {

    /** What the app's listener hears from the ad. */
    private class Events : AdListener2 {
        val seen = mutableListOf<String>()
        override fun onAdClicked() { seen += "clicked" }
        override fun onAdClosed() { seen += "closed" }
    }

    /** A plain feed ad as a network delivers it: material, and a click on a registered view reports the click. */
    private class PlainAd(listener: AdListener2, private val images: List<String>, private val media: View? = null) :
        NativeAdData<Any>(Any(), listener) {
        override fun getAppName() = "Title"
        override fun getDescription() = "Desc"
        override fun getActionDescription() = "Open"
        override fun getImageUrls() = images
        override fun getVideoView() = media
        /**
         * Makes a click on the view the style registers call onAdClicked, which is how the tests
         * see a click reach the listener.
         */
        override fun bindAdView(container: ViewGroup, view: View) {
            view.setOnClickListener { listener.onAdClicked() }
        }
    }

    private fun adLayer(): FrameLayout {
        // setup runs the activity through its start-up callbacks, so the layer set as its content
        // is attached to a window the way a live ad slot would be.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        return FrameLayout(activity).also { activity.setContentView(it) }
    }

    private fun imageFile(width: Int, height: Int): String {
        val file = File.createTempFile("banner", ".png")
        FileOutputStream(file).use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return "file://" + file.absolutePath
    }

    /** A feed ad rendered into its style view shows its texts and image, reports the click and closes the view. */
    @Test
    fun nativeAdShowsItsMaterialReportsTheClickAndCloses() {
        val layer = adLayer()
        val events = Events()
        val style = NativeAdView(layer.context, layer)
        style.setNativeDate(PlainAd(events, listOf(imageFile(64, 36))))

        val root = style.getAdContainer<ViewGroup>()
        assertSame(layer, root.parent)
        assertEquals("Title", root.findViewById<TextView>(R.id.sceneadsdk_default_ad_title).text.toString())
        assertEquals("Desc", root.findViewById<TextView>(R.id.ad_subtitle).text.toString())
        assertEquals("Open", root.findViewById<TextView>(R.id.default_btn).text.toString())
        val image = style.bannerContainer.getChildAt(0) as ImageView
        // Polls for up to 200 rounds of 20 ms, about four seconds in all, because the image
        // arrives asynchronously and is only set once the main looper is idled.
        for (i in 0 until 200) {
            if (image.drawable != null) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNotNull(image.drawable)

        style.contentView.performClick()
        assertEquals(listOf("clicked"), events.seen)

        // Closing removes the whole ad root from the layer and reports closed after the earlier
        // click, so the list holds both in that order.
        root.findViewById<View>(R.id.close_btn).performClick()
        assertNull(root.parent)
        assertEquals(listOf("clicked", "closed"), events.seen)
    }

    /** An ad with a media view shows that view in the banner instead of an image. */
    @Test
    fun mediaViewTakesThePlaceOfTheImage() {
        val layer = adLayer()
        val media = View(layer.context)
        val style = NewsSingleImageView(layer.context, layer)
        style.setNativeDate(PlainAd(Events(), emptyList(), media))

        // The media view is moved into the banner container itself and is its only child, so no
        // image view is added beside it.
        assertSame(style.bannerContainer, media.parent)
        assertEquals(1, style.bannerContainer.childCount)
    }

    /** A portrait image keeps a 16:9 banner; any other image sets the banner height from its own ratio. */
    @Test
    fun bannerHeightFollowsTheImageRatio() {
        val layer = adLayer()
        val banner = FrameLayout(layer.context)
        // The banner is laid out 320 pixels wide; its starting height of 10 is meant to be
        // overwritten by showBitmap.
        layer.addView(banner, 320, 10)
        banner.layout(0, 0, 320, 10)
        val renderer = MediaImageRenderer(banner)

        // A 100 by 200 portrait bitmap keeps 16:9, so the height is 320 * 9 / 16 = 180.
        renderer.showBitmap(Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888), ImageView(layer.context))
        assertEquals(180, banner.layoutParams.height)
        // A 200 by 100 landscape bitmap uses its own ratio, so the height is 320 * 100 / 200 =
        // 160.
        renderer.showBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888), ImageView(layer.context))
        assertEquals(160, banner.layoutParams.height)
    }

    /** An interstitial (interaction) view shows its material and each tick it gets, and reports the click. */
    @Test
    fun interactionViewShowsTheTicks() {
        val layer = adLayer()
        val events = Events()
        val style = InteractionAdView(layer.context, layer)
        style.setNativeDate(PlainAd(events, emptyList()))

        // The number passed in is shown as text in the second title view, the way a countdown tick
        // is displayed.
        style.setImageResource(3)
        assertEquals("3", style.titleView2.text.toString())
        assertEquals("Title", style.titleView.text.toString())
        style.contentView.performClick()
        assertEquals(listOf("clicked"), events.seen)
    }

    /** A splash ad shows its material, runs its countdown ring and then closes itself. */
    @Test
    fun splashClosesItselfWhenItsCountdownEnds() {
        val layer = adLayer()
        val events = Events()
        val splash = SplashStyle1Holder(layer.context, layer)
        splash.setNativeDate(PlainAd(events, emptyList()))
        assertEquals("Title", splash.titleView.text.toString())

        assertSame(layer, splash.getAdContainer<ViewGroup>().parent)
        // Advancing the main looper's clock by four seconds lets the countdown run out without
        // real waiting; the splash then detaches itself and reports only closed, with no click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertNull(splash.getAdContainer<ViewGroup>().parent)
        assertEquals(listOf("closed"), events.seen)
    }

    /** The default interaction style shows several images as a row of at most three, a single one as the big image. */
    @Test
    fun defaultInteractionStyleShowsARowOrOneBigImage() {
        val layer = adLayer()
        val many = NativeInteractionHolder(layer.context, layer)
        many.setNativeDate(PlainAd(Events(), List(4) { "file:///img$it.png" }))
        // Four image URLs fill a row capped at three thumbnails and leave the big banner empty,
        // while a single URL goes into the banner instead.
        val row = many.getAdContainer<ViewGroup>().findViewById<ViewGroup>(R.id.naive_interction_little_img_container)
        assertEquals(3, row.childCount)
        assertEquals(0, many.bannerContainer.childCount)

        val one = NativeInteractionHolder(layer.context, layer)
        one.setNativeDate(PlainAd(Events(), listOf("file:///img.png")))
        assertEquals(1, one.bannerContainer.childCount)
    }
}
