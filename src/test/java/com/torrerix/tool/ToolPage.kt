/*
 * Wraps HomePage so every tool test starts from the home screen with emptied stores and with the
 * main looper run after the tab is selected or a view is added. Tests that must write to a store
 * first pass select = false and call select() themselves. Also holds rootCause and
 * stopsAtHiddenColour, the shared helpers that walk a throwable's cause chain.
 */
package com.torrerix.tool

import com.pelnoza.hqhbf.HomePage

/**
 * The home screen with a tool page's tab (the ledgers unless told) selected, started with empty key-value stores;
 * selecting the tab and adding a view let the main looper run what they post.
 */
class ToolPage(pageName: String = PAGE, select: Boolean = true) : HomePage(pageName, select, fresh = true) {

    override fun select() {
        super.select()
        // settle { true } runs what the selection posted, so the tab's views are ready when
        // select() returns.
        settle { true }
    }

    override fun add(viewClass: String, dataJson: String?, dataListJson: String?) =
        super.add(viewClass, dataJson, dataListJson).also { settle { true } }

    companion object {
        const val PAGE = "tool_ledgers"
    }
}

/**
 * Follows cause links down to the deepest throwable; one with no cause is its own root.
 */
fun rootCause(e: Throwable): Throwable = e.cause?.let(::rootCause) ?: e

/** Runs [block], which must stop where a hidden colour ("") is parsed; hands back what it threw. */
fun stopsAtHiddenColour(block: () -> Unit): Throwable {
    val error = org.junit.Assert.assertThrows(RuntimeException::class.java, block)
    val causes = generateSequence<Throwable>(error) { it.cause }
    // The failure message lists the whole cause chain joined by " <- ", so a miss shows what was
    // thrown instead.
    org.junit.Assert.assertTrue(causes.joinToString(" <- ") { "$it" },
        causes.any { e -> e.stackTrace.any { it.className == "android.graphics.Color" && it.methodName == "parseColor" } })
    return error
}
