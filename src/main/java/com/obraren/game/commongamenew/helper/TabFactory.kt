/*
 * Builds tab fragments by reflection from a table that maps tab keys to class names, all produced
 * through StringCrypto. createTab picks the lookup key and loadTabClass resolves the class name.
 * instantiateTab then calls the no-argument constructor and, for a TabProvider, passes it the
 * callback and a JSON payload holding the event flag, tab key, nick and avatar. One shared
 * instance is created lazily under synchronization.
 */
package com.obraren.game.commongamenew.helper

import android.util.Log

import androidx.fragment.app.Fragment

import org.json.JSONObject

import unnamed.FeatureSwitch
import unnamed.StringCrypto
import unnamed.TabCallback
import unnamed.TabProvider

/**
 * Tab的管理类
 *
 */
class TabFactory {
    /**
     * Filled once in init and only read afterwards; keys are tab identifiers and values are fully
     * qualified Fragment class names.
     */
    private val classPaths = HashMap<String,String>()
    init {
        classPaths[StringCrypto.encrypt("")] = StringCrypto.encrypt("")
        classPaths[StringCrypto.encrypt("")] = StringCrypto.encrypt("")
        classPaths[StringCrypto.encrypt("")] = StringCrypto.encrypt("")

        classPaths[StringCrypto.encrypt("")] = StringCrypto.encrypt("")
    }
    companion object {
        val instance by lazy (mode = LazyThreadSafetyMode.SYNCHRONIZED){ TabFactory() }
    }

    /**
     * Reflection throws if the class has no public no-argument constructor. Fragments that are not
     * TabProvider are returned without a callback or payload.
     */
    private fun instantiateTab(clazz: Class<Fragment>?, fragmentCallback: TabCallback, nick:String, avatar:String, postEvent:Boolean, tab:String): Fragment? {
        val tabFragment : Fragment? = clazz?.getConstructor()?.newInstance()
        if (tabFragment != null && tabFragment is TabProvider){
            tabFragment.onSetCallback(fragmentCallback)
            // The callback builds the base payload, and four more fields are added to it before it
            // is sent to the fragment.
            val payload: JSONObject = fragmentCallback.createPayload(StringCrypto.encrypt(""))
                .put(StringCrypto.encrypt(""),postEvent)
                .put(StringCrypto.encrypt(""),tab)
                .put(StringCrypto.encrypt(""),nick)
                .put(StringCrypto.encrypt(""),avatar)
            tabFragment.onSendData(payload)
        }
        return tabFragment
    }

    /**
     * The cast to Class<Fragment> is unchecked. A missing class is logged together with its path
     * and yields null, which createTab passes on as its own result.
     */
    private fun loadTabClass(path: String): Class<Fragment>?{
        try{
            return Class.forName(path) as Class<Fragment>
        }catch (e: ClassNotFoundException){
            e.printStackTrace()
            Log.e(StringCrypto.encrypt(""),path)
            return null
        }
    }
    fun createTab(fragmentCallback: TabCallback,nick: String,avatar: String,postEvent:Boolean,tab:String):Fragment?{
        // When FeatureSwitch is on, one particular tab key is swapped for another class entry, but
        // the payload still carries the original tab value.
        val pathKey = if(tab==StringCrypto.encrypt("") && FeatureSwitch.isEnabled()) StringCrypto.encrypt("") else tab
        classPaths[pathKey]?.let {
            return loadTabClass(it)?.let {
                instantiateTab(it,fragmentCallback,nick,avatar,postEvent,tab)
            }
        }
        // Reached when no class path is registered for the key.
        return null
    }
}
