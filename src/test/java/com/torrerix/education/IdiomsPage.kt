package com.torrerix.education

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

/** The home screen with the education_idioms tab selected, and helpers to drive what the tab's views start. */
class IdiomsPage {
    val home: ComponentTabActivity = Robolectric.buildActivity(
        ComponentTabActivity::class.java,
        RuntimeEnvironment.getApplication().let { it.packageManager.getLaunchIntentForPackage(it.packageName) }
    ).setup().get()

    init {
        val tabs = home.findViewById<LinearLayout>(R.id.tab_bar)
        (0 until tabs.childCount).map { tabs.getChildAt(it) as TextView }.first { it.text == "education_idioms" }.performClick()
    }

    val page: LinearLayout
        get() = (home.findViewById<ViewGroup>(R.id.page_container).getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout

    inline fun <reified T : View> view(): T = (0 until page.childCount).map { page.getChildAt(it) }.filterIsInstance<T>().first()

    /** Builds [viewClass] (in com.torrerix.education.view) with [dataJson] as the page factory does, into the page. */
    fun add(viewClass: String, dataJson: String? = null, dataListJson: String? = null): View {
        val props = listOfNotNull(dataJson?.let { PropertyBean("data_json", it) }, dataListJson?.let { PropertyBean("data_list_json", it) })
        return JsonViewFactory.createView(home, WidgetBean("com.torrerix.education.view.$viewClass", props), page)!!.also { page.addView(it) }
    }

    /** Runs the main looper until [done] holds, letting background work finish meanwhile. */
    fun settle(done: () -> Boolean = { false }) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** The intent of the screen [from] asked to start last, checked to name [type]. */
    fun <A : Activity> started(from: Activity, type: Class<A>) = shadowOf(from).nextStartedActivity.also {
        check(it.component!!.className == type.name) { "started ${it.component}" }
    }

    /** Builds the screen [from] asked to start last. */
    fun <A : Activity> next(from: Activity, type: Class<A>): A = Robolectric.buildActivity(type, started(from, type)).setup().get()
}
