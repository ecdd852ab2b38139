/*
 * Builds ThreadPoolExecutors whose threads are named by NamedThreadFactory, are non-daemon and run
 * at normal priority. Fixed pools queue work without limit on a LinkedBlockingQueue, and idle core
 * threads end after 15 seconds. Cached pools hand tasks directly to threads through a
 * SynchronousQueue and can grow up to Integer.MAX_VALUE threads.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

/**
 * 线程池工厂
 */

public class ThreadPoolFactory {
    private static final int KEEP_ALIVE_SECONDS = 15;

    /**
     * 创建一个等待任务队列大小不限的固定容量的线程池
     * @param count       线程池总数
     * @param poolTagName 线程名称
     * @return 线程池
     */
    public static ThreadPoolExecutor createFixedPool(int count, String poolTagName) {
        // Because the queue has no limit, the pool never grows past count threads; extra tasks
        // wait in the queue.
        return createPool(count, new LinkedBlockingQueue<>(), poolTagName);
    }

    /**
     * 创建一个按需分配的线程池，等待时间 15 秒
     * @param poolTagName 线程名称
     * @return 线程池
     */
    public static ThreadPoolExecutor createCachedPool(String poolTagName) {
        // With no core threads and a SynchronousQueue, each task that no idle thread takes starts
        // a new thread; idle threads end after 15 seconds.
        return new ThreadPoolExecutor(0, Integer.MAX_VALUE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new SynchronousQueue<>(), new NamedThreadFactory(poolTagName));
    }

    /**
     * 创建线程池
     * @param corePoolSize 待分配池容量
     * @param queue        任务列队
     * @param poolTagName  线程名称
     * @return 线程池
     */
    public static ThreadPoolExecutor createPool(int corePoolSize, LinkedBlockingQueue<Runnable> queue, String poolTagName) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(corePoolSize, corePoolSize, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, queue, new NamedThreadFactory(poolTagName));
        // Lets core threads time out too, so an idle fixed pool shrinks to zero threads.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public static class NamedThreadFactory implements ThreadFactory {
        private static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final ThreadGroup group;
        private final String namePrefix;

        public NamedThreadFactory(String poolTagName) {
            group = Thread.currentThread().getThreadGroup();
            namePrefix = FileDownloadUtils.getThreadPoolName(poolTagName);
        }

        @Override
        public Thread newThread(Runnable task) {
            // Names are the prefix plus a per-factory counter starting at 1, so the first three
            // threads end in 1, 2 and 3.
            Thread thread = new Thread(group, task, namePrefix + threadNumber.getAndIncrement(), 0);
            // New threads inherit daemon status and priority from the creating thread, so both are
            // reset here.
            if (thread.isDaemon()) thread.setDaemon(false);
            if (thread.getPriority() != Thread.NORM_PRIORITY)
                thread.setPriority(Thread.NORM_PRIORITY);
            return thread;
        }
    }
}
