/*
 * Keeps the context from the latest setContext call; it is null until the first call.
 */
package com.torrerix.component.database

import android.content.Context

/** Holds the application context the app's databases are opened with. */
object DatabaseProvider {
    private var context: Context? = null

    fun setContext(context: Context) {
        this.context = context
    }
}
