/*
 * A single callback reports whether startup succeeded, with a code and a message.
 */
package unnamed

/** Result of the SDK start (`AppStartup.init`). */
interface ConfigCallback {
    fun onResult(success: Boolean, code: Int, info: String)
}
