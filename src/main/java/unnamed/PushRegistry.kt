/*
 * Keeps the push app key in a private preferences file named "push_registry". isRegistered depends
 * only on that key having been saved with saveCredentials, not on register. register reports to
 * its callback straight away, on the caller's thread.
 */
package unnamed

import android.content.Context

/**
 * The app's own push channel: keeps the push app key, and registers with the push service.
 * No push service can be reached here, so a registration ends in [DownloadCallback.onError].
 */
object PushRegistry {
    private const val PREFS = "push_registry"
    private const val KEY_APP_KEY = "app_key"

    @JvmStatic
    fun saveCredentials(context: Context, appKey: String) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_APP_KEY, appKey).apply()
    }

    /** Whether an app key for the push channel has been saved. */
    @JvmStatic
    fun isRegistered(context: Context): Boolean =
        !context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_APP_KEY, null).isNullOrEmpty()

    @JvmStatic
    fun register(context: Context, appId: String, appKey: String, callback: DownloadCallback<Any?>) {
        // The callback first gets status 0 and then the error code -1 with its message, always in
        // that order, and both happen before register returns.
        callback.onStatusChanged(0)
        callback.onError(-1, "push service unreachable")
    }
}
