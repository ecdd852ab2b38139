package unnamed

import android.content.Context

/**
 * Interface for listening to device events.
 */
interface DeviceListener<T : PluginModule> {

    /**
     * Called when a device is added.
     *
     * @param device The added device.
     */
    fun onDeviceAdded(device: T)

    /**
     * Called when the device is attached to a context.
     *
     * @param context The context the device is attached to.
     * @param device The added device.
     */
    fun onDeviceAttached(context: Context, device: T) {
    }

    /**
     * Called when the device is reset.
     */
    fun onDeviceReset()
}
