/*
 * Holds process-wide SDK settings in a singleton that is filled from a mutable ConfigBuilder.
 * Callers set builder fields through the chained with* methods, then call initialize. initialize
 * copies every builder field, plus the Application, into SdkConfig2's public vars. Only on the
 * first initialize does it also build a GameNetSdk configuration from enableLog and needRetry and
 * call GameNetSdk init. Later calls update the fields, but the network SDK keeps its first
 * configuration.
 */
package unnamed

import android.app.Application
import com.relax.game.utils.net.GameNetSdk

object SdkConfig2 {

    /**
     * Each with* method assigns one field and returns the same builder so calls can be chained;
     * the fields are also public vars.
     */
    class ConfigBuilder {
        /**
         * All four flags default to true, so a builder left untouched yields debug and test mode.
         */
        var debug = true
        var test = true
        var enableLog = true
        var needRetry = true
        var apiPath = ""
        var testDomain = StringDecoder.encrypt("")
        var releaseDomain = StringDecoder.encrypt("")
        /**
         * This stays null unless withRequestHeader is called.
         */
        var requestHeader: JsonConvertible? = null

        fun withApiPath(apiPath: String): ConfigBuilder {
            this.apiPath = apiPath
            return this
        }

        fun withTest(isTest: Boolean): ConfigBuilder {
            this.test = isTest
            return this
        }

        fun withReleaseDomain(releaseDomain: String): ConfigBuilder {
            this.releaseDomain = releaseDomain
            return this
        }

        fun withTestDomain(testDomain: String): ConfigBuilder {
            this.testDomain = testDomain
            return this
        }

        fun withNeedRetry(needRetry: Boolean): ConfigBuilder {
            this.needRetry = needRetry
            return this
        }

        fun withRequestHeader(requestHeader: JsonConvertible): ConfigBuilder {
            this.requestHeader = requestHeader
            return this
        }

        fun withEnableLog(enableLog: Boolean): ConfigBuilder {
            this.enableLog = enableLog
            return this
        }

        fun withDebug(isDebug: Boolean): ConfigBuilder {
            this.debug = isDebug
            return this
        }
    }

    /**
     * These defaults hold until initialize copies in builder values, and any code may reassign
     * these vars directly.
     */
    var debugMode = true
    var testMode = true
    var needRetry = true
    var enableLog = true

    var apiPath = ""

    var testDomain = ""
    var releaseDomain =""

    var requestHeader: JsonConvertible? = null

    /**
     * This is null until initialize is called.
     */
    var application: Application? = null

    /**
     * This flag is private and only ever set to true, so GameNetSdk init runs at most once per
     * process.
     */
    private var netInitialized = false

    fun initialize(configBuilder: ConfigBuilder, application: Application) {
        SdkConfig2.application = application
        debugMode = configBuilder.debug
        testMode = configBuilder.test
        enableLog = configBuilder.enableLog
        needRetry = configBuilder.needRetry
        apiPath = configBuilder.apiPath
        testDomain = configBuilder.testDomain
        releaseDomain = configBuilder.releaseDomain
        requestHeader = configBuilder.requestHeader
        // 网络 SDK 只初始化一次
        if (!netInitialized) {
            // Only enableLog and needRetry reach the network SDK; the domains, apiPath and request
            // header are not passed here.
            val netConfig = GameNetSdk.Builder()
                .enableLog(enableLog)
                .needRetry(needRetry)
            GameNetSdk.Companion.init(netConfig)
            netInitialized = true
        }
    }
}
