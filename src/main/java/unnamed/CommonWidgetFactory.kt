/*
 * Reuses DefaultWidgetFactory's drawing and overrides only the label.
 */
package unnamed

/** Draws a common widget: its picture only; a tap opens the app. */
class CommonWidgetFactory : DefaultWidgetFactory() {
    override fun label(): String = ""
}
