/*
 * Checks how the launcher builds its pages. The launcher intent must name ComponentTabActivity.
 * Its tab bar must hold one tab per JSON file under assets/pages, in sorted file-name order, and
 * the first page's column must have widgets. It also parses every page file with Gson and checks
 * that each widget class named, nested children included, is a View subclass on the classpath.
 */
package com.pelnoza.hqhbf

import android.view.View
import android.widget.LinearLayout
import com.google.gson.Gson
import com.torrerix.component.jsonview.bean.WidgetBean
import android.widget.ScrollView
import android.widget.TextView
import com.torrerix.component.R
import com.torrerix.component.activity.ComponentTabActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    @Test
    fun launcherShowsOneTabPerPageFileAndBuildsThePageFromIt() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(ComponentTabActivity::class.java.name, launcher.component!!.className)

        val home = Robolectric.buildActivity(ComponentTabActivity::class.java, launcher).setup().get()
        // Tabs are expected in sorted file-name order with the ".json" suffix dropped: a.json and
        // b.json give the tabs a and b.
        val pages = app.assets.list("pages")!!.map { it.removeSuffix(".json") }.sorted()
        val tabs = home.findViewById<LinearLayout>(R.id.tab_bar)
        assertEquals(pages, (0 until tabs.childCount).map { (tabs.getChildAt(it) as TextView).text.toString() })

        val page = home.findViewById<android.view.ViewGroup>(R.id.page_container).getChildAt(0) as ScrollView
        assertTrue("the first page's widgets are built", (page.getChildAt(0) as LinearLayout).childCount > 0)
    }

    @Test
    fun everyWidgetThePageFilesNameIsAViewOfTheApp() {
        val assets = RuntimeEnvironment.getApplication().assets
        // Collects the widget names depth first. A node whose children are null counts as having
        // none.
        fun widgets(node: WidgetBean): List<String> = listOf(node.widget) + node.children.orEmpty().flatMap { widgets(it) }
        val names = assets.list("pages")!!.flatMap { file ->
            widgets(Gson().fromJson(assets.open("pages/$file").reader().readText(), WidgetBean::class.java))
        }
        // Class.forName throws ClassNotFoundException for a name with no class, and the
        // assertion's message is the widget name.
        names.forEach { assertTrue(it, View::class.java.isAssignableFrom(Class.forName(it))) }
    }
}
