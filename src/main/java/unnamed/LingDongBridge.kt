/*
 * Contract for a component that is initialized and accepts data and registered classes. It exposes
 * data and event observers and follows activity pause and resume. It also supplies style lookups,
 * a target class, a callback and a key map.
 */
package unnamed

import android.app.Activity
import androidx.lifecycle.Observer
import com.valmefen.dong.data.LingDongParamConfigData
import com.valmefen.dong.data.LingDongStyleData

interface LingDongBridge {
   fun init()

   fun accept(data: Any): Boolean

   fun registerClass(clazz: Class<*>)

   fun observeData(observer: Observer<Any>)

   fun isEnabled(): Boolean

   fun isReady(): Boolean

   fun observeEvents(observer: Observer<Any>)

   fun onActivityPause(activity: Activity)
   
   fun onActivityResumed(activity: Activity)

   fun getStyle(type: String): LingDongStyleData?

   fun getTargetClass(): Class<*>?

   fun destroy() {}

   fun setCallback(callback: () -> Unit)

   fun setKeyMap(keyMap: HashMap<String, LingDongParamConfigData>?)

   /**
    * Like destroy, clear has an empty default body, so implementers need not override it.
    */
   fun clear() {}
}
