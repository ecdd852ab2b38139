/*
 * Callback interface with two no-argument hooks, onReady and complete.
 */
package unnamed

interface TaskCallback {
    fun onReady()
    fun complete()
}
