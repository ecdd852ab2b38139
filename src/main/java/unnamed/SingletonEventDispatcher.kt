/*
 * Keeps at most one DataObserver and forwards each dispatched JSONObject to it; the shared
 * instance is built lazily.
 */
package unnamed

import org.json.JSONObject

class SingletonEventDispatcher : EventSource {
    private var observer: DataObserver? = null

    override fun setObserver(observer: DataObserver?) {
        this.observer = observer
    }

    override fun dispatchEvent(data: JSONObject) {
        observer?.onEvent(data)
    }

    /**
     * The argument is ignored: the current observer is always cleared and the shared instance is
     * reset, so the next singletonInstance access builds a new dispatcher.
     */
    override fun removeObserver(observer: DataObserver?) {
        this.observer = null
        instance = null
    }

    companion object {
        // Created lazily on first access
        private var instance: SingletonEventDispatcher? = null
            get() {
                if (field == null) {
                    field = SingletonEventDispatcher()
                }
                return field
            }

        @get:Synchronized
        val singletonInstance: SingletonEventDispatcher
            get() = instance!!
    }
}
