/*
 * Each view gets its own gate; onReady closes it and complete reopens it, so clicks in between are
 * dropped.
 */
package unnamed

import android.view.View

/** A click gate: the click's work calls [onReady] when it starts and [complete] when it is done. */
class ClickGate internal constructor() {
    internal var open = true

    fun onReady() {
        open = false
    }

    fun complete() {
        open = true
    }
}

/** Runs [block] on a click while the gate is open, i.e. once the work of the previous click has completed. */
fun View.setGatedClickListener(block: ClickGate.() -> Unit) {
    val gate = ClickGate()
    setOnClickListener {
        // If the block calls onReady and never calls complete, every later click is ignored.
        if (gate.open) gate.block()
    }
}
