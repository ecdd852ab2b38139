/*
 * Holds eleven position values as plain strings and exposes them again under role names. Screens
 * can then ask for firstSplash or videoAdThree without knowing which field backs each role.
 */
package com.ju.lang.page.payment.data

/**
 * Ad positions of a payment screen, as TorreRixPaymentAdHelper builds them; the screens read them by role:
 * splash, second splash and exit splash, two interaction ads and the full-screen videos.
 */
data class TorreRixPaymentAd(
    val splash: String,
    val splashAlt: String,
    val scanQr: String,
    val resultOnce: String,
    val resultOnce2: String,
    val interact: String,
    val insert: String,
    val banner: String,
    val scanQrAlt: String,
    val rewardedExit: String,
    val enterProV2: String
) {
    val firstSplash get() = splash
    val secondSplash get() = splashAlt
    val exitSplash get() = rewardedExit
    val interactionAdOne get() = interact
    val interactionAdTwo get() = insert
    /**
     * Roles and fields pair up only through this table. videoAdOne reads resultOnce, videoAdThree
     * reads scanQr and videoAdFive reads banner, so changing what a field holds changes that
     * role's ad.
     */
    val videoAdOne get() = resultOnce
    val videoAdTwo get() = resultOnce2
    val videoAdThree get() = scanQr
    val videoAdFour get() = scanQrAlt
    val videoAdFive get() = banner
    val videoAdSix get() = enterProV2
}
