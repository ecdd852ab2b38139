/*
 * Offers four separate slots for registering no-argument callbacks; implementers decide when each
 * one runs.
 */
package unnamed

interface CallbackListener {
    fun addFirstCallback(callback: () -> Unit)
    fun addSecondCallback(callback: () -> Unit)
    fun addThirdCallback(callback: () -> Unit)
    fun addFourthCallback(callback: () -> Unit)
}
