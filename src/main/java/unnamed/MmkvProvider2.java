/*
 * Looks up MMKV stores by id through MmkvManager.INSTANCE.getInstanceById; getStore and getMmkv
 * are the same lookup under two names.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * The ad SDK's key-value stores by id (the app's {@link MmkvManager} stores under the names the SDK calls).
 */
public final class MmkvProvider2 {
    private MmkvProvider2() {
    }

    public static MMKV getMmkv(String id) {
        return MmkvManager.INSTANCE.getInstanceById(id);
    }

    public static MMKV getStore(String id) {
        return getMmkv(id);
    }
}
