/*
 * Adapts a lambda into a LiveData Observer that forwards each changed value.
 */
package unnamed

import androidx.lifecycle.Observer

class CallbackObserver(private val body: (t: Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        body(value)
    }
}
