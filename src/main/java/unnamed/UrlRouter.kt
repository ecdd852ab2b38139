/*
 * Turns app URLs into Android screens: createFragment builds a Fragment for a URL, and openUrl
 * starts an Activity for one. Both sort URLs by prefix, then by the URI host, and pass query
 * parameters through Bundle or Intent extras. Fragment class names come from the host through
 * resolveTargetName and its alias tables, or from fixed names, and are instantiated by reflection.
 * The singleton's configuration fields are set together through apply with a ParamsBuilder, which
 * also starts GameNetSdk.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ReflectUtils
import com.torrerix.component.activity.ComponentTabActivity
import com.torrerix.component.const_.PageType
import com.torrerix.component.data.JsonAdapterBean
import com.torrerix.component.fragment.MineFragment
import com.relax.game.utils.net.GameNetSdk

object UrlRouter {
    /**
     * Returns the object itself, so callers that expect an instance accessor get the same
     * singleton.
     */
    val instance: UrlRouter get() = this

    /** Base of the app's server URLs: the domain set through [SdkConfig2]. */
    fun getBaseUrl(): String = AppPaths.channelPath

    /**
     * These fields are global state for the whole process; apply overwrites all five at once from
     * a ParamsBuilder.
     */
    var enabled = true
    var logEnabled = true
    var channel = ""
    var userToken = ""
    var appId = ""
    /**
     * Computed again on every read; which string it returns depends only on the current value of
     * enabled.
     */
    val modeString: String
        get() {
            if (enabled) return StringCrypto.encrypt("")
            return StringCrypto.encrypt("")
        }

    /**
     * Always returns a Fragment and never throws for an unknown URL or a failed reflection: each
     * failure path returns an empty Fragment(), so callers cannot tell a missing page from a blank
     * one.
     */
    fun createFragment(url: String): Fragment {
        val scheme = StringCrypto.encrypt("")
        // URLs with the app scheme are routed by host; any other URL is checked against the second
        // prefix below.
        if (url.startsWith(scheme)) {
            val uri = Uri.parse(url)
            val host = uri.host ?: ""
            val query = uri.getQueryParameter(StringCrypto.encrypt(""))
            // Hosts with this prefix name the target class themselves. resolveTargetName maps them
            // to a class name, and the query parameter is handed on as a single Bundle argument.
            if (host.startsWith(StringCrypto.encrypt(""))) {
               return try {
                    val tempClass = host.run { resolveTargetName(this) }
                    // ReflectUtils calls the class's no-argument constructor, so a target Fragment
                    // without one fails here and is caught below.
                    val aClass = ReflectUtils.reflect(tempClass).newInstance().get<Fragment>()
                    val bundle = Bundle().apply {
                        putString(StringCrypto.encrypt(""), query)
                    }
                    aClass.arguments = bundle
                    aClass
                } catch (e: Exception) {
                    e.printStackTrace()
                    Fragment()
                }
            } else {
                // The remaining hosts are compared exactly against PageType values. A host that
                // matches none of them falls out of this block to the final empty Fragment.
                if (host == PageType.MINE.type) {
                    return MineFragment()
                } else if (host == PageType.TRAVEL.type) {
                    // TRAVEL loads a fixed class name instead of resolving one from the host, and
                    // passes the same query argument.
                    try {
                        val tempClass = StringCrypto.encrypt("")
                        val aClass = ReflectUtils.reflect(tempClass).newInstance().get<Fragment>()
                        val bundle = Bundle().apply {
                            putString(StringCrypto.encrypt(""), query)
                        }
                        aClass.arguments = bundle
                        return aClass
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return Fragment()
                    }
                } else if (host == PageType.REAL_PAGE.type) {
                    return try {
                        val tempClass = StringCrypto.encrypt("")
                        val aClass = ReflectUtils.reflect(tempClass).newInstance().get<Fragment>()
                        val bundle = Bundle().apply {
                            // REAL_PAGE reads its own query parameter and removes two substrings
                            // from it before storing it. A missing parameter stays null through
                            // the safe calls and is stored as null.
                            val param = uri.getQueryParameter(StringCrypto.encrypt(""))
                                ?.replace(StringCrypto.encrypt(""), "")
                                ?.replace(StringCrypto.encrypt(""), "")
                            putString(StringCrypto.encrypt(""), param)
                        }
                        aClass.arguments = bundle
                        aClass
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Fragment()
                    }
                }
            }
        } else if (url.startsWith(StringCrypto.encrypt(""))) {
            return try {
                val tempClass = StringCrypto.encrypt("")
                val aClass = ReflectUtils.reflect(tempClass).newInstance().get<Fragment>()
                val bundle = Bundle().apply {
                    putString(StringCrypto.encrypt(""), url)
                }
                aClass.arguments = bundle
                aClass
            } catch (e: Exception) {
                e.printStackTrace()
                Fragment()
            }
        }
        // Reached when the URL matches neither prefix, or when a scheme URL's host matches no
        // branch.
        return Fragment()
    }

    /**
     * Fire-and-forget: nothing is returned, failures are only printed, and URLs matching neither
     * prefix are ignored.
     */
    fun openUrl(context: Context, url: String, adapterBean: JsonAdapterBean?=null) {
        val scheme = StringCrypto.encrypt("")
        // App-scheme URLs are not parsed here. ComponentTabActivity receives the raw URL as an
        // extra.
        if (url.startsWith(scheme)) {
            context.startActivity(
                Intent(context, ComponentTabActivity::class.java)
                    .apply { putExtra(StringCrypto.encrypt(""), url) }
            )
        } else if (url.startsWith(StringCrypto.encrypt(""))) {
            val uri = Uri.parse(url)
            val host = uri.host ?: ""
            val query = uri.getQueryParameter(StringCrypto.encrypt(""))
            // Only hosts with this prefix are launched; other hosts under this prefix do nothing.
            if (host.startsWith(StringCrypto.encrypt(""))) {
                try {
                    val intent = Intent().apply {
                        // The host becomes the end of an explicit component class name in this
                        // app's package, so a host naming no declared Activity makes startActivity
                        // throw, and the catch below absorbs it.
                        component = ComponentName(
                            context,
                            StringCrypto.encrypt("") + host
                        )
                       val compoundTabFlag = ComponentTabActivity::class.java.simpleName
                        // A host containing ComponentTabActivity's simple name gets a cleaned page
                        // name and an optional tab flag instead of the plain query.
                        if (host.contains(compoundTabFlag)) {
                            val pageName = uri.getQueryParameter(StringCrypto.encrypt(""))
                                ?.replace(StringCrypto.encrypt(""), "")
                                ?.replace(StringCrypto.encrypt(""), "")
                            // toBooleanStrictOrNull accepts only the exact strings "true" and
                            // "false". For example, "TRUE", "1" or a missing parameter yields
                            // null, and then no flag extra is added at all.
                            val isComponentTab = uri.getQueryParameter(StringCrypto.encrypt(""))
                                ?.toBooleanStrictOrNull()
                            isComponentTab?.apply { putExtra(StringCrypto.encrypt(""), this) }
                            putExtra(StringCrypto.encrypt(""), pageName)
                        } else {
                            putExtra(StringCrypto.encrypt(""), query)
                        }
                        // The adapter bean is attached only when one is given, whichever branch
                        // ran above.
                        if (adapterBean != null){
                            putExtra(StringCrypto.encrypt(""),adapterBean)
                        }

                    }
                    context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    // Tries each alias table in turn; falls back to the prefixed host name.
    private fun resolveTargetName(name: String): String {
        // Each resolver returns "" when its table has no entry, so ifBlank moves on to the next
        // one. For example, a name missing from all five tables falls through to the prefix joined
        // with the raw name.
        return resolveFirstAlias(name)
            .ifBlank { resolveFourthAlias(name) }
            .ifBlank { resolveThirdAlias(name) }
            .ifBlank { resolveSecondAlias(name) }
            .ifBlank { resolveFifthAlias(name) }
            .ifBlank { StringCrypto.encrypt("") + name }
    }

    /**
     * Like the other alias tables, this one strips a prefix from the name, matches the rest
     * against fixed keys, and joins a table-specific base with the matched value.
     */
    private fun resolveFirstAlias(name: String): String {
        val base = StringCrypto.encrypt("")
        return when (name.removePrefix(StringCrypto.encrypt(""))) {
            StringCrypto.encrypt("") ->
                base + StringCrypto.encrypt("")
            StringCrypto.encrypt("") ->
                base + StringCrypto.encrypt("")
            StringCrypto.encrypt("") ->
                base + StringCrypto.encrypt("")
            else -> ""
        }
    }

    private fun resolveSecondAlias(name: String): String {
        val base = StringCrypto.encrypt("")
        return when (name.removePrefix(StringCrypto.encrypt(""))) {
            StringCrypto.encrypt("") ->
                base + StringCrypto.encrypt("")
            StringCrypto.encrypt("") ->
                base + StringCrypto.encrypt("")
            StringCrypto.encrypt("") ->
                base + StringCrypto.encrypt("")
            StringCrypto.encrypt("") ->
                base + StringCrypto.encrypt("")
            StringCrypto.encrypt("") ->
                base + StringCrypto.encrypt("")
            StringCrypto.encrypt("") ->
                base + StringCrypto.encrypt("")
            StringCrypto.encrypt("") ->
                base + StringCrypto.encrypt("")
            StringCrypto.encrypt("") ->
                base + StringCrypto.encrypt("")
            StringCrypto.encrypt("") ->
                base + StringCrypto.encrypt("")
            StringCrypto.encrypt("") ->
                base + StringCrypto.encrypt("")
            else -> ""
        }
    }

    private fun resolveThirdAlias(name: String): String {
        val base = StringCrypto.encrypt("")
        return when (name.removePrefix(StringCrypto.encrypt(""))) {
            StringCrypto.encrypt("") ->
                base + StringCrypto.encrypt("")
            StringCrypto.encrypt("") ->
                base + StringCrypto.encrypt("")
            StringCrypto.encrypt("") ->
                base + StringCrypto.encrypt("")
            StringCrypto.encrypt("") ->
                base + StringCrypto.encrypt("")
            else -> ""
        }
    }

    private fun resolveFourthAlias(name: String): String {
        val base = StringCrypto.encrypt("")
        return when (name.removePrefix(StringCrypto.encrypt(""))) {
            StringCrypto.encrypt("") ->
                base + StringCrypto.encrypt("")
            StringCrypto.encrypt("") ->
                base + StringCrypto.encrypt("")
            else -> ""
        }
    }

    private fun resolveFifthAlias(name: String): String {
        // Unlike the other tables, this one has no base and returns its single mapped value as it
        // is.
        return when (name.removePrefix(StringCrypto.encrypt(""))) {
            StringCrypto.encrypt("") ->
                StringCrypto.encrypt("")
            else -> ""
        }
    }

    /**
     * Copies every builder field, so any field left unset goes back to the builder default, not to
     * the previous value. The network SDK is initialised last so that it reads the new logEnabled.
     */
    fun apply(paramsBuilder: ParamsBuilder) {
        this.appId = paramsBuilder.appId
        this.channel = paramsBuilder.channel
        this.enabled = paramsBuilder.enabled
        this.logEnabled = paramsBuilder.logEnabled
        this.userToken = paramsBuilder.userToken
        initNetSdk()
    }

    /**
     * Fluent setters that each return the builder for chaining. Its defaults match the router's
     * own field defaults.
     */
    class ParamsBuilder {
        var enabled = true
        var logEnabled = true
        var channel = ""
        var userToken = ""
        var appId = ""

        fun appId(appId: String): ParamsBuilder {
            this.appId = appId
            return this
        }

        fun channel(channel: String): ParamsBuilder {
            this.channel = channel
            return this
        }

        fun userToken(userToken: String): ParamsBuilder {
            this.userToken = userToken
            return this
        }

        fun logEnabled(logEnabled: Boolean): ParamsBuilder {
            this.logEnabled = logEnabled
            return this
        }

        fun enabled(enabled: Boolean): ParamsBuilder {
            this.enabled = enabled
            return this
        }
    }

    /**
     * Builds a GameNetSdk configuration from the current logEnabled and initialises it. This runs
     * again on every apply call.
     */
    private fun initNetSdk() {
        GameNetSdk.Companion.init(GameNetSdk.Builder().logEnabled(logEnabled)
            .enabled(true))
    }

}
