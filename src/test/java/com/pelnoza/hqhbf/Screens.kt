/*
 * Keeps the activity controllers as a deque whose last entry is the top screen. Each entry keeps
 * the IntentForResult that started it. closeFinished reads that entry's request code to decide
 * whether the screen beneath receives a result, and for which intent.
 */
package com.pelnoza.hqhbf

import android.app.Activity
import android.content.Intent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity.IntentForResult

/**
 * The screens opened in turn, kept as the system keeps them: opening one pauses and stops the one beneath it; when the
 * top one has finished it is closed, its result is handed to the one beneath where that one asked for it
 * (startActivityForResult) and that one is resumed.
 */
class Screens {
    /**
     * started keeps the intent and request code that opened this screen, read again when it
     * closes.
     */
    private class Screen(val controller: ActivityController<out Activity>, val started: IntentForResult)

    private val stack = ArrayDeque<Screen>()

    val top: Activity get() = stack.last().controller.get()

    /** The screen [from] asked to start last, with the request code it gave (-1: no result wanted); null when none. */
    fun started(from: Activity): IntentForResult? =
        shadowOf(from).nextStartedActivityForResult?.also { shadowOf(from).nextStartedActivity }

    /** Builds the screen [started] names on top. */
    fun open(started: IntentForResult): Activity =
        open(Class.forName(started.intent.component!!.className).asSubclass(Activity::class.java), started)

    /** Builds the [type] screen [started] names on top, pausing the one beneath and then stopping it. */
    fun <A : Activity> open(type: Class<A>, started: IntentForResult): A {
        // The screen beneath is paused before the new one is set up and stopped after it, the
        // order the system uses.
        val beneath = stack.lastOrNull()?.controller?.pause()
        val controller = Robolectric.buildActivity(type, started.intent).setup()
        beneath?.stop()
        stack.addLast(Screen(controller, started))
        return controller.get()
    }

    /** Closes the top screen if it has finished (never the first), as told above; hands back the screen closed. */
    fun closeFinished(): Activity? {
        // Returns null when only the first screen is left or the top is not finishing, which lets
        // the loop in StartApp.settle end.
        if (stack.size < 2 || !top.isFinishing) return null
        val finished = stack.removeLast()
        val activity = finished.controller.pause().get()
        // restart moves the stopped screen beneath back to started before it receives the result
        // and resumes.
        val beneath = stack.last().controller.restart()
        // -1 (the launcher, a plain start) means no result. Any code of 0 or more passes the
        // finished screen's result code and intent to the screen beneath.
        if (finished.started.requestCode >= 0) {
            val result = shadowOf(activity)
            shadowOf(beneath.get()).receiveResult(finished.started.intent, result.resultCode, result.resultIntent)
        }
        beneath.resume()
        // The finished screen is destroyed only after the one beneath is resumed.
        finished.controller.stop().destroy()
        return activity
    }
}
