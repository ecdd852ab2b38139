/*
 * Walks the app's screens from the launcher under Robolectric. After the first screen is shown,
 * each step from -Dsteps runs, then settle opens the screens the app asked for and closes finished
 * ones through Screens. Each state is then saved as text and as a PNG numbered by step, so
 * screen-0 is the start and screen-n follows step n. Native graphics mode makes draw produce real
 * pixels for the PNG.
 */
package com.pelnoza.hqhbf

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Starts the app's launcher under Robolectric (the server stand-in is started for every test run, see
 * [AppServerRunListener]) and does the host's part: starts the screens the app asks for and closes them ([Screens]),
 * shows each screen as text (the visible views with their ids, classes and texts) and saves it, as text and as a
 * PNG, under target/screens. Steps come from -Dsteps, separated by ';': `tap:<id name>` taps the first visible view
 * with that id (or, where no id has that name, the view showing that text, e.g. a tab; `<id name>@<n>` names the
 * n-th), or where it has no click listener its nearest ancestor that has one; `type:<id name>=<text>` types text into
 * it (into a view group's first EditText); `wait:<ms>` lets that much time pass and runs what is due. A screen asked
 * for by action only is printed as the screen the system would show, and the app stays on its screen.
 * Run with `mvn -B test -Dtest=StartApp -Dsteps=...`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    private val screens = Screens()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Fails with that message when the manifest has no launcher activity.
        val launcher = requireNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName)) {
            "the manifest names no launcher"
        }
        // -1: the launcher wants no result back.
        screens.open(IntentForResult(launcher, -1))
        show(0, "start")
        System.getProperty("steps").orEmpty().split(';').filter { it.isNotBlank() }.forEachIndexed { i, step ->
            val (action, arg) = step.split(':', limit = 2)
            when (action) {
                "tap" -> find(arg).let { view ->
                    (generateSequence(view) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } ?: view).performClick()
                }
                "type" -> find(arg.substringBefore('=')).let { visible(it).firstOrNull { v -> v is EditText } ?: it }
                    .let { it as TextView }.text = arg.substringAfter('=')
                "wait" -> passTime(arg.toLong())
                else -> error("unknown step $step")
            }
            // Settling after every step makes the shown screen the one the step led to, not the
            // one it started on.
            settle()
            show(i + 1, step)
        }
    }

    /** Lets [ms] pass in steps: real time for background threads, then the main looper's clock, running what is due. */
    private fun passTime(ms: Long) {
        var left = ms
        while (left > 0) {
            // An example: 250 ms passes as rounds of 100, 100 and 50.
            val step = minOf(left, WAIT_STEP_MS)
            Thread.sleep(step)
            shadowOf(Looper.getMainLooper()).idleFor(step, TimeUnit.MILLISECONDS)
            left -= step
        }
    }

    /** Starts what the current screen asked for and closes finished screens, resuming the one beneath ([Screens]). */
    private fun settle() {
        // Runs due main-looper work first, so a click's posted work has asked for its screen
        // before the loop reads it.
        ShadowLooper.idleMainLooper()
        while (true) {
            val next = screens.started(screens.top)
            // An intent with no component (action only) is printed, not opened. continue reads the
            // next one, since started already consumed this.
            if (next != null && next.intent.component == null) {
                println("=== the system would show: ${next.intent.action}${next.intent.data?.let { " $it" } ?: ""} (the app stays on its screen)")
                continue
            }
            if (next != null) {
                screens.open(next)
                continue
            }
            // The loop ends once nothing was started and no screen has finished.
            val finished = screens.closeFinished() ?: break
            println("=== ${finished.javaClass.name} finished")
        }
        // Runs the work that resumed or newly opened screens posted.
        ShadowLooper.idleMainLooper()
    }

    private fun roots(): List<View> {
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        val screen = screens.top.window.decorView
        // A showing dialog's window comes first, so find searches it before the screen and show
        // draws it.
        return if (dialog != null && dialog.isShowing) listOf(dialog.window!!.decorView, screen) else listOf(screen)
    }

    /**
     * The first visible view with that id name (`<id name>@<n>`: the n-th); where no id has that name, the first whose
     * text it is (e.g. a tab).
     */
    private fun find(name: String): View {
        val idName = name.substringBefore('@')
        // Without '@', n is 1, the first match.
        val n = name.substringAfter('@', "1").toInt()
        // getIdentifier returns 0 for a name with no id, which switches matching to the view's
        // text.
        val id = screens.top.resources.getIdentifier(idName, "id", screens.top.packageName)
        val matches: (View) -> Boolean =
            if (id != 0) { view -> view.id == id } else { view -> view is TextView && view.text.toString() == idName }
        // Matches are gathered across roots in depth-first order. getOrNull(n - 1) picks the n-th,
        // and too few matches raise the error.
        return roots().flatMap { root -> visible(root).filter(matches) }.getOrNull(n - 1)
            ?: error("no visible view number $n with id or text $idName")
    }

    private fun visible(view: View): List<View> {
        // A view that is not visible hides its whole subtree, so nothing under it can be found or
        // printed.
        if (view.visibility != View.VISIBLE) return emptyList()
        val children = if (view is ViewGroup) (0 until view.childCount).flatMap { visible(view.getChildAt(it)) } else emptyList()
        return listOf(view) + children
    }

    private fun show(index: Int, step: String) {
        val text = StringBuilder("=== screen $index after '$step': ${screens.top.javaClass.name}\n")
        roots().forEach { print(it, 0, text) }
        print(text)
        File("target/screens/screen-$index.txt").apply { parentFile?.mkdirs() }.writeText(text.toString())
        val root = roots().first()
        // A root with no size yet (not laid out) gets no PNG; its text is still saved.
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/screens/screen-$index.png").apply { parentFile?.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("(saved ${file.path})")
        }
    }

    private fun print(view: View, depth: Int, out: StringBuilder) {
        if (view.visibility != View.VISIBLE) return
        // Views without an id are skipped. runCatching drops ids that have no resource entry name.
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = when (view) {
            is EditText -> " [${view.text}]"
            is TextView -> if (view.text.isNullOrEmpty()) "" else " \"${view.text}\""
            else -> ""
        }
        // Each line shows the class, then #id if one was found, then the text. Two spaces per
        // depth show the nesting.
        out.append("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text + "\n")
        if (view is ViewGroup) (0 until view.childCount).forEach { print(view.getChildAt(it), depth + 1, out) }
    }

    private companion object {
        /**
         * Length of one round of real sleep plus looper advance in passTime.
         */
        const val WAIT_STEP_MS = 100L
    }
}
