/*
 * shouldHook answers false for every page. MethodHookHandler forwards each proxy call to
 * hookInstance, and when the method name equals methodName it first posts a null notification to
 * EventBus2.
 */
package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

object HookSupport {
    
    fun shouldHook(@Suppress("UNUSED_PARAMETER") holder: TabPage): Boolean {
        return false
    }
    
    class MethodHookHandler(
        private val hookInstance: Any,
        private val methodName: String
    ) : InvocationHandler {
        
        override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>?): Any? {
            if (method.name == methodName) {
                // 每次hook到事件，都做一次通知
                EventBus2.notifyObservers(null)
            }
            // Null args, as given for no-argument methods, become an empty array so the spread
            // works.
            return method.invoke(hookInstance, *(args ?: emptyArray<Any?>()))
        }
    }
}
