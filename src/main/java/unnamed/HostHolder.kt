/*
 * Holds one nullable Host process-wide; @JvmStatic lets Java code read and set it through static
 * accessors.
 */
package unnamed

/** The app's host the web page's bridge (WebJsBridge) forwards to; the app sets it when it has one. */
object HostHolder {

    /** What the web page can ask of the app. */
    interface Host {
        val versionName: String?

        fun openSettings()

        fun login()

        fun exitApp()

        fun logout()
    }

    @JvmStatic
    var host: Host? = null
}
