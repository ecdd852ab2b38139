/*
 * One shared NavOptions with launchSingleTop set: navigating to the destination already on top
 * reuses it instead of adding a copy.
 */
package unnamed

import androidx.navigation.NavOptions

/** The navigation options of the scan screens: each step replaces nothing and keeps the way back. */
object NavOptionsHolder {
    val instance: NavOptionsHolder get() = this

    val navOptions: NavOptions = NavOptions.Builder().setLaunchSingleTop(true).build()
}
