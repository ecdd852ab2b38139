/*
 * Lazily builds one process-wide ResultCallback10 and hands it out. getInstance uses
 * double-checked locking on the volatile instance field and calls initInstance only while that
 * field is still null. initInstance reads SdkConfig3 from ServiceLocator and either creates the
 * configured class by reflection or falls back to TimedEventReporter. Both methods time themselves
 * and print the elapsed milliseconds only when it exceeds a fixed constant.
 */
package unnamed;

public class AdServiceLocator {
    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully assigned
     * reference once it is non-null.
     */
    private static volatile ResultCallback10 instance;

    private static void initInstance() {
        final long l = System.currentTimeMillis();

        final SdkConfig3 configService = ServiceLocator.get(SdkConfig3.class);


        // Background mode always takes the fallback, even when an activity class is configured.
        if (configService.isBackground()) {
            // 后台运行
            instance = new TimedEventReporter();
            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1755158837643L) {
                System.out.println(elapsed + "ms)");
            }
            return;
        }

        if (configService.getActivityClass() == null) {
            instance = new TimedEventReporter();

            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1755158837643L) {
                System.out.println(elapsed + "ms)");
            }

            return;
        }

        Class<? extends ResultCallback10> activityClass = configService.getActivityClass();
        try {
            // Class.newInstance needs an accessible no-argument constructor; any Exception it
            // raises is swallowed and leads to the fallback below.
            instance = activityClass.newInstance();

            final long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1755158837643L) {
                System.out.println(elapsed + "ms)");
            }

            return;
        } catch (Exception ignored) {
        }
        instance = new TimedEventReporter();

        final long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1755158837643L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static ResultCallback10 getInstance() {
        final long l = System.currentTimeMillis();


        // The lock is taken only on first use; the second null check inside it stops a thread that
        // waited on the lock from building a second instance. Once set, the instance is never
        // replaced, so later config changes have no effect.
        if (instance == null) {
            synchronized (ResultCallback10.class) {
                if (instance == null) {
                    initInstance();
                }
            }
        }
        final ResultCallback10 result = instance;
        final long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1755158837643L) {
            System.out.println(elapsed + "ms)");
        }


        return result;
    }
}
