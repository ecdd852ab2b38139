/*
 * Stores app data as JSON strings through MmkvManager: per-project luggage lists, a running
 * integer id with its history, and a list of titles. Luggage for a project lives under the key
 * "<travelProjectId>_luggage", and entries are matched by luggageName. Every change reads the
 * whole list, parses it, edits it in memory and writes the whole list back. The "id" counter and
 * the "idList" history are updated together only by generateId. Titles live under "titleList" and
 * are either appended to or replaced as a whole.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.page.travel.bean.LuggageItemBean

object TravelLuggageStore {

    fun removeLuggage(context: Context, travelProjectId: String, luggageItemBean: LuggageItemBean) {
        val luggageListJson = MmkvManager.getInstance(context).getString("${travelProjectId}_luggage", "")
        if (TextUtils.isEmpty(luggageListJson)) {
            val newLuggageListJson = run {
                try {
                    GsonUtils.toJson(mutableListOf(luggageItemBean))
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            MmkvManager.getInstance(context).putString("${travelProjectId}_luggage", newLuggageListJson)
            return
        } else {
            // If the stored text cannot be parsed, this yields null, and the value written back
            // below is then an empty JSON array.
            val luggageList = run {
                try {
                    GsonUtils.fromJson<List<LuggageItemBean>>(
                        luggageListJson ?: "",
                        object : TypeToken<List<LuggageItemBean>>() {}.type
                    );
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

            }?.toMutableList()
            // TextUtils.equals treats two nulls as equal, so a null name matches a stored null
            // name. indexOfFirst gives -1 when nothing matches, and the guard below then removes
            // nothing.
            val findIndex = luggageList?.indexOfFirst { TextUtils.equals(it.luggageName, luggageItemBean.luggageName) }
            if (luggageList?.isNotEmpty() == true && findIndex != null && findIndex >= 0) {
                luggageList.removeAt(findIndex)
            }
            val newLuggageListJson = run {
                try {
                    GsonUtils.toJson(luggageList ?: mutableListOf<LuggageItemBean>())
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            MmkvManager.getInstance(context).putString("${travelProjectId}_luggage", newLuggageListJson)
        }

    }

    /**
     * Works as an upsert keyed by luggageName. It removes the first entry with the same name and
     * appends the new item at the end, so a replaced item moves last. For example, saving B' into
     * [A, B, C] stores [A, C, B'].
     */
    fun saveLuggage(context: Context, travelProjectId: String, luggageItemBean: LuggageItemBean) {
        val luggageListJson = MmkvManager.getInstance(context).getString("${travelProjectId}_luggage", "")
        if (TextUtils.isEmpty(luggageListJson)) {
            val newLuggageListJson = run {
                try {
                    GsonUtils.toJson(mutableListOf(luggageItemBean))
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            MmkvManager.getInstance(context).putString("${travelProjectId}_luggage", newLuggageListJson)
            return
        } else {
            val luggageList = run {
                try {
                    GsonUtils.fromJson<List<LuggageItemBean>>(
                        luggageListJson ?: "",
                        object : TypeToken<List<LuggageItemBean>>() {}.type
                    );
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

            }?.toMutableList()
            // An item with the same name is replaced by the new one
            val findIndex = luggageList?.indexOfFirst { TextUtils.equals(it.luggageName, luggageItemBean.luggageName) }
            if (luggageList?.isNotEmpty() == true && findIndex != null && findIndex >= 0) {
                luggageList.removeAt(findIndex)
            }
            luggageList?.add(luggageItemBean)
            val newLuggageListJson = run {
                try {
                    GsonUtils.toJson(luggageList ?: mutableListOf<LuggageItemBean>())
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            MmkvManager.getInstance(context).putString("${travelProjectId}_luggage", newLuggageListJson)
        }

    }

    /**
     * Returns the ids recorded so far, or an empty list when nothing is stored. Gson parsing here
     * has no try/catch, so a malformed value throws to the caller.
     */
    fun getIdList(context: Context): List<Int> {
        val mmkv = MmkvManager.getInstance(context)
        val idListJson = mmkv.getString("idList", "") ?: ""
        return if (idListJson.isNotBlank()){
            Gson().fromJson(idListJson, object :TypeToken<MutableList<Int>>(){}.type)
        }else{
            mutableListOf()
        }
    }

    /**
     * Replaces only the history. The "id" counter is left as it is, so generateId keeps counting
     * from its last value.
     */
    fun setIdList(context: Context, idList: List<Int>) {
        val mmkv = MmkvManager.getInstance(context)
        mmkv.putString("idList", Gson().toJson(idList))
    }

    /**
     * Returns a new mutable list, so changes made to it are stored only when the caller writes
     * them back. A missing or unparsable value gives an empty list.
     */
    fun getLuggageList(context: Context, travelProjectId: String): MutableList<LuggageItemBean> {
        val luggageListJson = MmkvManager.getInstance(context).getString("${travelProjectId}_luggage", "")
        if (TextUtils.isEmpty(luggageListJson)) {
            return mutableListOf()
        } else {
            val luggageList = run {
                try {
                    GsonUtils.fromJson<List<LuggageItemBean>>(
                        luggageListJson ?: "",
                        object : TypeToken<List<LuggageItemBean>>() {}.type
                    );
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

            }?.toMutableList()
            return luggageList ?: mutableListOf()
        }
    }
    /**
     * The next id is the stored "id" plus one, or 0 when no counter exists yet, since -1 is the
     * default when the key is absent. For example, a stored 4 gives 5. The new id is then appended
     * to idList and both keys are rewritten.
     */
    fun generateId(context: Context): Int {
        val mmkv = MmkvManager.getInstance(context)
        val id = mmkv.getInt("id", -1)
        val idListJson = mmkv.getString("idList", "") ?: ""
        val idList: MutableList<Int> = if (idListJson.isNotBlank()) {
            Gson().fromJson(idListJson, object : TypeToken<MutableList<Int>>() {}.type)
        } else {
            mutableListOf()
        }
        var newId = 0
        if (id != -1) {
            newId = id + 1
        }
        idList.add(newId)
        val idListJson2 = Gson().toJson(idList)
        mmkv.putString("idList", idListJson2)
        mmkv.putInt("id", newId)
        return newId
    }

    /**
     * A missing or blank value gives an empty list. Otherwise Gson parses the value with no
     * try/catch around it.
     */
    fun getTitleList(context: Context): MutableList<String>{
        val titleListJson = MmkvManager.getInstance(context).getString("titleList", "")
        if (titleListJson.isNullOrBlank()) return mutableListOf()
        return Gson().fromJson(titleListJson,
            object : TypeToken<MutableList<String>>(){}.type)
    }

    /**
     * Appends without checking for duplicates, so the same title can be stored more than once.
     */
    fun addTitle(context: Context, title: String){
        val titleList = getTitleList(context)
        titleList.add(title)
        val titleListJson = Gson().toJson(titleList)
        MmkvManager.getInstance(context).putString("titleList", titleListJson)
    }

    /**
     * Overwrites the whole stored title list with the given one.
     */
    fun setTitleList(context: Context, title: List<String>){
        val titleListJson = Gson().toJson(title)
        MmkvManager.getInstance(context).putString("titleList", titleListJson)
    }
}
