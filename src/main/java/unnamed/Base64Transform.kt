/*
 * Callers that route text through decodeInternal get the same String instance back, and the call
 * never fails.
 */
package unnamed

/** String-hiding helper: hands back the text it is given (nothing is decoded). */
object Base64Transform {
    @JvmStatic
    fun decodeInternal(text: String): String = text
}
