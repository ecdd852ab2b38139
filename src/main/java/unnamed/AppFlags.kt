/*
 * Holds one process-wide boolean flag; its setter only stores the value.
 */
package unnamed

object AppFlags {
    var flag: Boolean = false
        set(value) {
            field = value
        }
}
