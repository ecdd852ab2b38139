/*
 * Hashes the text's UTF-8 bytes (Kotlin's default charset) with SHA-256 and formats each byte as
 * two lower-case hex digits, 64 characters in all.
 */
package unnamed

import java.security.MessageDigest

/** SHA-256 digest of a text, as lower-case hex (`ShaUtils.hashContent`). */
object DigestHelper {
    @JvmStatic
    fun digest(content: String): String =
        MessageDigest.getInstance("SHA-256").digest(content.toByteArray()).joinToString("") { "%02x".format(it) }
}
