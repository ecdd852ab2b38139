package com.torrerix.component.util

import android.content.Context
import android.net.Uri

/** Reads files the user picks. */
object FileReadUtils {
    /** The content at [uri]; null when it cannot be read. */
    fun readBytes(context: Context, uri: Uri): ByteArray? =
        context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
}
