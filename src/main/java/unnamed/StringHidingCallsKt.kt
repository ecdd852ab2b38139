/*
 * Each function takes and returns a non-null String, so a Java caller that passes null fails at
 * Kotlin's parameter check.
 */
package unnamed

// Hidden-string helpers called as plain functions: each hands back the text it is given, nothing is decoded.

fun decode(text: String): String = text

fun StringDecoder_w(text: String): String = text

fun never(text: String): String = text
