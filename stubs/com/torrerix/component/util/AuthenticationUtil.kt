// Stands in for the real-name authentication service (an identity check run by an outside provider). It cannot be
// had here, so, like a sign-in, it answers as a user who cancelled: the check was not let through and not passed.
package com.torrerix.component.util

import android.content.Context

object AuthenticationUtil {

    /** Starts the authentication; [onResult] gets (allowVisit, isPass). */
    fun startAuthentication(
        context: Context,
        themeColor: String,
        bgImgUrl: String,
        onResult: (allowVisit: Boolean, isPass: Boolean) -> Unit
    ) {
        onResult(false, false)
    }
}
