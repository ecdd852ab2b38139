/*
 * Declares a two-step lifecycle contract with start and complete callbacks.
 */
package unnamed

interface Lifecycle2 {
    fun start()
    fun complete()
}
