/*
 * Guards a view's click handler with one flag per view: ready sets it, complete clears it, and
 * clicks that arrive while it is set do nothing.
 */
package unnamed

import android.view.View

/** A click gate: the click's work calls [ready] when it starts and [complete] when it is done. */
class SingleClick internal constructor() {
    internal var busy = false

    fun ready() {
        busy = true
    }

    fun complete() {
        busy = false
    }
}

/** Runs [block] on a click unless the work of an earlier click has not completed yet. */
fun View.setSingleClickable(block: SingleClick.() -> Unit) {
    val gate = SingleClick()
    setOnClickListener {
        // The block has to call ready itself. If it never does, every click runs it; if it calls
        // ready but never complete, every later click is ignored.
        if (!gate.busy) gate.block()
    }
}
