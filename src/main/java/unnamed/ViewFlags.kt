/*
 * Mutable holder for a view's pressed state, callback and behaviour switches, where animation,
 * cancel and dismiss-on-touch all default to on.
 */
package unnamed

import app.base.ui.widget.callback.ViewCallback

internal class ViewFlags {
    var pressed: Boolean = false
    var callback: ViewCallback? = null
    var animated: Boolean = true
    var cancelable: Boolean = true
    var dismissOnTouch: Boolean = true
}
