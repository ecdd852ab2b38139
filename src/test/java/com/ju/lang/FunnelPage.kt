package com.ju.lang

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.torrerix.component.R
import com.torrerix.component.activity.ComponentTabActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The home screen with the funnel tab selected; [open] taps one of its buttons and builds the screen it starts. */
class FunnelPage {
    val home: ComponentTabActivity = Robolectric.buildActivity(
        ComponentTabActivity::class.java,
        RuntimeEnvironment.getApplication().let { it.packageManager.getLaunchIntentForPackage(it.packageName) }
    ).setup().get()

    init {
        val tabs = home.findViewById<LinearLayout>(R.id.tab_bar)
        (0 until tabs.childCount).map { tabs.getChildAt(it) as TextView }.first { it.text == "funnel" }.performClick()
    }

    fun open(label: String): ComponentTabActivity {
        val page = (home.findViewById<ViewGroup>(R.id.page_container).getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout
        (0 until page.childCount).map { page.getChildAt(it) as TextView }.first { it.text == label }.performClick()
        return next(home, ComponentTabActivity::class.java)
    }

    companion object {
        fun <A : Activity> next(from: Activity, type: Class<A>): A {
            val intent = shadowOf(from).nextStartedActivity
            check(intent.component!!.className == type.name) { "started ${intent.component}" }
            return Robolectric.buildActivity(type, intent).setup().get()
        }

        inline fun <reified F : Fragment> ComponentTabActivity.shown(): F =
            supportFragmentManager.fragments.filterIsInstance<F>().single()

        /** Runs the main looper ahead until [done] holds, letting background work (network, timers) finish meanwhile. */
        fun settle(done: () -> Boolean = { false }) {
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                if (done()) return
                Thread.sleep(20)
            }
        }
    }
}
