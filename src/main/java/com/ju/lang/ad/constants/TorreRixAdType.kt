/*
 * ERROR(-1) sits outside the positive numbers of the real types, so it never collides with one.
 */
package com.ju.lang.ad.constants

/** Ad types by the names of the SDK's `AdSourceType` (`AdHolderBase` maps one to the other by name); `type` is the app's number for it. */
enum class TorreRixAdType(val type: Int) {
    ERROR(-1),
    REWARD_VIDEO(1),
    FULL_VIDEO(2),
    INTERACTION(3),
    SPLASH(4),
    FEED(5)
}
