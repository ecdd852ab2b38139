/*
 * Holds one shared Application; reading it before assignment throws an exception.
 */
package unnamed

import android.app.Application

object ApplicationHolder {
    @JvmStatic
    lateinit var application: Application
}
