/*
 * Test helper built around a Screens stack. init can empty the stores, then launches the home
 * activity from the launcher intent and taps the named tab. View lookups walk the page's column
 * depth first. open and next follow the intent an activity started last and push the new screen
 * onto screens. The companion's settle lets background threads work by sleeping between looper
 * rounds. server and signIn point SdkConfig2's two domains at a local HttpServer; signIn restores
 * the previous domains afterwards.
 */
package com.pelnoza.hqhbf

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.sun.net.httpserver.HttpServer
import com.tencent.mmkv.MMKV
import com.yao.guang.base.beans.UserInfo
import com.torrerix.component.R
import com.torrerix.component.activity.ComponentTabActivity
import com.torrerix.component.jsonview.bean.PropertyBean
import com.torrerix.component.jsonview.bean.WidgetBean
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity.IntentForResult
import unnamed.JsonViewFactory
import unnamed.MmkvManager
import unnamed.SdkConfig2
import unnamed.ServiceLocator
import unnamed.UserService
import java.net.InetSocketAddress
import java.time.Duration

/**
 * The home screen (the launcher) with the [pageName] tab selected unless told not to, and what the job tests do on it;
 * [fresh] empties the key-value stores first.
 */
open class HomePage(private val pageName: String, select: Boolean = true, fresh: Boolean = false) {
    /** The screens opened from here, home first ([Screens.closeFinished] goes back to the one beneath). */
    val screens = Screens()
    /**
     * Assigned once in init, from the screen the launcher intent builds.
     */
    val home: ComponentTabActivity

    init {
        // The stores are emptied before home is built, so the screen never reads values left by an
        // earlier test.
        if (fresh) emptyStores()
        val app = RuntimeEnvironment.getApplication()
        // Request code -1 means no result is wanted, so Screens.closeFinished will not hand one
        // back to this screen.
        val launcher = IntentForResult(app.packageManager.getLaunchIntentForPackage(app.packageName), -1)
        home = screens.open(ComponentTabActivity::class.java, launcher)
        if (select) select()
    }

    /** Taps the page's tab. */
    open fun select() {
        // The first below throws NoSuchElementException when no tab's text equals pageName.
        val tabs = home.findViewById<LinearLayout>(R.id.tab_bar)
        (0 until tabs.childCount).map { tabs.getChildAt(it) as TextView }.first { it.text == pageName }.performClick()
    }

