/*
 * Exercises two view helpers: ViewAlphaHelper, which copies another view's enabled state onto its
 * own view and dims it while disabled, and TintApplier, which applies a skin rule's colour list to
 * an image as its tint.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class QmuiLikeTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun alphaHelperDimsADisabledViewAndCopiesTheStateOver() {
        val view = View(context)
        val helper = ViewAlphaHelper(view, 0.4f, 0.3f)
        // The state passed in (false) is copied to the helper's own view, not to the view
        // argument, and the view takes the second constructor alpha, 0.3.
        helper.applyAlpha(View(context), false)
        assertFalse(view.isEnabled)
        assertEquals(0.3f, view.alpha, 0f)
        helper.setDisabledAlphaEnabled(false)
        // Turning the disabled alpha off brings the view back to full opacity, although the view
        // itself stays disabled.
        assertEquals(1f, view.alpha, 0f)
    }

    @Test
    fun tintSkinRuleTintsImagesAndIgnoresAMissingColor() {
        val image = ImageView(context)
        val red = ColorStateList.valueOf(Color.RED)
        TintApplier().handle(image, "tintColor", red)
        assertEquals(red, ImageViewCompat.getImageTintList(image))

        val untouched = ImageView(context)
        // A null colour leaves the image without any tint list; the call neither clears an
        // existing tint nor throws.
        TintApplier().handle(untouched, "tintColor", null)
        assertNull(ImageViewCompat.getImageTintList(untouched))
    }
}
