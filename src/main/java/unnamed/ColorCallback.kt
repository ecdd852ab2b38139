/*
 * Receives a picked color both as an int and as a hex string.
 */
package unnamed

interface ColorCallback {
    fun onColorSelected(color: Int, colorHex: String)
}
