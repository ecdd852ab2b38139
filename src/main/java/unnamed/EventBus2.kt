/*
 * In-memory observer list: every registered DataCallback2 receives each notified value in
 * registration order.
 */
package unnamed

object EventBus2 {
    private val observers = mutableListOf<DataCallback2>()

    fun addObserver(observer: DataCallback2) {
        // Duplicates are not filtered, so an observer added twice gets each value twice.
        observers.add(observer)
    }

    fun removeObserver(observer: DataCallback2) {
        observers.remove(observer)
    }

    fun notifyObservers(data: Any?) {
        observers.forEach { it.onData(data) }
    }
}
