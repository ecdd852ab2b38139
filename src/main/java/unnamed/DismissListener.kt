/*
 * Callback interface invoked when something is dismissed.
 */
package unnamed

interface DismissListener {
    fun onDismiss()
}
