package unnamed

import com.tencent.mmkv.MMKV

/** The SDK's MMKV store with this id, in the application the SDK was started with. */
fun getStore(id: String): MMKV = MmkvManager.getInstance(SdkManager.getApplication(), id)
