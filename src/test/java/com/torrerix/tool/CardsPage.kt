package com.torrerix.tool

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.torrerix.component.R
import com.torrerix.component.activity.ComponentTabActivity
import com.torrerix.component.jsonview.bean.PropertyBean
import com.torrerix.component.jsonview.bean.WidgetBean
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.JsonViewFactory
import unnamed.MmkvManager

/** The home screen with the tool_cards tab selected, and what the tool II jobs' tests do on it. */
class CardsPage {
    init {
        // the app's storage outlives a test in the JVM: start each from a freshly installed app
        MmkvManager.getInstance(RuntimeEnvironment.getApplication()).clearAll()
    }

    val home: ComponentTabActivity = RuntimeEnvironment.getApplication().let { app ->
        Robolectric.buildActivity(ComponentTabActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
            .setup().get()
    }

    init {
        val tabs = home.findViewById<LinearLayout>(R.id.tab_bar)
        (0 until tabs.childCount).map { tabs.getChildAt(it) as TextView }.first { it.text == "tool_cards" }.performClick()
        settle()
    }

    /** The page's column of views. */
    val column: LinearLayout
        get() = (home.findViewById<ViewGroup>(R.id.page_container).getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout

    fun views(): List<View> = (0 until column.childCount).map { column.getChildAt(it) }

    inline fun <reified T : View> view(): T = (0 until column.childCount).map { column.getChildAt(it) }.filterIsInstance<T>().first()

    /** Builds [viewClass] with [dataJson] as the page does and adds it to the column (for views the page can't hold). */
    fun add(viewClass: String, dataJson: String): View {
        val fragment = home.supportFragmentManager.findFragmentById(R.id.page_container)!!
        val bean = WidgetBean(viewClass, listOf(PropertyBean("data_json", dataJson)))
        val view = JsonViewFactory.createFragmentView(fragment, bean, column).first!!
        column.addView(view)
        settle()
        return view
    }

    /** Runs the main looper until [done] holds, letting background work finish meanwhile. */
    fun settle(done: () -> Boolean = { true }) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** Builds the screen [from] asked to start last. */
    fun next(from: Activity = home): Activity {
        val intent = shadowOf(from).nextStartedActivity
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}

fun rootCause(e: Throwable): Throwable = e.cause?.let(::rootCause) ?: e

/** Runs [block], which must stop where a hidden colour ("") is parsed; hands back what it threw. */
fun stopsAtHiddenColour(block: () -> Unit): Throwable {
    val error = org.junit.Assert.assertThrows(RuntimeException::class.java, block)
    val causes = generateSequence<Throwable>(error) { it.cause }
    org.junit.Assert.assertTrue(causes.joinToString(" <- ") { "$it" },
        causes.any { e -> e.stackTrace.any { it.className == "android.graphics.Color" && it.methodName == "parseColor" } })
    return error
}
