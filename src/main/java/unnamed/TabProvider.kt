/*
 * Defines a tab: its name, two icons, callback, data input and reload.
 */
package unnamed

import org.json.JSONObject

interface TabProvider {
    fun getTabName() : String
    fun getTabSelectIcon() : Int
    fun getTabUnSelectIcon() : Int
    fun onSetCallback(callback: TabCallback)
    fun onSendData(data : JSONObject)
    fun analysisDataEvent(data : JSONObject) : String {
        // org.json getString throws JSONException when the key is absent.
        return data.getString(StringCrypto.encrypt("")) ?: ""
    }
    fun reload()
}
