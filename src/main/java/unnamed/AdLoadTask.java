/*
 * Only isLoadAllowed and getLoadRunnable hand back values; the other four calls return nothing to
 * the caller.
 */
package unnamed;

// A position's load task (the scheduler and the strategy chains a chain head runs): whether a load may start,
// starting and dispatching the loads, and the runnable that runs them.
public interface AdLoadTask {
    boolean isLoadAllowed();

    void dispatchLoad();

    Runnable getLoadRunnable();

    void updateLoaderState();

    void startAdLoad();

    void loadAds();
}
