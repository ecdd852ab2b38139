/*
 * Changes only the label, which is taken from the widget's mini mode text.
 */
package unnamed

/** Draws a mini widget: its picture and its mode text; a tap opens the app. */
class MiniWidgetFactory : DefaultWidgetFactory() {
    override fun label(): String = widget.miniWidgetModeStr
}
