/*
 * Hands out MMKV instances cached by id. If MMKV's root directory is unset, getInstance first
 * initializes MMKV with the given context. Each id maps to one instance from mmkvWithID, which is
 * reused on later calls. The other get-style functions forward to getInstance with the same
 * arguments, while getInstanceById reads the same cache without the initialization check.
 */
package unnamed

import android.content.Context
import com.tencent.mmkv.MMKV

object MmkvManager {
    // 缓存 MMKV 实例的 Map，键为 id
    private val mmkvCache = mutableMapOf<String, MMKV>()

    fun getInstance(context: Context, id: String = StringDecoder.decode("")): MMKV {
        // A null root directory is taken to mean MMKV is not initialized; initialization has to
        // happen before mmkvWithID is called.
        if (MMKV.getRootDir() == null) {
            MMKV.initialize(context)// 如果未初始化则初始化 MMKV
        }
        return if (mmkvCache.containsKey(id)) {
            // 如果缓存中存在该 id 对应的 MMKV 实例，则直接返回
            mmkvCache[id]!!
        } else {
            // 如果缓存中不存在该 id 对应的 MMKV 实例，则创建新的实例并加入缓存
            MMKV.mmkvWithID(id).apply {
                mmkvCache[id] = this
            }
        }
    }

    @Deprecated(message = "this method is not savely", replaceWith = ReplaceWith("getInstance(context,id)"))
    fun getInstanceById(id: String = StringDecoder.decode("")): MMKV {
        return if (mmkvCache.containsKey(id)) {
            // 如果缓存中存在该 id 对应的 MMKV 实例，则直接返回
            mmkvCache[id]!!
        } else {
            // 如果缓存中不存在该 id 对应的 MMKV 实例，则创建新的实例并加入缓存
            MMKV.mmkvWithID(id).apply {
                mmkvCache[id] = this
            }
        }
    }

    // Callers reach the same store under these names too.
    val instance: MmkvManager get() = this

    /**
     * Every forwarding variant below uses the same cache and initialization path as getInstance.
     */
    fun getMmkv(context: Context, id: String = StringDecoder.decode("")): MMKV = getInstance(context, id)

    fun getMKV(context: Context, id: String = StringDecoder.decode("")): MMKV = getInstance(context, id)

    fun getStore(context: Context, id: String = StringDecoder.decode("")): MMKV = getInstance(context, id)

    fun getStorage(context: Context, id: String = StringDecoder.decode("")): MMKV = getInstance(context, id)

    fun getPreferences(context: Context, id: String = StringDecoder.decode("")): MMKV = getInstance(context, id)

    fun of(context: Context, id: String = StringDecoder.decode("")): MMKV = getInstance(context, id)

    fun get(context: Context, id: String = StringDecoder.decode("")): MMKV = getInstance(context, id)
}
