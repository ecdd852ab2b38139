/*
 * Creates threads through Executors.defaultThreadFactory, wrapping each task in a PriorityRunnable
 * with argument 0 and naming the thread from a fixed prefix plus a per-factory counter, such as
 * pool[0], pool[1].
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import com.google.android.gms.common.internal.Preconditions;

/**
 * A ThreadFactory which allows for a user supplied name to be attached to
 * the background threads.
 */
@KeepForSdk
public class NamedThreadFactory implements ThreadFactory {
    /**
     * Shared by all newThread calls; getAndIncrement keeps numbers unique even when threads are
     * requested concurrently.
     */
    private final AtomicInteger threadCount = new AtomicInteger();
    private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    private final String name;

    /**
     * Creates a factory whose thread names start with the given name.
     */
    @KeepForSdk
    public NamedThreadFactory(@RecentlyNonNull String name) {
        Preconditions.checkNotNull(name, "Name must not be null");
        this.name = name;
    }

    @Override
    @RecentlyNonNull
    public final Thread newThread(@RecentlyNonNull Runnable runnable) {
        Thread thread = this.defaultFactory.newThread(new PriorityRunnable(runnable, 0));
        String str = this.name;
        int threadNumber = this.threadCount.getAndIncrement();
        // The extra 13 characters fit the two brackets plus an int of up to eleven characters
        // including its sign, e.g. name pool gives pool[7].
        StringBuilder stringBuilder = new StringBuilder((str.length() + 13));
        stringBuilder.append(str);
        stringBuilder.append("[");
        stringBuilder.append(threadNumber);
        stringBuilder.append("]");
        thread.setName(stringBuilder.toString());
        return thread;
    }
}
