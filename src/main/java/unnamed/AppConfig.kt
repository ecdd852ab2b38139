/*
 * Holds a large set of mutable settings that are filled in through a nested Builder and copied
 * into an AppConfig when it is built. Each AppConfig property is set once, at construction, from
 * the Builder property of the same name. Callers either set Builder fields and call build, or pass
 * a lambda to create, which runs it on a fresh Builder and then builds. After building, the config
 * and the builder are separate holders, though object-typed values still point at the same
 * objects.
 */
package unnamed

import android.app.Activity

/**
 * Because the constructor is private, instances come from Builder.build, which create also goes
 * through. The constructor reads every Builder field exactly once.
 */
class AppConfig private constructor(builder: Builder) {
    /**
     * These are vars, so a built config can still be changed in place. Assigning a new value to a
     * Builder field after build does not reach this config.
     */
    var title: String = builder.title
    var count: Int = builder.count
    var enabled: Boolean = builder.enabled
    var url: String = builder.url
    var host: String = builder.host
    var path: String = builder.path
    var token: String = builder.token
    var key: String = builder.key
    var secret: String = builder.secret
    var region: String = builder.region
    var language: String = builder.language
    var country: String = builder.country
    var locale: String = builder.locale
    var origin: String = builder.origin
    var referrer: String = builder.referrer
    var userAgent: String = builder.userAgent
    var width: Int = builder.width
    var height: Int = builder.height
    var mode: String = builder.mode
    var format: String = builder.format
    var theme: String = builder.theme
    var style: String = builder.style
    var layout: String = builder.layout
    var caption: String = builder.caption
    var description: String = builder.description
    var summary: String = builder.summary
    var subtitle: String = builder.subtitle
    var footer: String = builder.footer
    var header: String = builder.header
    var notes: String = builder.notes
    var message: String = builder.message
    var visible: Boolean = builder.visible
    var tag: String = builder.tag
    var extra: String = builder.extra
    /**
     * This stays null unless the builder set it, so callers must tell null apart from an empty
     * list.
     */
    var whitelist: List<String>? = builder.whitelist
    var cached: Boolean = builder.cached
    var logging: Boolean = builder.logging
    var prefix: String = builder.prefix
    var suffix: String = builder.suffix
    var source: String = builder.source
    var target: String = builder.target
    var version: String = builder.version
    var alias: String = builder.alias
    var category: String = builder.category
    var retry: Boolean = builder.retry
    var debug: Boolean = builder.debug
    var bucket: String = builder.bucket
    var channel: String = builder.channel
    var group: String = builder.group
    var stage: String = builder.stage
    var scope: String = builder.scope
    var secure: Boolean = builder.secure
    var compressed: Boolean = builder.compressed
    var priority: Int = builder.priority
    var async: Boolean = builder.async
    var strict: Boolean = builder.strict
    var gate: String = builder.gate
    var trusted: Boolean = builder.trusted
    /**
     * This holds a class reference rather than an instance, and it is null unless the builder set
     * it.
     */
    var launchActivity: Class<out Activity>? = builder.launchActivity
    var module: String = builder.module
    var filter: String = builder.filter
    var sticky: Boolean = builder.sticky
    var pinned: Boolean = builder.pinned
    var limit: Int = builder.limit
    var blacklist: List<String>? = builder.blacklist
    var delay: Int = builder.delay
    var hidden: Boolean = builder.hidden
    var flagged: Boolean = builder.flagged
    var enforced: Boolean = builder.enforced
    var serviceClass: Class<out ListItemType>? = builder.serviceClass
    /**
     * This receives whatever instance the Builder held, so it is non-null unless the builder
     * explicitly set it to null.
     */
    var policy: AdFactory? = builder.policy
    var handler: DragAndSwipeListener? = builder.handler
    var listener: PeriodicTimer? = builder.listener

    /**
     * Defaults are empty strings, zero, false or null for every field except policy.
     */
    class Builder {
        var title: String = ""
        var count: Int = 0
        var enabled: Boolean = false
        var url: String = ""
        var host: String = ""
        var path: String = ""
        var token: String = ""
        var key: String = ""
        var secret: String = ""
        var region: String = ""
        var language: String = ""
        var country: String = ""
        var locale: String = ""
        var origin: String = ""
        var referrer: String = ""
        var userAgent: String = ""
        var width: Int = 0
        var height: Int = 0
        var mode: String = ""
        var format: String = ""
        var theme: String = ""
        var style: String = ""
        var layout: String = ""
        var caption: String = ""
        var description: String = ""
        var summary: String = ""
        var subtitle: String = ""
        var footer: String = ""
        var header: String = ""
        var notes: String = ""
        var message: String = ""
        var visible: Boolean = false
        var tag: String = ""
        var extra: String = ""
        var whitelist: List<String>? = null
        var cached: Boolean = false
        var logging: Boolean = false
        var prefix: String = ""
        var suffix: String = ""
        var source: String = ""
        var target: String = ""
        var version: String = ""
        var alias: String = ""
        var category: String = ""
        var retry: Boolean = false
        var debug: Boolean = false
        var bucket: String = ""
        var channel: String = ""
        var group: String = ""
        var stage: String = ""
        var scope: String = ""
        var secure: Boolean = false
        var compressed: Boolean = false
        var priority: Int = 0
        var async: Boolean = false
        var strict: Boolean = false
        var gate: String = ""
        var trusted: Boolean = false
        var launchActivity: Class<out Activity>? = null
        var module: String = ""
        var filter: String = ""
        var sticky: Boolean = false
        var pinned: Boolean = false
        var limit: Int = 0
        var blacklist: List<String>? = null
        var delay: Int = 0
        var hidden: Boolean = false
        var flagged: Boolean = false
        var enforced: Boolean = false
        var serviceClass: Class<out ListItemType>? = null
        /**
         * Each Builder creates its own AdViewFactory2 here, so configs built from one Builder
         * share one instance, while separate Builders get separate instances.
         */
        var policy: AdFactory? = AdViewFactory2()
        var handler: DragAndSwipeListener? = null
        var listener: PeriodicTimer? = null

        /**
         * This can be called more than once. Each call returns a new AppConfig with the Builder's
         * current values, but lists, policy, handler and listener are the same object references
         * in every result.
         */
        fun build(): AppConfig {
            return AppConfig(this)
        }
    }

    companion object {
        /** Applies [block] to a fresh [Builder] and builds the resulting config. */
        fun create(block: Builder.() -> Unit): AppConfig {
            // A new Builder per call means that settings from one create call never leak into
            // another.
            val builder = Builder()
            // The block runs before build, so whatever it assigns ends up in the config. For
            // example, create { count = 3 } gives count 3, while width, height and the other Ints
            // stay 0.
            block(builder)
            return builder.build()
        }
    }
}