    /** The page's column of views. */
    val page: LinearLayout
        get() = (home.findViewById<ViewGroup>(R.id.page_container).getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout

    /** [root] and every view under it. */
    fun views(root: View = page): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** The page's view of that class. */
    inline fun <reified T : View> view(): T = views().filterIsInstance<T>().first()

    /** Builds [viewClass] with [dataJson] and [dataListJson] as the page's factory does and adds it to the page's column. */
    open fun add(viewClass: String, dataJson: String? = null, dataListJson: String? = null): View {
        // The page container's fragment is passed to the factory as the owner. The !! fails when
        // no fragment is attached yet.
        val fragment = home.supportFragmentManager.findFragmentById(R.id.page_container)!!
        // Each JSON given becomes a property under the key the factory reads, and a null one is
        // left out. add(viewClass) alone therefore builds the widget with no properties.
        val props = listOfNotNull(dataJson?.let { PropertyBean("data_json", it) }, dataListJson?.let { PropertyBean("data_list_json", it) })
        // createFragmentView returns a pair whose first is the view. It is appended after the
        // page's own widgets.
        return JsonViewFactory.createFragmentView(fragment, WidgetBean(viewClass, props), page).first!!.also { page.addView(it) }
    }

    /** Taps the page's button [label]; its URL opens the home screen showing a screen, which is built here. */
    fun open(label: String): ComponentTabActivity {
        // Only TextViews are searched, in depth-first order, so the first one with that label is
        // the one clicked.
        views().filterIsInstance<TextView>().first { it.text == label }.performClick()
        // The button's URL asks home to start another ComponentTabActivity. next checks that class
        // and pushes the new screen.
        return next(home, ComponentTabActivity::class.java)
    }

    /** The intent of the screen [from] asked to start last, checked to name [type]. */
    fun started(from: Activity, type: Class<out Activity>): Intent = startedAs(from, type).intent

    /**
     * check throws IllegalStateException naming the component that was started when the class
     * differs. The !! fails when nothing was started.
     */
    private fun startedAs(from: Activity, type: Class<out Activity>): IntentForResult = screens.started(from)!!.also {
        check(it.intent.component!!.className == type.name) { "started ${it.intent.component}" }
    }

    /** Opens the screen [from] asked to start last on top of the [screens], checked to be a [type]. */
    fun <A : Activity> next(from: Activity, type: Class<A>): A = screens.open(type, startedAs(from, type))

    /** Opens the screen [from] asked to start last on top of the [screens], whichever it is; null when it asked for none. */
    fun next(from: Activity = home): Activity? = screens.started(from)?.let { screens.open(it) }

    /** Runs the main looper until [done] holds, letting background work (database, network) finish meanwhile. */
    fun settle(done: () -> Boolean = { false }) = HomePage.settle(Duration.ZERO, done)

    companion object {
        /** Runs the main looper, [ahead] of its clock each round, until [done] holds, letting background work finish meanwhile. */
        fun settle(ahead: Duration, done: () -> Boolean) {
            // Up to 100 rounds, each with a 20 ms sleep and ahead of looper time. With the default
            // condition of false, all rounds run. When done never holds, it returns without error
            // and leaves the failure to the caller's assertions.
            repeat(100) {
                // With Duration.ZERO only tasks already due are run; the looper clock does not
                // move.
                shadowOf(Looper.getMainLooper()).idleFor(ahead)
                if (done()) return
                Thread.sleep(20)
            }
        }

        /** Empties the app's key-value store, MMKV's default one and those named [ids]: a test starts as on a fresh install. */
        fun emptyStores(vararg ids: String) {
            // The app's store, MMKV's default store and each named store are all cleared the same
            // way with clearAll.
            val app = RuntimeEnvironment.getApplication()
            (listOf(MmkvManager.getInstance(app), MMKV.defaultMMKV()) + ids.map { MmkvManager.getInstance(app, it) }).forEach { it.clearAll() }
        }

        /** The fragment a screen opened by [open] shows. */
        inline fun <reified F : Fragment> ComponentTabActivity.shown(): F =
            supportFragmentManager.fragments.filterIsInstance<F>().single()

        /**
         * Stands in for the app's server: every request is answered with [body]. It listens on a free port of this
         * machine, which becomes the app's base URL (its own setting, [SdkConfig2]).
         */
        fun server(body: String): HttpServer =
            HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
                // Every path gets the same answer. The request body is read fully first, then a
                // 200 is sent with the exact byte length, so clients see a complete response.
                createContext("/") { exchange ->
                    exchange.requestBody.use { it.readBytes() }
                    val bytes = body.toByteArray()
                    exchange.sendResponseHeaders(200, bytes.size.toLong())
                    exchange.responseBody.use { it.write(bytes) }
                }
                start()
                // Port 0 was resolved to a real port when the server bound. Both domains get that
                // URL, so whichever one the app uses reaches this server.
                SdkConfig2.releaseDomain = "http://localhost:${address.port}/"
                SdkConfig2.testDomain = SdkConfig2.releaseDomain
            }

        /** Signs a user in as the app does: its user service loads the user's [record], which the server answers. */
        fun signIn(record: String): UserInfo {
            // The previous domains are saved and restored after the sign-in, so later code sees
            // the earlier server URLs again.
            val domains = SdkConfig2.releaseDomain to SdkConfig2.testDomain
            val server = server(record)
            var user: UserInfo? = null
            // The error callback does nothing. On failure user stays null, settle gives up after
            // its rounds, and the !! below fails.
            ServiceLocator.get(UserService::class.java).loadUserInfo({ user = it }, {})
            settle(Duration.ZERO) { user != null }
            // stop(0) shuts the server down without waiting for open exchanges.
            server.stop(0)
            SdkConfig2.releaseDomain = domains.first
            SdkConfig2.testDomain = domains.second
            return user!!
        }
    }
}
