/*
 * Tests the ad UI lifecycle helpers and the debug tool. LifecycleBinder must deliver activity
 * lifecycle events to an observer whether or not the activity is a FragmentActivity.
 * ViewRemoveHelper must report removal of the watched view, or of the layer when no target is
 * given. DebugToolManager must choose its start page by how many models it holds.
 */
package unnamed

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.yao.guang.debugtools.DebugToolPageActivity
import com.yao.guang.debugtools.DebugToolSecondPageActivity
import com.yao.guang.debugtools.model.DebugModel
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AduiLifecycleTest {

    /**
     * Records only resume and destroy, so the expected list ignores the other lifecycle steps.
     */
    private class Seen : DefaultLifecycleObserver {
        val events = mutableListOf<String>()
        override fun onResume(owner: LifecycleOwner) { events += "resume" }
        override fun onDestroy(owner: LifecycleOwner) { events += "destroy" }
    }

    /** An ad observer follows its activity's lifecycle: directly on a FragmentActivity, through a headless fragment otherwise. */
    @Test
    fun observersFollowTheActivityEitherWay() {
        for (type in listOf(FragmentActivity::class.java, Activity::class.java)) {
            val controller = Robolectric.buildActivity(type).setup()
            val seen = Seen()
            // Binding happens after setup, so the activity is already resumed.
            LifecycleBinder.bind(controller.get(), seen)
            // Idling lets any fragment transaction commit before the lifecycle is driven, so the
            // observer is in place.
            shadowOf(Looper.getMainLooper()).idle()
            controller.pause().resume().pause().stop().destroy()
            // The first "resume" comes from binding to an already resumed activity, the second
            // from resume(); the pauses and the stop record nothing.
            assertEquals(type.simpleName, listOf("resume", "resume", "destroy"), seen.events)
        }
    }

    /** A watched ad view reports its removal; without a target a watcher view added to the layer reports the layer's removal. */
    @Test
    fun removalIsReportedForTheTargetOrTheLayer() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layer = FrameLayout(activity).also { activity.setContentView(it) }
        val ad = View(activity).also { layer.addView(it) }
        val removed = mutableListOf<String>()

        ViewRemoveHelper.attachRemoveListener(layer, ad) { removed += "ad" }
        // Adding an unrelated view must not fire the ad's listener; only removing the ad does.
        layer.addView(View(activity))
        layer.removeView(ad)
        assertEquals(listOf("ad"), removed)

        val inner = FrameLayout(activity).also { layer.addView(it) }
        // With a null target the listener fires when the inner layer itself is removed from its
        // parent.
        ViewRemoveHelper.attachRemoveListener(inner, null) { removed += "layer" }
        layer.removeView(inner)
        assertEquals(listOf("ad", "layer"), removed)
    }

    /** The debug tool opens the page of its only model straight away, and the list of models when there are several. */
    @Test
    fun debugToolOpensTheOnlyModelOrTheList() {
        val app = RuntimeEnvironment.getApplication()
        // The manager is a shared instance, so models are cleared first to drop any added by
        // earlier tests.
        val tool = DebugToolManager.getInstance(app).clearModels().addModel(DebugModel())
        tool.openDebugPage()
        // With one model the second-level page opens directly.
        assertEquals(DebugToolSecondPageActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // A second model switches the target to the list page.
        tool.addModel(DebugModel()).openDebugPage()
        assertEquals(DebugToolPageActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Clearing again leaves the shared manager empty for later tests.
        tool.clearModels()
    }
}
