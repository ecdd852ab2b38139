/*
 * Contract with one init method that takes a read-only string-to-string map.
 */
package unnamed

interface WidgetMapInitializer {
    fun init(widgetMap: Map<String, String>)
}
