package com.torrerix.tool

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.torrerix.component.R
import com.torrerix.component.activity.ComponentTabActivity
import com.torrerix.component.jsonview.bean.PropertyBean
import com.torrerix.component.jsonview.bean.WidgetBean
import com.tencent.mmkv.MMKV
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.JsonViewFactory
import unnamed.MmkvManager

/** The home screen with the tool ledgers tab selected, and what the jobs' tests do on it. */
class ToolPage(private val page: String = PAGE, select: Boolean = true) {
    val home: ComponentTabActivity

    init {
        val app = RuntimeEnvironment.getApplication()
        // the key-value stores outlive a test in this JVM: start each test with empty ones
        MmkvManager.getInstance(app).clear().commit()
        MMKV.defaultMMKV().clear().commit()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        home = Robolectric.buildActivity(ComponentTabActivity::class.java, launcher).setup().get()
        if (select) select()
    }

    /** Selects the page's tab and lets its views lay out. */
    fun select() {
        val tabs = home.findViewById<LinearLayout>(R.id.tab_bar)
        (0 until tabs.childCount).map { tabs.getChildAt(it) as TextView }.first { it.text == page }.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** The page's view of that class. */
    inline fun <reified T : View> view(): T = views(home.findViewById(R.id.page_container)).filterIsInstance<T>().first()

    fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** The screen the activity asked for last, started; null when it asked for none. */
    fun next(from: Activity = home): Activity? {
        val intent: Intent = shadowOf(from).nextStartedActivity ?: return null
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Builds [viewClass] with [dataJson] as the page does and adds it beside the page's views (for views that stop when built). */
    fun add(viewClass: String, dataJson: String): View {
        val fragment = home.supportFragmentManager.findFragmentById(R.id.page_container)!!
        val column = views(fragment.requireView()).filterIsInstance<LinearLayout>().first()
        val view = JsonViewFactory.createFragmentView(fragment, WidgetBean(viewClass, listOf(PropertyBean("data_json", dataJson))), column).first!!
        column.addView(view)
        settle()
        return view
    }

    /** Runs the main looper until [done] holds, letting background work (the network) finish meanwhile. */
    fun settle(done: () -> Boolean = { true }) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    companion object {
        const val PAGE = "tool_ledgers"
    }
}
