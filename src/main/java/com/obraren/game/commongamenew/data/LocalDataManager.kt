/*
 * Each access goes straight to the default MMKV store. A missing key reads as true, so a fresh
 * install counts as a new user until the flag is written.
 */
package com.obraren.game.commongamenew.data

import com.tencent.mmkv.MMKV

/** The app's own saved flags: whether this is still a new user (cleared once the first tab was reported). */
object LocalDataManager {

    private const val NEW_USER_STATE = "new_user_state"

    var newUserState: Boolean
        get() = MMKV.defaultMMKV().decodeBool(NEW_USER_STATE, true)
        set(value) {
            MMKV.defaultMMKV().encode(NEW_USER_STATE, value)
        }
}
