package com.torrerix.page_step

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.sun.net.httpserver.HttpServer
import com.torrerix.component.R
import com.torrerix.component.activity.ComponentTabActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import com.torrerix.page_step.utils.VideoUtils
import unnamed.ClickGuard
import unnamed.MmkvManager
import unnamed.SdkConfig2
import unnamed.StringCrypto
import java.time.Duration

/** The home screen with the step tab selected, and helpers to open and drive its screens. */
class StepPage {
    val home: ComponentTabActivity = Robolectric.buildActivity(
        ComponentTabActivity::class.java,
        RuntimeEnvironment.getApplication().let { it.packageManager.getLaunchIntentForPackage(it.packageName) }
    ).setup().get()

    init {
        val tabs = home.findViewById<LinearLayout>(R.id.tab_bar)
        (0 until tabs.childCount).map { tabs.getChildAt(it) as TextView }.first { it.text == PAGE }.performClick()
    }

    private val page: LinearLayout
        get() = (home.findViewById<ViewGroup>(R.id.page_container).getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout

    /** Taps the page's button [label]; its URL opens the home screen showing a screen, which is built here. */
    fun open(label: String): ComponentTabActivity {
        (0 until page.childCount).map { page.getChildAt(it) as TextView }.first { it.text == label }.performClick()
        return next(home, ComponentTabActivity::class.java)
    }

    /** Builds the screen [from] asked to start last. */
    fun <A : Activity> next(from: Activity, type: Class<A>): A {
        val intent = shadowOf(from).nextStartedActivity
        check(intent.component!!.className == type.name) { "started ${intent.component}" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    companion object {
        const val PAGE = "step"

        /**
         * Empties the stores the screens keep their state in, forgets the last tap and the videos still loading (all
         * outlive a test in this process, whose clock starts again).
         */
        fun freshStores() {
            listOf(StringCrypto.encrypt(""), "reward_account").forEach { MmkvManager.getInstanceById(it).clearAll() }
            ClickGuard::class.java.getDeclaredField("lastClick").apply { isAccessible = true }.setLong(ClickGuard, 0L)
            (VideoUtils::class.java.getDeclaredField("playingAdIds").apply { isAccessible = true }
                .get(VideoUtils) as MutableList<*>).clear()
        }

        /** The fragment a screen opened by [open] shows. */
        inline fun <reified F : Fragment> ComponentTabActivity.shown(): F =
            supportFragmentManager.fragments.filterIsInstance<F>().single()

        /** Taps [view] a second after anything before (the screens refuse a tap that follows another too soon). */
        fun tap(view: android.view.View) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            view.performClick()
        }

        /** Runs the main looper ahead until [done] holds, letting background work (network) finish meanwhile. */
        fun settle(done: () -> Boolean = { false }) {
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                if (done()) return
                Thread.sleep(20)
            }
        }

        /**
         * Stands in for the app's server: every request is answered with [body]. It listens on a free port of this
         * machine, which becomes the app's base URL (its own setting, [SdkConfig2]).
         */
        fun rewardServer(body: String): HttpServer =
            HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
                createContext("/") { exchange ->
                    exchange.requestBody.use { it.readBytes() }
                    val bytes = body.toByteArray()
                    exchange.sendResponseHeaders(200, bytes.size.toLong())
                    exchange.responseBody.use { it.write(bytes) }
                }
                start()
                val url = "http://localhost:${address.port}/"
                SdkConfig2.initialize(SdkConfig2.ConfigBuilder().withReleaseDomain(url).withTestDomain(url),
                    RuntimeEnvironment.getApplication())
            }
    }
}
