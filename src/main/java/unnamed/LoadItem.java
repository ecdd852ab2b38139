package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * One entry of a load queue: the loader, its place in the waterfall and whether it has been taken.
 */
public class LoadItem {
    public AdLoader loader;
    public int position;
    public boolean used;
}
