package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * The SDK's MMKV stores, one per id, in the application the SDK was started with.
 */
public class MmkvProvider {
    public static MMKV getMmkv(String id) {
        return MmkvManager.INSTANCE.getInstance(SdkManager.getApplication(), id);
    }
}
