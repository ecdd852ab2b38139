/*
 * Keeps one registry of seven ad tasks (AdSource), built in a fixed order when the single instance
 * is first created, and fans work out to them. initAll and loadAds each hand one job per task to
 * MainThreadExecutor; each job attaches an error callback that reports the task's priority and the
 * error message through ConfigManager2. The task list is filled only in the constructor and is
 * only read afterwards.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * AdLoaderRegistry
 * <p>
 * 描述：广告加载器注册表，统一管理已注册的各类广告任务（AdSource），
 * 负责将初始化和加载操作分发给每个任务。
 */
public class AdLoaderRegistry implements AdLoadDispatcher {

    // 单例持有者
    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first initialised, which happens on the first
         * getInstance call; JVM class initialisation makes this construction happen once even when
         * several threads call at the same time.
         */
        private static final AdLoaderRegistry INSTANCE = new AdLoaderRegistry();

        private SingletonHolder() {}

        public static AdLoaderRegistry getInstance() {
            long time = System.currentTimeMillis();
            AdLoaderRegistry result = INSTANCE;
            long cost = System.currentTimeMillis() - time;
            if (cost > 1755158827705L) {
                System.out.println(cost + "ms)");
            }
            return result;
        }
    }

    // 广告任务列表
    private final List<AdSource> tasks = new ArrayList<>();

    // 构造函数私有，防止实例化
    private AdLoaderRegistry() {
        // The order of these adds is the order in which initAll and loadAds submit jobs.
        // BidManager comes from its own getInstance, while every other task is a new object owned
        // by this registry.
        tasks.add(BidManager.getInstance());
        tasks.add(new AdRevenueTracker());
        tasks.add(new DefaultPriceLoader());
        tasks.add(new WidgetLoaderTask());
        tasks.add(new AdLoadTracker2());
        tasks.add(new PermissionLoaderTask());
        tasks.add(new StorageLoaderTask());
    }

    /**
     * 获取单例实例
     *
     * @return 单例实例
     */
    public static AdLoaderRegistry getInstance() {
        long time = System.currentTimeMillis();
        AdLoaderRegistry result = SingletonHolder.getInstance();
        long cost = System.currentTimeMillis() - time;
        if (cost > 1755158827705L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    // ----------------- 私有方法 -----------------
    /**
     * 执行单个广告任务的初始化操作
     *
     * @param source 广告加载器
     */
    private void runTask(AdSource source) {
        long time = System.currentTimeMillis();
        // Attaching this callback is the only work runTask does for a task; it calls no other
        // method on the source.
        source.setCallback(new AdSource.AdCallback() {
            @Override
            public void onError(String errorMsg) {
                long time1 = System.currentTimeMillis();
                // The priority is turned into a string key, so a task whose priority is 3 is
                // reported under "3" together with its error message.
                ConfigManager2.reportEventFor(ConfigManager2.getInstance(), String.valueOf(source.getPriority()), errorMsg);
                long cost1 = System.currentTimeMillis() - time1;
                if (cost1 > 1755158827704L) {
                    System.out.println(cost1 + "ms)");
                }
            }
        });
        long cost = System.currentTimeMillis() - time;
        if (cost > 1755158827705L) {
            System.out.println(cost + "ms)");
        }

    }

    /**
     * 执行单个广告任务的加载操作
     *
     * @param source 广告加载器
     * @param loader 广告加载物品
     */
    private void runLoad(AdSource source, AdLoader loader) {
        long time = System.currentTimeMillis();
        // The error callback here is the same as in runTask, but it goes to this load call rather
        // than being stored with setCallback.
        source.load(loader, new AdSource.AdCallback() {
            @Override
            public void onError(String errorMsg) {
                long time1 = System.currentTimeMillis();
                ConfigManager2.reportEventFor(ConfigManager2.getInstance(), String.valueOf(source.getPriority()), errorMsg);
                long cost1 = System.currentTimeMillis() - time1;
                if (cost1 > 1755158827704L) {
                    System.out.println(cost1 + "ms)");
                }
            }
        });
        long cost = System.currentTimeMillis() - time;
        if (cost > 1755158827705L) {
            System.out.println(cost + "ms)");
        }
    }

    // ----------------- 公共API -----------------
    /**
     * 加载广告
     *
     * @param loader 广告加载物品
     */
    @Override
    public void loadAds(AdLoader loader) {
        long time = System.currentTimeMillis();
        // A null loader returns at once, and no job is submitted for any task.
        if (loader == null) {
            long cost = System.currentTimeMillis() - time;
            if (cost > 1755158827705L) {
                System.out.println(cost + "ms)");
            }
            return;
        }
        for (AdSource task : tasks) {
            // Each job captures its own task and the shared loader, so every task is loaded, and
            // its errors are reported, in a separate job.
            MainThreadExecutor.execute(() -> runLoad(task, loader));
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1755158827705L) {
            System.out.println(cost + "ms)");
        }
    }

    /**
     * 初始化所有广告加载器
     */
    @Override
    public void initAll() {
        long time = System.currentTimeMillis();
        for (AdSource task : tasks) {
            // Same one-job-per-task pattern as loadAds, but no loader is involved.
            MainThreadExecutor.execute(() -> runTask(task));
        }
        long cost = System.currentTimeMillis() - time;
        if (cost > 1755158827705L) {
            System.out.println(cost + "ms)");
        }
    }
}
