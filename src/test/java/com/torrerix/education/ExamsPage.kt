package com.torrerix.education

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import com.torrerix.component.R
import com.torrerix.component.activity.ComponentTabActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.torrerix.component.jsonview.bean.PropertyBean
import com.torrerix.component.jsonview.bean.WidgetBean
import java.net.InetSocketAddress
import unnamed.JsonViewFactory
import unnamed.SdkConfig2

/** The home screen with the [pageName] tab (education_exams unless told) selected, and helpers to drive what the tab's views start. */
class ExamsPage(private val pageName: String = PAGE) {
    val home: ComponentTabActivity = Robolectric.buildActivity(
        ComponentTabActivity::class.java,
        RuntimeEnvironment.getApplication().let { it.packageManager.getLaunchIntentForPackage(it.packageName) }
    ).setup().get()

    init {
        val tabs = home.findViewById<LinearLayout>(R.id.tab_bar)
        (0 until tabs.childCount).map { tabs.getChildAt(it) as TextView }.first { it.text == pageName }.performClick()
    }

    /** The page's column of views. */
    val page: LinearLayout
        get() = (home.findViewById<ViewGroup>(R.id.page_container).getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout

    inline fun <reified T : View> view(): T = (0 until page.childCount).map { page.getChildAt(it) }.filterIsInstance<T>().first()

    /** Runs the main looper until [done] holds, letting background work (database, network) finish meanwhile. */
    fun settle(done: () -> Boolean = { false }) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** Builds the screen [from] asked to start last. */
    fun <A : Activity> next(from: Activity, type: Class<A>): A {
        val intent = shadowOf(from).nextStartedActivity
        check(intent.component!!.className == type.name) { "started ${intent.component}" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    companion object {
        const val PAGE = "education_exams"

        /**
         * Stands in for the data service on a free port, with the app's base URL pointed at it: every page request is
         * answered with [items] (JSON texts) as its records.
         */
        fun dataService(vararg items: String): HttpServer =
            HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
                createContext("/") { exchange ->
                    val records = items.joinToString(",") { "{\"dataItem\":" + com.google.gson.Gson().toJson(it) + "}" }
                    val body = "{\"data\":{\"records\":[$records]}}".toByteArray()
                    exchange.sendResponseHeaders(200, body.size.toLong())
                    exchange.responseBody.use { it.write(body) }
                }
                start()
                SdkConfig2.releaseDomain = "http://localhost:${address.port}/"
                SdkConfig2.testDomain = SdkConfig2.releaseDomain
            }
    }
}

/** Builds [viewClass] with [dataJson] as the page factory does and adds it to [page]'s column. */
fun ExamsPage.add(viewClass: String, dataJson: String): View {
    val bean = WidgetBean(viewClass, listOf(PropertyBean("data_json", dataJson)))
    val view = JsonViewFactory.createView(home, bean, page)!!
    page.addView(view)
    return view
}

/** Runs [block] and hands back what coroutines of the main thread threw meanwhile (they go to its handler). */
fun ExamsPage.catchCoroutineErrors(block: () -> Unit): List<Throwable> {
    val thread = Thread.currentThread()
    val before = thread.uncaughtExceptionHandler
    val errors = mutableListOf<Throwable>()
    thread.setUncaughtExceptionHandler { _, e -> errors += e }
    try {
        block()
    } finally {
        thread.uncaughtExceptionHandler = before
    }
    return errors
}
