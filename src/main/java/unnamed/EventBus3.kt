package unnamed

import org.greenrobot.eventbus.EventBus

/** The app's event bus: the served EventBus's default instance. */
object EventBus3 {
    @JvmStatic
    fun getDefault(): EventBus = EventBus.getDefault()

    @JvmStatic
    fun getInstance(): EventBus = getDefault()
}
