/*
 * A mutable holder; the AtomicBoolean lets concurrent users claim an item once with compareAndSet.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One entry of a load queue: the loader, its place in the waterfall and whether it has been taken.
 */
public class LoadItem {
    public AdLoader loader;
    public int position;
    public final AtomicBoolean used = new AtomicBoolean();
}
