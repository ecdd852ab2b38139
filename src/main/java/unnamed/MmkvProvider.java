/*
 * Forwards each id to MmkvProvider2.getMmkv and returns that store unchanged.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * The SDK's MMKV stores, one per id: the stores {@link MmkvProvider2} hands out.
 */
public class MmkvProvider {
    public static MMKV getMmkv(String id) {
        return MmkvProvider2.getMmkv(id);
    }
}
