/*
 * Declares completion callbacks for a download and an install. When the caller omits the argument,
 * each gets its own default, -1 or 0.
 */
package unnamed

interface TaskCallback2 {
    fun downloadComplete(task: Int? = -1)
    fun installComplete(info: Int? = 0)
}
