/*
 * Each function passes the string returned by StringCrypto.encrypt, with the given context, to
 * UrlRouter.openUrl and returns openUrl's result.
 */
package unnamed

import android.content.Context

/** Opens the app's user agreement and privacy policy pages (their URLs are hidden) through the app's router. */
object AgreementNavigator {

    fun openUserAgreement(context: Context) = UrlRouter.openUrl(context, StringCrypto.encrypt(""))

    fun openPrivacyPolicy(context: Context) = UrlRouter.openUrl(context, StringCrypto.encrypt(""))
}
