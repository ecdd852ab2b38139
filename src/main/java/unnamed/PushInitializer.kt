/*
 * Contract for starting one push platform's client through init.
 */
package unnamed

/** Starts one push platform's client. */
interface PushInitializer {
    fun init()
}
