// Stand-in for app.base.ui.widget.callback.ViewCallback (a UI kit not served): the callback a view's flags
// hold; the code names only the type.
package app.base.ui.widget.callback;

public interface ViewCallback {
}
