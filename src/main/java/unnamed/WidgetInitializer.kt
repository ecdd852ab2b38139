/*
 * Each module puts entries, each a widget name and its view class name, into the shared map it is
 * given.
 */
package unnamed

/** A feature module's initializer: adds its widget names and their view class names to the registry. */
interface WidgetInitializer {
    fun init(widgetClasses: MutableMap<String, String>)
}
