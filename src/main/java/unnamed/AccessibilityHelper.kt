/*
 * Holds the connected accessibility service in a single field set through attach. Enablement is
 * checked separately in the system setting, so a service can be enabled but not yet connected.
 * openAccessibilitySettings sends the user to the system page that turns it on.
 */
package unnamed

import android.accessibilityservice.AccessibilityService
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.provider.Settings

/** The app's accessibility service: whether the user has turned it on, and the running service once connected. */
object AccessibilityHelper {
    private var service: AccessibilityService? = null

    /** Called by the service when the system connects it ([service]) and when it goes away (null). */
    fun attach(service: AccessibilityService?) {
        this.service = service
    }

    /** The connected service, the context its overlay windows are shown in; null while not connected. */
    fun getContext(): Context? = service

    fun isServiceConnected(): Boolean = service != null

    fun isServiceEnabled(context: Context, service: Class<out AccessibilityService>): Boolean {
        // The setting is a colon-separated list of flattened component names, and it is null when
        // nothing is enabled.
        val enabled = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
            ?: return false
        val name = ComponentName(context, service)
        // Comparing parsed ComponentNames instead of strings matches both the short form of a
        // flattened name and the full class form.
        return enabled.split(':').any { ComponentName.unflattenFromString(it) == name }
    }

    fun openAccessibilitySettings(context: Context) {
        // NEW_TASK lets this start from a context that is not an activity.
        context.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
