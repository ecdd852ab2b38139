/*
 * Holds path and directory strings built from StringCrypto and SdkConfig2 values. Most are
 * computed once, on first use of the object. rootKey and channelPath are getters, so each read
 * follows SdkConfig2.testMode.
 */
package unnamed

object AppPaths {
    val rootKey: String get() = StringCrypto.encrypt(if (SdkConfig2.testMode) "" else "")

    val assetsDir = StringCrypto.encrypt("")
    val pathRoot = StringCrypto.encrypt("")
    /**
     * cacheDir, dataDir and configDir start with a slash and SdkConfig2.apiPath.
     */
    val cacheDir = "/${SdkConfig2.apiPath}${StringCrypto.encrypt("")}"
    val tempDir = StringCrypto.encrypt("")
    val fileSuffix = StringCrypto.encrypt("")
    val dataDir = "/${SdkConfig2.apiPath}${StringCrypto.encrypt("")}"
    val imageDir = StringCrypto.encrypt("")
    val videoDir = StringCrypto.encrypt("")
    val apkDir = StringCrypto.encrypt("")
    val fontDir = StringCrypto.encrypt("")
    val dbPath = StringCrypto.encrypt("")
    val scriptDir = StringCrypto.encrypt("")
    val configDir = "/${SdkConfig2.apiPath}${StringCrypto.encrypt("")}"
    val channelPath : String get() = if (SdkConfig2.testMode) SdkConfig2.testDomain else SdkConfig2.releaseDomain
    val logsDir = StringCrypto.encrypt("")
}
