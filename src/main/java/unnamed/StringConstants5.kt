/*
 * Holds one file-private label, computed once by StringDecoder.encrypt.
 */
package unnamed

private val label: String = StringDecoder.encrypt("")
