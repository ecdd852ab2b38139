/*
 * Shared helpers for the component tests: start the tab activity, switch tabs by label, and search
 * the view tree by type. openComponentPage and selectTab are the usual entry points. find and
 * findAll rely on tree, which flattens the hierarchy depth first with the root listed first.
 */
package com.torrerix.component

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.torrerix.component.activity.ComponentTabActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Starts the home screen from the launcher intent and selects the tab of this part's page file [page]. */
fun openComponentPage(page: String = "component"): FragmentActivity {
    val app = RuntimeEnvironment.getApplication()
    // The !! fails the test at once if the package has no launch intent.
    val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val home = Robolectric.buildActivity(ComponentTabActivity::class.java, launcher).setup().get()
    selectTab(home, page)
    return home
}

fun selectTab(home: FragmentActivity, page: String) {
    // Tabs are matched by exact label, and every child of the bar is cast to TextView. first
    // throws NoSuchElementException when no tab has that text.
    val tabs = home.findViewById<LinearLayout>(R.id.tab_bar)
    (0 until tabs.childCount).map { tabs.getChildAt(it) as TextView }.first { it.text == page }.performClick()
    // Running the main looper's queued work lets the click take effect before the caller inspects
    // views.
    ShadowLooper.idleMainLooper()
}

/** The first view of that type in the tree under [root]. */
inline fun <reified T : View> View.find(): T = findAll<T>().first()

inline fun <reified T : View> View.findAll(): List<T> = tree().filterIsInstance<T>()

/**
 * The order is pre-order: a parent comes before its children, so find returns the outermost match
 * first.
 */
fun View.tree(): List<View> =
    listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).tree() } else emptyList()
