package unnamed

import com.tencent.mmkv.MMKV

/** The SDK's MMKV store with this id: the one [MmkvProvider2] hands out. */
fun getStore(id: String): MMKV = MmkvProvider2.getStore(id)
