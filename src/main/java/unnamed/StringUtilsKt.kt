package unnamed

import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.regex.Pattern

val String.isIdentifier: Boolean get() = IDENTIFIER_PATTERN.matcher(this).matches()

private val IDENTIFIER_PATTERN: Pattern = Pattern.compile("[a-zA-Z_$][a-zA-Z\\d_$]*")

@Throws(NoSuchAlgorithmException::class)
fun String.md5(): String {
    val input = MessageDigest.getInstance("MD5").digest(toByteArray())
    return BigInteger(1, input).toString(16).padStart(32, '0')
}

fun String.matchesWildcard(wildcard: WildcardMatcher): Boolean {
    return wildcard.matches(this)
}

/**
 * Converts the path string into a platform-specific path by replacing '/'
 * with [File.separatorChar], when that separator is not '/'.
 */
fun String.toPlatformPath(): String {
    return if (File.separatorChar != '/' && this.indexOf('/') >= 0) {
        this.replace('/', File.separatorChar)
    } else {
        this
    }
}

/**
 * Converts the path string into a slash-separated path by replacing the system file
 * separator character with '/'.
 */
fun String.toSlashPath(): String {
    val systemSep = File.separatorChar
    return if (systemSep != '/') this.replace(systemSep, '/') else this
}
