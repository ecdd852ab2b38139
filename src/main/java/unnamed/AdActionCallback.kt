/*
 * Declares a callback reporting an ad action's outcome as success or failure.
 */
package unnamed

interface AdActionCallback {
    fun onSuccess()
    fun onFailure()
}
