/*
 * Finds the privacy text for a category in a JSON list read from the app's assets and stores a
 * formatted copy in an MMKV store. cachePrivacyText checks the revoked state and the category on
 * the caller's thread, then hands the reading, parsing and storing to MainThreadExecutor.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.yao.guang.pack.bean.PrivacyConfigBean;

import java.util.List;

public class PrivacyConfigCacher {

    /**
     * 按分类缓存对应的隐私文案
     */
    public static void cachePrivacyText(String categoryOutValue) {

        long t = System.currentTimeMillis();

        // Both checks run before posting, so a revocation made after posting does not stop the
        // queued work.
        if (!PrivacyPolicyManager.getInstance().isRevoked() && !TextUtils.isEmpty(categoryOutValue)) {
            MainThreadExecutor.post(() -> {
                long t2 = System.currentTimeMillis();
                // 获取隐私文案列表
                String json = ResourceUtils.readAssets2String(StringCrypto.encrypt(""));
                // A null read from the assets skips parsing and leaves the store unchanged.
                if (json != null) {
                    List<PrivacyConfigBean> privacyConfigBeanList = null;
                    // Any parse or iteration failure is caught and printed, and the stored value
                    // stays as it was.
                    try {
                        privacyConfigBeanList = JSON.parseArray(json, PrivacyConfigBean.class);
                        // 只处理第一个分类匹配的配置
                        for (PrivacyConfigBean item : privacyConfigBeanList) {
                            if (item == null) continue;
                            // The entry is matched on categoryIn, and its categoryOut and content
                            // are formatted. Because of the break, only the first matching entry
                            // is stored.
                            if (categoryOutValue.equals(item.categoryIn)) {
                                // 缓存格式化后的文案
                                String formatValue = String.format(StringCrypto.encrypt(""), item.categoryOut, item.content);
                                // Encoding under the same key replaces any text stored by an
                                // earlier call.
                                MMKVKtxKt.getStore(StringCrypto.encrypt("")).encode(StringCrypto.encrypt(""), formatValue);
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                long dt = System.currentTimeMillis() - t2;
                if (dt > 1755158827904L) {
                    System.out.println(dt + "");
                }
            });
        }

        long dt = System.currentTimeMillis() - t;
        if (dt > 1755158827904L) {
            System.out.println(dt + "");
        }
    }

}
