package unnamed

import org.greenrobot.eventbus.EventBus

/** The app's event bus: greenrobot's default EventBus (subscribers use its @Subscribe), under the names the code calls. */
object EventBus3 {
    @JvmStatic
    fun getDefault(): EventBus = EventBus.getDefault()

    @JvmStatic
    fun getInstance(): EventBus = EventBus.getDefault()
}
