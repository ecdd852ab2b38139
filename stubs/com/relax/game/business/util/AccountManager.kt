// Stand-in for com.relax.game.business.util.AccountManager (relax game business SDK, not served): social sign-in.
// No WeChat account can sign in here, so a sign-in fails as cancelled by the user.
package com.relax.game.business.util

import android.app.Activity
import com.relax.game.data.bean.SocialInfo
import com.umeng.socialize.bean.SHARE_MEDIA

object AccountManager {

    interface LoginListener {
        fun onFail(msg: String)

        fun onSuccess(socialInfo: SocialInfo)
    }

    @JvmStatic
    fun login(activity: Activity, media: SHARE_MEDIA, listener: LoginListener) {
        listener.onFail("cancel")
    }
}
