/*
 * Checks the widget module after LingDongSdk.init names Activity as the page to open. A placed
 * widget shows its picture and starts that activity when tapped. The registry hands out distinct
 * request codes and keeps default widgets apart from configured ones. The widget count falls back
 * to the number of placed widgets. Widgets are placed through the shadow AppWidgetManager, which
 * inflates the given layout and lets the provider update it, so the tests see what the provider
 * set.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.widget.ImageView
import org.robolectric.RuntimeEnvironment
import com.valmefen.dong.LingDongSdk
import com.valmefen.dong.R
import com.valmefen.dong.widget.LingDongWidgetModule
import com.valmefen.dong.widget.provider.CommonWidgetProviderSeven
import com.valmefen.dong.widget.provider.WidgetProvider
import com.valmefen.dong.widget.provider.WidgetProviderTwo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServicesWidgetsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Runs before every test, so each one starts with the SDK initialised with Activity as the
        // page to start.
        LingDongSdk.init(app, Activity::class.java, true)
    }

    @Test
    fun placedWidgetShowsItsPictureAndOpensTheStartPage() {
        val manager = AppWidgetManager.getInstance(app)
        // createWidget returns the new widget's id, and getViewFor gives the layout inflated for
        // that id.
        val id = shadowOf(manager).createWidget(WidgetProvider::class.java, R.layout.ld_widget_image)
        val view = shadowOf(manager).getViewFor(id)
        val picture = view.findViewById<ImageView>(R.id.iv_widget)
        assertNotNull(picture.drawable)
        // The tap fires the click intent the provider set on ll_content, which the shadow
        // application records as the next started activity.
        view.findViewById<android.view.View>(R.id.ll_content).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Activity::class.java.name, started.component?.className)
        // the placed widget counts; the one not placed does not
        val placed = LingDongWidgetModule.getInstance().getManager().getWidgets().map { it.clazz }
        assertEquals(listOf(WidgetProvider::class.java), placed)
    }

    @Test
    fun registryGivesEachWidgetItsOwnRequestCodeAndSortsConfiguredFromDefault() {
        val codes = listOf(WidgetProvider::class.java, WidgetProviderTwo::class.java, CommonWidgetProviderSeven::class.java)
            .map { LingDongWidgetRegistry.getWidget(it.name)!!.requestCode }
        // Turning the list into a set drops duplicates, so equal sizes mean the three request
        // codes are distinct.
        assertEquals(codes.size, codes.toSet().size)
        assertTrue(codes.all { it >= 22000 })
        assertEquals(listOf(WidgetProvider::class.java, WidgetProviderTwo::class.java),
            LingDongWidgetRegistry.getDefaultWidgetClasses())
        // The configured list starts with CommonWidgetProviderSeven, a mini widget that is not
        // among the defaults.
        assertEquals(CommonWidgetProviderSeven::class.java, LingDongWidgetRegistry.getConfiguredWidgetClasses().first())
        assertTrue(LingDongWidgetRegistry.getWidget(CommonWidgetProviderSeven::class.java.name)!!.isMiniWidget)
    }

    @Test
    fun widgetCountDefaultsToThePlacedWidgets() {
        val manager = AppWidgetManager.getInstance(app)
        shadowOf(manager).createWidget(WidgetProviderTwo::class.java, R.layout.ld_widget_image)
        shadowOf(manager).createWidget(CommonWidgetProviderSeven::class.java, R.layout.ld_widget_image)
        // Two placed widgets of different providers; the sum confirms both exist before the count
        // is read.
        assertEquals(2, manager.getAppWidgetIds(ComponentName(app, WidgetProviderTwo::class.java)).size +
            manager.getAppWidgetIds(ComponentName(app, CommonWidgetProviderSeven::class.java)).size)
        // no count stored yet: the placed widgets are the count
        assertEquals(2, LingDongPrefs.getWidgetCount())
    }
}
