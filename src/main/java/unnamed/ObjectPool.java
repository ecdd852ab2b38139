/*
 * Recycles up to 20 instances: acquire takes a pooled one or builds one through create, and
 * release returns one to the pool.
 */
package unnamed;

import java.util.Queue;
import com.bumptech.glide.util.Util;

public abstract class ObjectPool<T extends UpdateListener> {
    private static final int MAX_POOL_SIZE = 20;
    private final Queue<T> pool = Util.createQueue(MAX_POOL_SIZE);

    public void release(T poolItem) {
        // Items released while the pool already holds 20 are simply dropped.
        if (pool.size() < MAX_POOL_SIZE) {
            pool.offer(poolItem);
        }
    }

    public T acquire() {
        T attempt = pool.poll();
        return attempt == null ? create() : attempt;
    }

    public abstract T create();
}
