/*
 * An interface with a single getter that returns the AdCallback2 held by whoever implements it.
 */
package unnamed;

/** What the app host hands out of the anti-addiction flow it runs. */
public interface AppStateListener {
    AdCallback2 getTaskManager();
}
