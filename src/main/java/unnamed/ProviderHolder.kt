/*
 * Global, replaceable LoadMoreViewBase provider, initialised to a DefaultAdLoader instance.
 */
package unnamed

import kotlin.jvm.JvmStatic

object ProviderHolder {
    @JvmStatic
    var provider: LoadMoreViewBase = DefaultAdLoader()
    @JvmStatic
    fun reset(){
        // Does nothing.
    }
}
