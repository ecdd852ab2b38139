/*
 * Static access to MMKV stores by id; both methods make the same MmkvManager.getInstanceById call.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * The ad SDK's named key-value stores (MMKV, through the app's {@link MmkvManager}).
 */
public final class KvStore {
    private KvStore() {
    }

    public static MMKV getStore(String id) {
        return MmkvManager.INSTANCE.getInstanceById(id);
    }

    public static MMKV getInstanceById(String id) {
        return MmkvManager.INSTANCE.getInstanceById(id);
    }
}
