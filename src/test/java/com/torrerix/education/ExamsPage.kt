/*
 * Gives the tests a home screen opened on the exams page and a local data service that answers
 * every page request with the given items. catchCoroutineErrors runs a block while collecting
 * whatever reaches the current thread's uncaught-exception handler, then restores the previous
 * handler.
 */
package com.torrerix.education

import com.pelnoza.hqhbf.HomePage
import com.sun.net.httpserver.HttpServer

/** The home screen with the [pageName] tab (education_exams unless told) selected; [fresh] empties the key-value stores first. */
class ExamsPage(pageName: String = PAGE, fresh: Boolean = false) : HomePage(pageName, fresh = fresh) {

    companion object {
        const val PAGE = "education_exams"

        /** Stands in for the data service ([HomePage.server]): every page request is answered with [items] (JSON texts) as its records. */
        fun dataService(vararg items: String): HttpServer =
            HomePage.server("{\"data\":{\"records\":[" + items.joinToString(",") { "{\"dataItem\":" + com.google.gson.Gson().toJson(it) + "}" } + "]}}")
    }
}

/** Runs [block] and hands back what coroutines of the main thread threw meanwhile (they go to its handler). */
fun ExamsPage.catchCoroutineErrors(block: () -> Unit): List<Throwable> {
    val thread = Thread.currentThread()
    // Keeps the current handler, so it can be put back even if the block throws.
    val before = thread.uncaughtExceptionHandler
    val errors = mutableListOf<Throwable>()
    thread.setUncaughtExceptionHandler { _, e -> errors += e }
    try {
        block()
    } finally {
        // The handler is restored in finally. Errors raised after the block returns are not
        // collected.
        thread.uncaughtExceptionHandler = before
    }
    return errors
}
