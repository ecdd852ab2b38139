package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

// 广告加载器对
public class AdLoaderPair {
    // 主要加载器
    public AdLoader primaryLoader;
    // 次要加载器
    public AdLoader secondaryLoader;
}
