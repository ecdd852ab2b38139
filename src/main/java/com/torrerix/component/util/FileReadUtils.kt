package com.torrerix.component.util

import android.content.Context
import android.net.Uri
import java.io.IOException

/** Reads files the user picks and text files bundled with the app (its assets). */
object FileReadUtils {
    private lateinit var appContext: Context

    /** The content at [uri]; null when it cannot be read. */
    fun readBytes(context: Context, uri: Uri): ByteArray? = try {
        context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
    } catch (e: IOException) {
        null
    } catch (e: SecurityException) {
        null
    }

    /** Sets the context [getText] reads the assets of. */
    fun init(context: Context) {
        appContext = context
    }

    /** The text of the bundled file [name]. */
    fun readFile(context: Context, name: String): String = context.assets.open(name).bufferedReader().use { it.readText() }

    /** The text of the bundled file [name], read through the context given to [init]. */
    fun getText(name: String): String = readFile(appContext, name)
}
