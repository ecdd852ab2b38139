package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * Kotlin扩展：快速创建View
 *
 * @param id The layout resource ID of the view to inflate.
 * @param parent The root container for the inflated view.
 * @param attachToRoot Attach to the root container.
 */
fun <T : View> Context.inflateView(@LayoutRes id: Int, parent: ViewGroup? = null, attachToRoot: Boolean = false): T =
    (LayoutInflater.from(this).inflate(id, parent, attachToRoot)
        ?: throw NullPointerException(StringDecoder.encrypt("KRsLLVERGx0WBS0RUB9zVSYdE2EFHVodFwR0X0cWPxYzFxckUSZaHB5KOl5fVCFTKw8fbwIaGwEdNTVYUAgyRD5AATMQFRcWFh53Z1sfJHM/Giw1XxsUFRQLLVRALDpTMA=="))) as T
