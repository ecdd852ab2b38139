/*
 * Each extension returns its receiver itself. The receiver type is non-null, so a nullable string
 * needs a check before any of these can be called.
 */
package unnamed

// Hidden-string helpers called as extensions: each hands back the text it is given, nothing is decoded.

fun String.decode(): String = this

fun String.decryptXorV3(): String = this

fun String.stringDecrypt(): String = this

fun String.decoded(): String = this

fun String.codeStr(): String = this
